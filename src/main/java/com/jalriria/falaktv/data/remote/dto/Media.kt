/*
 * Response wrapper pairing a success flag and message with declared non-null data.
 */
package com.jalriria.falaktv.data.remote.dto

data class Media(
    val data: MediaParameter,
    val message: String,
    val success: Boolean
)
