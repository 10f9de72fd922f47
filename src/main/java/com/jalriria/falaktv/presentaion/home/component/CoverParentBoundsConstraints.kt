/*
 * Stateless constraints that link all four edges of an element to the parent. With its default
 * size, the element is centred within the parent's bounds.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope

internal object CoverParentBoundsConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
