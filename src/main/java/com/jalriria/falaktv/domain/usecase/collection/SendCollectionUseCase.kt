/*
 * Adds one media item to a profile's collection through the repository inside a cold flow. The
 * flow emits Loading, then either Success with the response DTO or Error with the failure message.
 * Each collection of the returned flow sends the request again.
 */
package com.jalriria.falaktv.domain.usecase.collection

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.SendMediaToCollectionDto
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class SendCollectionUseCase @Inject constructor(
    val repository: FalakRepository
) {

    operator fun invoke(profileId: Int, collectionId: Int, mediaId: Int): Flow<Resource<SendMediaToCollectionDto>> = flow {
        try {
            emit(Resource.Loading())
            // The response is emitted as the DTO itself, unlike GetPageUseCase, which maps its
            // result before emitting.
            val section = repository.addMediaToCollection(profileId,collectionId, mediaId)
            emit(Resource.Success(section))
        }catch (e: HttpException){
            emit(Resource.Error(message = e.message()))
        }catch (e: Exception){
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                Resource.Error<SendMediaToCollectionDto>(message = it)
            }.let { emit(it) }
        }
    }
}
