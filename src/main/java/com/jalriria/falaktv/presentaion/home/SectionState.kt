/*
 * Section-load status: a loading flag, a nullable section list, the nullable category id, title
 * and index, and error text that defaults to empty.
 */
package com.jalriria.falaktv.presentaion.home

import com.jalriria.falaktv.domain.model.SectionModel

data class SectionState(
    val isLoading: Boolean = false,
    val section: List<SectionModel>? = null,
    val categoryId: Int? = null,
    val categoryTitle: String? = null,
    val categoryIndex: Int? = null,
    val error: String = ""
)
