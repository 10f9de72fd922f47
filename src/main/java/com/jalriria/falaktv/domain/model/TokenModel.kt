/*
 * Holds access and refresh tokens, the token type and an integer expiresIn.
 */
package com.jalriria.falaktv.domain.model

data class TokenModel(
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String,
    val tokenType: String
)
