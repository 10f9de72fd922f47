/*
 * Holds a login result as a success flag, token, message and data.
 */
package com.jalriria.falaktv.domain.model

data class LoginModel(
    val success: Boolean,
    val token: String,
    val message: String,
    val data: String
)
