/*
 * Nullable age group record decoded by a Moshi-generated adapter; the JSON key
 * have_parent_permission maps to haveParentPermission.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionAgeGroup(
    @Json(name = "have_parent_permission") val haveParentPermission: Int?,
    val id: Int?,
    val name: String?
)
