package com.jalriria.falaktv.presentaion.user

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Sits directly above the exit layout, centred horizontally. With no top constraint, it grows
 * upward from that layout.
 */
internal class ExitBottomConstraints(private val exitLayout: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            bottom.linkTo(exitLayout.top) // Link to the top of the exit layout
            end.linkTo(parent.end) // Link to the end of the parent
            start.linkTo(parent.start) // Link to the start of the parent
        }
    }
}
