/*
 * Constrains an element to the parent's start edge and puts its bottom against the top of the
 * given reference, so it sits directly above that reference.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AddToPlaylistConstraints(
        private val movieAddToPlaylist: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(movieAddToPlaylist.top)
    }
}
