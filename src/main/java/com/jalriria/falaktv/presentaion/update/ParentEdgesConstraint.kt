package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors a layout reference to the top, start, and end of its parent.
 */
internal class ParentEdgesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Linking both start and end centers it horizontally. It has no bottom link, so it
            // stays at the top.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
