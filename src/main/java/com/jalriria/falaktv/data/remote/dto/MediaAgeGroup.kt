/*
 * Age group entry whose fields are all nullable, allowing absent keys.
 */
package com.jalriria.falaktv.data.remote.dto

data class MediaAgeGroup(
    val age_id: Int?,
    val have_parent_permission: Int?,
    val name: String?
)
