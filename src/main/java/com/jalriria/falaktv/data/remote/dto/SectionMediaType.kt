/*
 * Holds a media type's numeric id and name, each possibly null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionMediaType(
    val id: Int?,
    val name: String?
)
