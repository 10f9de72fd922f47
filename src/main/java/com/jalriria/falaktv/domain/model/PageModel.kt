/*
 * Describes a page by its id, name, title, language id and priority.
 */
package com.jalriria.falaktv.domain.model

data class PageModel(
    val pageId: Int,
    val pageName: String,
    val pageTitle: String,
    val languageId: Int,
    val priority: Int
)
