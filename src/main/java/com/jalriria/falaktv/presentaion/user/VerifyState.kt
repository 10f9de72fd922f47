/*
 * Verification UI state; plain class, so no copy or structural equals.
 */
package com.jalriria.falaktv.presentaion.user

import com.jalriria.falaktv.domain.model.VerifyModel

class VerifyState(
    val isLoading: Boolean = false,
    val verify: VerifyModel? = null,
    val error: String = ""
)
