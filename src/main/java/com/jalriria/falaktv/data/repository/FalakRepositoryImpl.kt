/*
 * Implements FalakRepository as a thin pass-through layer. Each suspend method forwards its
 * arguments to a matching FalakApi call and returns the DTO it gets back without changing it. No
 * mapping to domain models, caching, retry or exception handling happens here, so any exception
 * thrown by an API call reaches the caller's coroutine. Because every method suspends, callers
 * must run inside a coroutine or another suspend function. The injected FalakApi reference is the
 * only state the class holds.
 */
package com.jalriria.falaktv.data.repository

import com.jalriria.falaktv.data.remote.FalakApi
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
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject

class FalakRepositoryImpl @Inject constructor(
    val api: FalakApi
) : FalakRepository {
    /**
     * The language string goes to the API exactly as given; it is neither checked nor given a
     * default.
     */
    override suspend fun getPage(language: String): PageDto {
        return api.getPage(language)
    }


    override suspend fun getSection(name: String, language: String): SectionDto {
        return api.getSection(name, language)
    }

    override suspend fun getSubCategoryMovie(
        categoryId: Int,
        language: String,
        platform: String
    ): SubCatMedia {
        return api.getSubCategoryMovies(categoryId, language, platform)
    }

    /**
     * Only categoryId and language reach api.getCategoryMovies.
     */
    override suspend fun getCategoryMovie(
        categoryId: Int,
        language: String,
        platform: String
    ): SubCatMedia {
        return api.getCategoryMovies(categoryId, language)
    }

    /**
     * Password and pin are nullable and are forwarded as they are, including null, so the API
     * receives whichever credential the caller supplied along with authType.
     */
    override suspend fun login(
        authType: Int,
        email: String,
        mobile: String,
        password: String?,
        pin: String?
    ): LoginDto {
        return api.login(
            authType,
            email,
            mobile,
            password,
            pin
        )
    }

    /**
     * Delegates to api.userVerify, so the repository name and the API name differ; email, mobile
     * and code are sent without trimming or validation.
     */
    override suspend fun verify(
        authType: Int,
        email: String,
        mobile: String,
        code: String
    ): UserVerifyDto {
        return api.userVerify(
            authType,
            email,
            mobile,
            code
        )
    }

    /**
     * Every argument reaches FalakApi.token in the order received; nothing is defaulted or
     * validated here.
     */
    override suspend fun token(
        grantType: String,
        clientId: Int,
        clientSecret: String,
        username: String,
        password: String,
        scope: String
    ): TokenDto {
        return api.token(
            grantType,
            clientId,
            clientSecret,
            username,
            password,
            scope
        )
    }

    /**
     * Page and perPage are sent as given, with no bounds check, so zero or negative values reach
     * the API as they are.
     */
    override suspend fun getListOfSeason(
        seasonId: Int,
        language: String,
        page: Int,
        perPage: Int
    ): SerialSeason {
        return api.getListOfSeason(seasonId, language, page, perPage)
    }

    /**
     * Takes a seasonId like getListOfSeason but returns an Episode DTO from the episode endpoint.
     */
    override suspend fun getListOfEpisode(
        seasonId: Int,
        language: String,
        page: Int,
        perPage: Int
    ): Episode {
        return api.getListOfEpisode(seasonId, language, page, perPage)
    }

    /**
     * Kotlin picks between the two sendWatchHistoryForm overloads by argument count: six arguments
     * select this one, which sends no episode id. Date and currentPosition are strings sent as
     * given, with no formatting applied.
     */
    override suspend fun sendWatchHistoryForm(
        profileId: Int,
        mediaId: Int,
        date: String,
        currentPosition: String,
        status: String,
        quality: String
    ): WatchHistoryDto {
        return api.sendWatchHistoryForm(profileId, mediaId, date, currentPosition, status, quality)
    }

    /**
     * The seven-argument overload adds episodeId between mediaId and date and forwards every value
     * in the order it was received.
     */
    override suspend fun sendWatchHistoryForm(
        profileId: Int,
        mediaId: Int,
        episodeId: Int,
        date: String,
        currentPosition: String,
        status: String,
        quality: String
    ): WatchHistoryDto {
        return api.sendWatchHistoryForm(profileId, mediaId, episodeId, date, currentPosition, status, quality)
    }

    /**
     * Watch history is fetched per profile and language; the result is returned unchanged.
     */
    override suspend fun getListOfWatchHistory(profileId: Int, language: String): WatchHistoryDtoX {
        return api.getListOfWatchHistory(profileId, language)
    }

    override suspend fun getCheckUpdate(type: String): UpdateDto {
        return api.getCheckUpdate(type)
    }

    /**
     * The println writes to standard output before the API call, and the three ids go to
     * api.sendCollection in the order received.
     */
    override suspend fun addMediaToCollection(
        profileId: Int,
        collectionId: Int,
        mediaId: Int
    ): SendMediaToCollectionDto {
        println("Start COllection")
        return api.sendCollection(profileId, collectionId, mediaId)
    }


}
