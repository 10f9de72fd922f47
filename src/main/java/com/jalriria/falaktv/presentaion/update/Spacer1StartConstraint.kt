package com.jalriria.falaktv.presentaion.update

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Aligns vertically with the spacer and starts at the spacer's end.
 */
internal class Spacer1StartConstraint(private val spacerH1: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Linking both top and bottom centers it vertically on the spacer's row.
            top.linkTo(spacerH1.top)
            bottom.linkTo(spacerH1.bottom)
            // Only start is linked horizontally, so it sits flush against the spacer's end.
            start.linkTo(spacerH1.end)
        }
    }
}
