package com.jalriria.falaktv.presentaion.user

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Pins to the parent's bottom-start corner. It has no top or end constraint.
 */
internal object BottomStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(parent.bottom) // Link to the bottom of the parent
            start.linkTo(parent.start) // Link to the start of the parent
        }
    }
}
