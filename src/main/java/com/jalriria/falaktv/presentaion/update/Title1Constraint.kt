package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places below the title, anchored to the parent's start and end.
 */
internal class Title1Constraint(private val title1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Chains below title1. Start and end on the parent center it horizontally at wrapped
            // width.
            top.linkTo(title1.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
