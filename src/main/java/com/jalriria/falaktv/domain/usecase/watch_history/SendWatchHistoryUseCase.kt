/*
 * Wraps one repository call that sends a profile's watch-history entry in a cold Flow of Resource
 * states: Loading comes first, then either Success with the mapped WatchHistory or an Error
 * carrying a message.
 */
package com.jalriria.falaktv.domain.usecase.watch_history

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toWatchHistory
import com.jalriria.falaktv.domain.model.WatchHistory
import com.jalriria.falaktv.domain.repository.FalakRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.HttpException

class SendWatchHistoryUseCase @Inject constructor(
    val repository: FalakRepository
) {
    operator fun invoke(
        profileId: Int,
        mediaId: Int,
        date: String,
        currentPosition: String,
        status:String,
        quality:String
    ): Flow<Resource<WatchHistory>> = flow {
        try {
            emit(Resource.Loading())
            // The repository response is mapped with toWatchHistory before Success is emitted, so
            // a failure in either step skips Success.
            val history = repository.sendWatchHistoryForm(profileId, mediaId, date, currentPosition, status,quality).toWatchHistory()
            emit(Resource.Success(history))
        } catch (e: HttpException) {
            // Retrofit's message() gives the HTTP status text of the response, not the Throwable
            // message.
            emit(Resource.Error(message = e.message()))
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let { emit(Resource.Error(message = it)) }
        }
    }
}
