package com.jalriria.falaktv.presentaion.update

import androidx.navigation.PopUpToBuilder

/**
 * Makes popping up to the "finishApp" route inclusive.
 */
internal object FinishAppPopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // Inclusive also removes the "finishApp" entry itself, not only entries above it.
        builder.inclusive = true
    }
}
