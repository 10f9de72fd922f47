/*
 * Anchors an element to the parent's bottom start corner by linking its start and bottom to the
 * parent's edges.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope

internal object StartBottomParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
