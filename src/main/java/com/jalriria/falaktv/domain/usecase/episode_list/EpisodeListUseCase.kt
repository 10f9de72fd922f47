/*
 * Loads one page of a season's episodes as a cold Flow of Resource states: Loading first, then
 * either Success with the repository response mapped to VideoModelDetail items or Error with a
 * message. Nothing runs until the flow is collected, and each collection repeats the request.
 */
package com.jalriria.falaktv.domain.usecase.episode_list

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.episodeToVideoModelDetail
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class EpisodeListUseCase @Inject constructor(
    val repository: FalakRepository
) {
    operator fun invoke(
        seasonId: Int,
        language: String,
        page: Int,
        perPage: Int
    ): Flow<Resource<List<VideoModelDetail>>> = flow {
        try {
            emit(Resource.Loading<List<VideoModelDetail>>())
            println("start episode usecase ")
            val responseData = repository.getListOfEpisode(seasonId, language, page, perPage)
            val data = responseData.episodeToVideoModelDetail()
            emit(Resource.Success<List<VideoModelDetail>>(data))
        } catch (e: HttpException) {
            // Retrofit's HttpException.message() gives the HTTP reason phrase, so an HTTP failure
            // reports that rather than the exception's full text.
            emit(Resource.Error<List<VideoModelDetail>>(message = e.message()))
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                emit(Resource.Error<List<VideoModelDetail>>(message = it))
            }
        }
    }
}
