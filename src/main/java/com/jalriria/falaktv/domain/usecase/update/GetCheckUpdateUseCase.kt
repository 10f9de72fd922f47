/*
 * Runs a repository update check for the given type and returns it as a cold Flow. The flow emits
 * Loading first, then either Success with the response mapped by toUpdate or a single Error.
 * Nothing is requested until the flow is collected, and each collection calls the repository
 * again.
 */
package com.jalriria.falaktv.domain.usecase.update

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toUpdate
import com.jalriria.falaktv.domain.model.UpdateModel
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetCheckUpdateUseCase @Inject constructor(
    val repository: FalakRepository
) {
    operator fun invoke(type: String): Flow<Resource<UpdateModel>> = flow {
        try {
            emit(Resource.Loading())
            val newUpdate = repository.getCheckUpdate(type).toUpdate()
            emit(Resource.Success(newUpdate))
        } catch (e: HttpException) {
            // HttpException.message() gives Retrofit's HTTP status message rather than the
            // exception's own text.
            emit(Resource.Error(null, message = e.message()))
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                emit(Resource.Error(null, message = it))
            }
        }
    }
}
