/*
 * Fetches a profile's watch history as a cold flow: each collection emits Loading, calls the
 * repository with the profile id and language, maps the response with toWatchHistory and emits
 * Success. If an HttpException or other Exception is thrown along the way, an Error is emitted
 * instead.
 */
package com.jalriria.falaktv.domain.usecase.get_list_watch_history

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toWatchHistory
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetWatchHistoryUseCase @Inject constructor(
    val repository: FalakRepository
) {

    operator fun invoke(
        profileId:Int,
        language:String

    ): Flow<Resource<List<VideoModelDetail>>> = flow {


        try {
                emit(Resource.Loading<List<VideoModelDetail>>())

                val response = repository.getListOfWatchHistory(
                    profileId,language
                )
                // toWatchHistory turns the raw response into domain models; if it throws, the
                // catch below reports an Error, not Success.
                val data = response.toWatchHistory()
                emit(Resource.Success<List<VideoModelDetail>>(data = data))


        } catch (e: HttpException){
            emit(Resource.Error<List<VideoModelDetail>>(message = e.message()))
        }catch (e: Exception){
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                emit(Resource.Error<List<VideoModelDetail>>(message = it))

            }

        }

    }
}
