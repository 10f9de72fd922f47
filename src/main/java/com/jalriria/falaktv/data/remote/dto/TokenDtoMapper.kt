/*
 * Converts a TokenDto into a TokenModel, replacing each null field with an empty string or zero.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.TokenModel

fun TokenDto.toToken(): TokenModel{
    return TokenModel(
        accessToken = access_token ?: "",
        expiresIn = expires_in ?: 0,
        refreshToken = refresh_token ?: "",
        tokenType = token_type ?: ""
    )
}
