/*
 * Models a user record read from JSON. Every field is nullable, so the generated Moshi adapter
 * accepts missing or null values.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val block: Int?,
    val confirm: Int?,
    val created_at: String?,
    val email: String?,
    val email_verified_at: String?,
    val id: Int?,
    val mobile: String?,
    val name: String?,
    val updated_at: String?
)
