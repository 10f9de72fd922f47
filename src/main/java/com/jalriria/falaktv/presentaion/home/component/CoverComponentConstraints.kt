/*
 * Supplies a reusable ConstraintLayout rule: because the class implements (ConstrainScope) ->
 * Unit, an instance can be passed to constrainAs, placing the element's start at imageLock's end
 * and its bottom at moviedetail's top.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CoverComponentConstraints(
    private val imageLock: ConstrainedLayoutReference,
    private val moviedetail: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = imageLock.end)
        constrainAs.bottom.linkTo(anchor = moviedetail.top)
    }
}
