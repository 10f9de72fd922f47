/*
 * Identifies a section by its id, together with its type and title strings.
 */
package com.jalriria.falaktv.domain.model

data class SectionDetailModel(
    val id: Int,
    val sectionType: String,
    val sectionTitle: String
)
