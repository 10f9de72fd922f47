/*
 * Holds only a success flag, in a data class with value-based equality.
 */
package com.jalriria.falaktv.domain.model

data class WatchHistory(
    val success: Boolean
)
