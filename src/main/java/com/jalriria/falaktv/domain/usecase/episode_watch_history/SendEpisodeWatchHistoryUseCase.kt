/*
 * Sends one watch-history entry for a profile's episode and exposes the outcome as a cold Flow of
 * Resource states: Loading, then Success with the response mapped by toWatchHistory, or Error with
 * a message. The date, position, status and quality strings are passed unchanged to
 * sendWatchHistoryForm. The request runs again on each collection.
 */
package com.jalriria.falaktv.domain.usecase.episode_watch_history

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toWatchHistory
import com.jalriria.falaktv.domain.model.WatchHistory
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SendEpisodeWatchHistoryUseCase @Inject constructor(
    val repository: FalakRepository
) {

    operator fun invoke(
        profileId: Int,
        mediaId: Int,
        episodeId: Int,
        date: String,
        currentPosition: String,
        status: String,
        quality: String
    ): Flow<Resource<WatchHistory>> = flow {
        try {
            emit(Resource.Loading<WatchHistory>())
            val responseData = repository.sendWatchHistoryForm(
                profileId,
                mediaId,
                episodeId,
                date,
                currentPosition,
                status,
                quality
            )
            val data = responseData.toWatchHistory()
            emit(Resource.Success<WatchHistory>(data))
        } catch (e: HttpException) {
            // An HTTP error reports Retrofit's reason phrase from message(), not the exception's
            // full text.
            emit(Resource.Error<WatchHistory>(message = e.message()))
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                emit(Resource.Error<WatchHistory>(message = it))
            }
        }
    }
}
