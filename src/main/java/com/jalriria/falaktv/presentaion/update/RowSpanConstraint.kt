/*
 * Supplies a constrainAs block that stacks an element under the description layout and links both
 * of its horizontal edges to that layout's edges.
 */
package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places below the description layout, aligned to its start and end.
 */
internal class RowSpanConstraint(
    private val rowDescriptionLayout: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(rowDescriptionLayout.bottom)
            start.linkTo(rowDescriptionLayout.start)
            // No width is set here, so the element keeps its wrapped width and is centred between
            // the two edges.
            end.linkTo(rowDescriptionLayout.end)
        }
    }
}
