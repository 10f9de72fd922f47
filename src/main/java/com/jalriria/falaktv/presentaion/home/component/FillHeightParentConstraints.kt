/*
 * Stateless constraints that pin an element to the parent's top, bottom and end. They also set its
 * height to match the parent, leaving its width as it is.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object FillHeightParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.height = Dimension.matchParent
    }
}
