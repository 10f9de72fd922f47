package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places below the description layout, from the spacer's end to the layout's end, filling that width.
 */
internal class SpacerToRowEndConstraint(
    private val rowDescriptionLayout: ConstrainedLayoutReference,
    private val spacerH: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(rowDescriptionLayout.bottom)
            // Starting at the spacer's end splits the row with the fill-between-spacer element,
            // one on each side.
            start.linkTo(spacerH.end)
            end.linkTo(rowDescriptionLayout.end)
            // Stretches it over the remaining width instead of centering.
            width = Dimension.fillToConstraints
        }
    }
}
