/*
 * An immutable snapshot of a subcategory's media: a loading flag, the video list and category
 * fields (null until set), and error text that defaults to empty.
 */
package com.jalriria.falaktv.presentaion.collection

import com.jalriria.falaktv.domain.model.VideoModelDetail

class SubCategoryMediaState(
    val isLoading: Boolean = false,
    val videoModelDetail: List<VideoModelDetail>? = null,
    val categoryId: Int? = null,
    val categoryTitle: String? = null,
    val categoryIndex: Int? = null,
    val error: String = ""
)
