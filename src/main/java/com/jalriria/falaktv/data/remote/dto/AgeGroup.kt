/*
 * Moshi-generated JSON model for age groups, where each field may be null or absent.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeGroup(
    val age_id: Int?,
    val have_parent_permission: Int?,
    val name: String?
)
