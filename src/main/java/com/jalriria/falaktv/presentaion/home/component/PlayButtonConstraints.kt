/*
 * Puts an element right after the moviePlay reference's end edge. It links the element's top and
 * bottom to that reference, centring it vertically beside it.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PlayButtonConstraints(
        private val moviePlay: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(moviePlay.end)
        constrainAs.top.linkTo(moviePlay.top)
        constrainAs.bottom.linkTo(moviePlay.bottom)
    }
}
