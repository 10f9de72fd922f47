/*
 * Page-load status: a loading flag, a nullable page list, and error text that defaults to empty.
 */
package com.jalriria.falaktv.presentaion.home

import com.jalriria.falaktv.domain.model.PageModel

data class PageState(
    val isLoading: Boolean = false,
    val page: List<PageModel>? = null,
    val error: String = ""
)
