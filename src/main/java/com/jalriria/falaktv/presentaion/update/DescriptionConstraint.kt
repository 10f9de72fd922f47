/*
 * Places a description 2dp below a title and makes it span horizontally between the start and end
 * edges of the text reference.
 */
package com.jalriria.falaktv.presentaion.update

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class DescriptionConstraint(
    private val descriptionTitle: ConstrainedLayoutReference,
    private val text: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(descriptionTitle.bottom, 2.dp)
            start.linkTo(text.start)
            end.linkTo(text.end)

            // fillToConstraints gives this element exactly the width between its linked start and
            // end, so it matches the text reference's width.
            width = Dimension.fillToConstraints

        }
    }

}
