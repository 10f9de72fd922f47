package com.jalriria.falaktv.presentaion.user

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins to the parent's bottom-end corner. It has no top or start constraint.
 */
internal object BottomEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(parent.bottom) // Link to the bottom of the parent
            end.linkTo(parent.end) // Link to the end of the parent
        }
    }
}
