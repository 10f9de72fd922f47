package com.jalriria.falaktv.data.remote.dto

/**
 * Response envelope. success, message and the data payload are all non-null.
 */
data class SubCatMedia(
    val `data`: Data,
    val message: String,
    val success: Boolean
)
