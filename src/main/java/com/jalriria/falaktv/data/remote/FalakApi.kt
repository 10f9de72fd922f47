/*
 * Declares the backend calls as a Retrofit service, in which each suspend method becomes one HTTP
 * request and its JSON body is decoded into the returned DTO. @Path values fill the braces in the
 * URL, @Query values are added as query parameters, and @Field values build an
 * application/x-www-form-urlencoded body, which Retrofit accepts only on methods marked
 * @FormUrlEncoded. Every path starts with a slash, so Retrofit resolves it from the host root and
 * drops any path segment of the base URL. The calls cover sign-in, catalogue and page browsing,
 * seasons and episodes, collections, and reading and writing watch history.
 */
package com.jalriria.falaktv.data.remote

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

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Methods must be called from a coroutine, and because they return plain DTOs rather than
 * Response, a non-2xx reply is thrown as HttpException instead of being returned.
 */
interface FalakApi {
    /**
     * Get list of serial seasons
     */
    @GET("/api/tv/media/{media}/seasons")
    suspend fun getListOfSeason(
        @Path("media") mediaSeasonId: Int,
        @Query("language") language: String, @Query("page") page: Int,
        @Query("per_page") per_page: Int
    ): SerialSeason

    /**
     * Get list of a episode season of a series
     */
    @GET("/api/tv/mediaSeason/{mediaSeasonId}/episodes")
    suspend fun getListOfEpisode(
        @Path("mediaSeasonId") mediaSeasonId: Int,
        @Query("language") language: String, @Query("page") page: Int,
        @Query("per_page") per_page: Int
    ): Episode

    /**
     * Get list of a watch history
     */
    @GET("/api/profiles/{profileId}/watch-histories/media-tv")
    suspend fun getListOfWatchHistory(
        @Path("profileId") profileId: Int,
        @Query("language") language: String
    ): WatchHistoryDtoX

    /**
     * Password-grant token request: all six values go in the form body, and client_id is sent as
     * its decimal text.
     */
    @POST("/oauth/token")
    @FormUrlEncoded
    suspend fun token(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: Int,
        @Field("client_secret") clientSecret: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("scope") scope: String
    ): TokenDto

    /**
     * Both email and mobile are always sent; auth_type is passed alongside them. A null password
     * or pin is left out of the form.
     */
    @POST("/api/auth/login/tv")
    @FormUrlEncoded
    suspend fun login(
        @Field("auth_type") auth_type: Int,
        @Field("email") email: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String?,
        @Field("pin") pin: String?
    ): LoginDto

    /**
     * Pairs with login by sending the same auth_type, email and mobile fields, but the pin
     * argument is sent under the form name code, not pin.
     */
    @POST("/api/auth/otp/verify/tv")
    @FormUrlEncoded
    suspend fun userVerify(
        @Field("auth_type") auth_type: Int,
        @Field("email") email: String,
        @Field("mobile") mobile: String,
        @Field("code") pin: String
    ): UserVerifyDto

    /**
     * Hits the same endpoint as getSubCategoryMovies; this variant sends no image_size parameter.
     */
    @GET("/api/tv/media")
    suspend fun getCategoryMovies(
        @Query("categories_id") categoryId: Int,
        @Query("language") language: String
    ): SubCatMedia

    @GET("/api/tv/media")
    suspend fun getSubCategoryMovies(
        @Query("categories_id") categoryId: Int,
        @Query("language") language: String,
        @Query("image_size") imageSize: String
    ): SubCatMedia

    /**
     * Reads site info selected by the type query and decodes it as UpdateDto.
     */
    @GET("/api/site-config/site-infos")
    suspend fun getCheckUpdate(@Query("type") type: String): UpdateDto

    /**
     * Records playback of a whole media item, and the overload below differs only by an extra
     * episodeId path segment. Position, status and quality are sent as strings, so callers must
     * format them.
     */
    @FormUrlEncoded
    @POST("/api/profiles/{profileId}/media/{mediaId}/watch-history")
    suspend fun sendWatchHistoryForm(
        @Path("profileId") profileId: Int,
        @Path("mediaId") mediaId: Int,
        @Field("date") date: String,
        @Field("current_position") currentPosition: String,
        @Field("status") status: String,
        @Field("quality") quality: String
    ): WatchHistoryDto

    /**
     * Episode-level overload, chosen by Kotlin from the extra Int argument; its URL nests the
     * episode under its media.
     */
    @FormUrlEncoded
    @POST("/api/profiles/{profileId}/media/{mediaId}/episodes/{episodeId}/watch-history")
    suspend fun sendWatchHistoryForm(
        @Path("profileId") profileId: Int,
        @Path("mediaId") mediaId: Int,
        @Path("episodeId") episodeId: Int,
        @Field("date") date: String,
        @Field("current_position") currentPosition: String,
        @Field("status") status: String,
        @Field("quality") quality: String
    ): WatchHistoryDto

    /**
     * Send media to collection
     */
    @FormUrlEncoded
    @POST("/api/tv/profile/{profileId}/collections/{collectionId}/media-items")
    suspend fun sendCollection(
        @Path("profileId") profileId: Int,
        @Path("collectionId") collectionId: Int,
        @Field("media_id") media_id: Int
    ): SendMediaToCollectionDto

    /**
     * Get main page and its items
     */
    @GET("/api/page")
    suspend fun getPage(@Query("language") language: String): PageDto

    /**
     * Get section items
     */
    @GET("/api/page/section")
    suspend fun getSection(
        @Query(
            "name"
        ) name: String, @Query(
            "language"
        ) language: String
    ): SectionDto

}
