/*
 * Pins an element's start, end and bottom to those of the cover image, so it spans the image's
 * width and rests on the image's bottom edge.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CoverImageFillConstraints(
    private val coverImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(coverImage.end)
        constrainAs.start.linkTo(coverImage.start)
        constrainAs.bottom.linkTo(coverImage.bottom)
    }
}
