package com.jalriria.falaktv.presentaion.user

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits directly above the version label, centred horizontally. With no top constraint, it grows
 * upward from the label.
 */
internal class VersionLabelBottomConstraints (private val versionLabel: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(versionLabel.top) // Link to the top of the version label
            end.linkTo(parent.end) // Link to the end of the parent
            start.linkTo(parent.start) // Link to the start of the parent
        }
    }
}
