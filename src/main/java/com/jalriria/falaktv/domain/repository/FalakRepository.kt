/*
 * Declares the suspending calls the domain layer makes for content, watch history, collections,
 * update checks and authentication, each returning a remote DTO type directly. No result wrapper
 * is declared, so callers such as the use cases run these calls inside a flow and catch failures
 * themselves. Most content lookups take a language string, and paged lookups also take page and
 * perPage.
 */
package com.jalriria.falaktv.domain.repository

import com.jalriria.falaktv.data.remote.dto.Episode
import com.jalriria.falaktv.data.remote.dto.LoginDto
import com.jalriria.falaktv.data.remote.dto.PageDto
import com.jalriria.falaktv.data.remote.dto.SectionDto
import com.jalriria.falaktv.data.remote.dto.SendMediaToCollectionDto
import com.jalriria.falaktv.data.remote.dto.SerialSeason
import com.jalriria.falaktv.data.remote.dto.SubCatMedia
import com.jalriria.falaktv.data.remote.dto.TokenDto
import com.jalriria.falaktv.data.remote.dto.UpdateDto
import com.jalriria.falaktv.data.remote.dto.UserVerifyDto
import com.jalriria.falaktv.data.remote.dto.WatchHistoryDto
import com.jalriria.falaktv.data.remote.dto.WatchHistoryDtoX

interface FalakRepository {
    /**
     * Takes both a section name and a language, unlike getPage, which takes only the language.
     */
    suspend fun getSection(name: String, language: String): SectionDto

    suspend fun getPage(language: String): PageDto

    suspend fun getListOfSeason(
        seasonId: Int,
        language: String,
        page: Int,
        perPage: Int
    ): SerialSeason

    suspend fun getCategoryMovie(
        categoryId: Int,
        language: String,
        platform: String
    ): SubCatMedia

    suspend fun getSubCategoryMovie(
        categoryId: Int,
        language: String,
        platform: String
    ): SubCatMedia

    /**
     * This overload takes an episodeId, and the one below drops only that parameter. Calls resolve
     * by argument list, and both return WatchHistoryDto.
     */
    suspend fun sendWatchHistoryForm(
        profileId: Int,
        mediaId: Int,
        episodeId: Int,
        date: String,
        currentPosition: String,
        status: String,
        quality: String
    ): WatchHistoryDto

    suspend fun sendWatchHistoryForm(
        profileId: Int,
        mediaId: Int,
        date: String,
        currentPosition: String,
        status: String,
        quality: String
    ): WatchHistoryDto


    suspend fun addMediaToCollection(
        profileId: Int,
        collectionId: Int,
        mediaId: Int
    ): SendMediaToCollectionDto

    suspend fun getListOfEpisode(
        seasonId: Int,
        language: String,
        page: Int,
        perPage: Int
    ): Episode

    suspend fun getListOfWatchHistory(
        profileId: Int,
        language: String
    ): WatchHistoryDtoX

    suspend fun getCheckUpdate(
        type: String
    ): UpdateDto

    suspend fun token(
        grantType: String,
        clientId: Int,
        clientSecret: String,
        username: String,
        password: String,
        scope: String
    ): TokenDto

    suspend fun verify(
        authType: Int,
        email: String,
        mobile: String,
        code: String,
    ): UserVerifyDto

    /**
     * Only password and pin are nullable; email and mobile must always be passed as strings.
     */
    suspend fun login(
        authType: Int,
        email: String,
        mobile: String,
        password: String?,
        pin: String?,
    ): LoginDto

}
