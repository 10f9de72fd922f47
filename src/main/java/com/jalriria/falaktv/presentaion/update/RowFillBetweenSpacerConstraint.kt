package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places below the description layout, from its start to the spacer's start, filling that width.
 */
internal class RowFillBetweenSpacerConstraint(
    private val rowDescriptionLayout: ConstrainedLayoutReference,
    private val spacerH: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(rowDescriptionLayout.bottom)
            start.linkTo(rowDescriptionLayout.start)
            end.linkTo(spacerH.start)
            // Without fillToConstraints it would keep its wrapped width and center between the
            // description's start and the spacer's start.
            width = Dimension.fillToConstraints
        }
    }
}
