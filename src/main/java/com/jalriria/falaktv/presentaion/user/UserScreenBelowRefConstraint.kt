/*
 * Constraint block for a ConstrainScope lambda that places a composable right under qr and aligns
 * it between qr's start and end.
 */
package com.jalriria.falaktv.presentaion.user

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class UserScreenBelowRefConstraint(private val qr: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(qr.bottom)
            end.linkTo(qr.end)
            start.linkTo(qr.start)
            // Without fillToConstraints the width would wrap its content and only be centred
            // between qr's edges.
            width = Dimension.fillToConstraints

        }
    }

}
