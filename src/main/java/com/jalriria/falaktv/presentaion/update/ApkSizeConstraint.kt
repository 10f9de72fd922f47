/*
 * Supplies a constrainAs block that places an element directly under the apk size reference, with
 * its start edge lined up on the text reference's start.
 */
package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places below the apk size, aligned to the text's start.
 */
internal class ApkSizeConstraint(
    private val apkSize: ConstrainedLayoutReference,
    private val text: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(apkSize.bottom)
            // Only the start edge is linked, so the horizontal position follows the text reference
            // rather than the parent.
            start.linkTo(text.start)
        }
    }
}
