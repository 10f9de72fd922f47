/*
 * Constraint block that places a composable under codeBox and stretches it from 30dp inside the
 * parent's start to 30dp before vLine's end.
 */
package com.jalriria.falaktv.presentaion.user

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class UserScreenCodeBoxConstraint(
    private val codeBox: ConstrainedLayoutReference,
    private val vLine: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(codeBox.bottom)
            // The margin counts back from vLine's end edge, not its start edge.
            end.linkTo(vLine.end, margin = 30.dp)
            start.linkTo(parent.start, margin = 30.dp)
            width = Dimension.fillToConstraints
        }
    }
}
