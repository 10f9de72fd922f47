package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.PageModel

fun PageDto.toPage():List<PageModel>{
    val pages = mutableListOf<PageModel>()

    data?.data?.forEach {
        // A section with no detail entries keeps the empty title and languageId 0.
        var title = ""
        var languageId = 0
        // When a section has several detail entries, the last one's title and languageId win.
        it.detail?.forEach {
            title = it.title.toString()
            languageId = it.languageId ?: 0
        }
        // pageName is filled from the section's name; a missing id or priority becomes 0.
        pages.add(
            PageModel(
                pageId = it.id ?: 0,
                pageName = it.name ?: "",
                pageTitle = title,
                languageId = languageId,
                priority = it.priority?: 0

            )
        )
    }

    return pages
}
