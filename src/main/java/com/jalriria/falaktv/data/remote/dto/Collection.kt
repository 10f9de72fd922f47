/*
 * Profile collection record linked by profile_id, with timestamps kept as raw strings and every
 * field nullable.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collection(
    val created_at: String?,
    val description: String?,
    val id: Int?,
    val is_public: Boolean?,
    val name: String?,
    val profile_id: Int?,
    val updated_at: String?
)
