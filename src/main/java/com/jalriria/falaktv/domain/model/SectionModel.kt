/*
 * Groups a section's details with the list of VideoModelDetail items in it.
 */
package com.jalriria.falaktv.domain.model

data class SectionModel(
    val videoModelDetail: List<VideoModelDetail>,
    val sectionDetail: SectionDetailModel
)
