package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places below the text, anchored to the parent's start and end.
 */
internal class TextConstraint(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Chains below text. Start and end on the parent center it horizontally at wrapped
            // width.
            top.linkTo(text.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
