/*
 * Season language record with id, name and flag, all non-null.
 */
package com.jalriria.falaktv.data.remote.dto

data class SeasonLanguage(
    val flag: String,
    val id: Int,
    val name: String
)
