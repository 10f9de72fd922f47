/*
 * Places an element just after the movieName reference's end. Its top is linked to the reference's
 * top and its bottom to the reference's bottom with a 5dp margin, which centres it in that reduced
 * span.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MovieNameStartConstraints(
        private val movieName: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(movieName.end)
        constrainAs.bottom.linkTo(movieName.bottom, 5.dp)
        constrainAs.top.linkTo(movieName.top)
    }
}
