package com.jalriria.falaktv.presentaion.user

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins to the parent's top and spans start to end, so it stays centred horizontally with no bottom
 * constraint.
 */
internal object ProfileTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top) // Link to the top of the parent
            end.linkTo(parent.end) // Link to the end of the parent
            start.linkTo(parent.start) // Link to the start of the parent
        }
    }
}
