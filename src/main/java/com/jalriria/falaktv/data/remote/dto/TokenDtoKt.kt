package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.TokenModel

/**
 * Missing fields become empty strings or zero, so TokenModel never holds null.
 */
fun TokenDto.toToken(): TokenModel{
    return TokenModel(
        access_token    = access_token ?: "",
        expires_in      = expires_in ?: 0,
        refresh_token   = refresh_token ?: "",
        token_type      = token_type ?: ""
    )
}
