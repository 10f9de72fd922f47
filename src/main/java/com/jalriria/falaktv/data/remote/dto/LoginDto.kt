/*
 * Login response envelope whose Moshi adapter is generated from the annotation, wrapping a DataXXX
 * payload, message and success flag.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginDto(
    val data: DataXXX?,
    val message: String?,
    val success: Boolean?
)
