/*
 * Describes one media item as Moshi decodes it, with @Json mapping the snake_case keys onto Kotlin
 * properties. Every field is nullable, so a missing key yields null instead of failing the parse.
 * The has_ads and have_pay flags arrive as integers, and nested lists carry categories, age
 * groups, details, languages and gallery entries.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionMediaDto(
    @Json(name = "access_duration_hours") val accessDurationHours: String?,
    @Json(name = "age_group") val ageGroup: List<SectionAgeGroup>?,
    val category: List<SectionCategory>?,
    val detail: List<SectionDetailX>?,
    val duration: String?,
    val gallery: List<SectionGallery>?,
    @Json(name = "has_ads") val hasAds: Int?,
    @Json(name = "have_pay") val havePay: Int?,
    val id: Int?,
    @Json(name = "imdb_rate") val imdbRate: String?,
    @Json(name = "live_url") val liveUrl: String?,
    @Json(name = "main_language") val mainLanguage: List<SectionMainLanguageDto>?,
    @Json(name = "media_type") val sectionMediaType: SectionMediaType?,
    val name: String?,
    val price: String?,
    @Json(name = "rental_days") val rentalDays: Int?,
    @Json(name = "year_production") val yearProduction: Int?,
    @Json(name = "season_count") val season_count: Int?,
)
