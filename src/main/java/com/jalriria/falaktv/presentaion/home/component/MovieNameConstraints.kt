/*
 * Keeps an element in the parent's top start area. Its start and top go to the parent's start and
 * top, and its bottom rests on top of the movieName reference.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class MovieNameConstraints(
        private val movieName: ConstrainedLayoutReference,
        private val guideline: ConstraintLayoutBaseScope.VerticalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(movieName.top)
        constrainAs.top.linkTo(constrainAs.parent.top)
        // The guideline bounds how far toward the end the element can reach.
        constrainAs.end.linkTo(guideline)
    }
}
