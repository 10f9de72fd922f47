/*
 * Both fields are nullable, so the generated Moshi adapter accepts JSON lacking exist or send.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataXXX(
    val exist: Boolean?,
    val send: Boolean?
)
