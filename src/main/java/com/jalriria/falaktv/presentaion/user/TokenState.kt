/*
 * Token UI state; plain class, so instances compare by identity.
 */
package com.jalriria.falaktv.presentaion.user

import com.jalriria.falaktv.domain.model.TokenModel

class TokenState(
    val isLoading: Boolean = false,
    val token: TokenModel? = null,
    val error: String = ""
)
