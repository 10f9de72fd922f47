/*
 * Wraps one request for a page of a season's video list in a cold Flow of Resource states. Each
 * collection emits Loading first, then either Success with the list mapped by toVideoModelDetail
 * or an Error carrying the failure's message.
 */
package com.jalriria.falaktv.domain.usecase.season_list

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toVideoModelDetail
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SeasonListUseCase @Inject constructor(
    val repository: FalakRepository,
) {

    operator fun invoke(
        seasonId: Int, language: String, page: Int, perPage: Int
    ): Flow<Resource<List<VideoModelDetail>>> = flow {
        try {
            emit(Resource.Loading())
            // Mapping runs inside the try, so a conversion failure also ends in Error rather than
            // escaping the flow.
            val events = repository.getListOfSeason(
                seasonId = seasonId, language = language, page = page, perPage = perPage
            ).toVideoModelDetail()

            emit(Resource.Success(events))

        } catch (e: HttpException) {
            // This branch must precede the general Exception catch; Retrofit's message() gives the
            // HTTP response's status message.
            emit(
                Resource.Error(
                    message = e.message()
                )
            )
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                emit(
                    Resource.Error(
                        message = it
                    )
                )
            }
        }
    }
}
