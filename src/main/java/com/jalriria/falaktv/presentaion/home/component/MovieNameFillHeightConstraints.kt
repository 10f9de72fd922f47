/*
 * Stretches an element over the vertical span of the movieName reference, with its start on the
 * parent's start. The top matches the reference's top, and the bottom is 5dp above the reference's
 * bottom. For example, a 40dp-tall reference gives a 35dp-tall element.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class MovieNameFillHeightConstraints(
        private val movieName: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(movieName.bottom, 5.dp)
        constrainAs.top.linkTo(movieName.top)
        constrainAs.height = Dimension.fillToConstraints
    }
}
