/*
 * Immutable search snapshot; the defaults mean not loading, no category and empty error text.
 */
package com.jalriria.falaktv.presentaion.search

import com.jalriria.falaktv.data.remote.dto.Category

data class SearchState(
    val isLoading:Boolean = false,
    val category: Category? = null,
    val error:String=""
)
