/*
 * Turns one repository request for a category's sub-category items into a cold Flow of Resource
 * states: Loading first, then Success with the mapped list or an Error carrying a message. Nothing
 * runs until collection, and each new collection repeats the request.
 */
package com.jalriria.falaktv.domain.usecase.subcategory_media

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toVideoModelDetail
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetSubCategoryMediaUseCase @Inject constructor(
    val repository: FalakRepository
) {
    operator fun invoke(
        categoryId: Int,
        language: String,
        platform: String
    ): Flow<Resource<List<VideoModelDetail>>> = flow {
        try {
            emit(Resource.Loading())
            // The response is mapped to domain VideoModelDetail items here, so a mapping failure
            // also lands in the generic Error branch.
            val subCategoryMovies =
                repository.getSubCategoryMovie(categoryId, language, platform)
                    .toVideoModelDetail()
            emit(Resource.Success(subCategoryMovies))
        } catch (e: HttpException) {
            // Retrofit's message() gives the HTTP status reason phrase, not the exception's own
            // text.
            emit(Resource.Error(null, e.message()))
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                println("USECASE ERROR $it")
                emit(Resource.Error(null, it))
            }
        }
    }
}
