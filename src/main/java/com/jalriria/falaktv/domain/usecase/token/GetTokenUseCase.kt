/*
 * Exchanges the given credentials for a token through the repository and reports the outcome as a
 * cold Flow of Resource states: Loading, then Success with a TokenModel or Error with a message.
 * Each collection sends a new request.
 */
package com.jalriria.falaktv.domain.usecase.token

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toToken
import com.jalriria.falaktv.domain.model.TokenModel
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetTokenUseCase @Inject constructor(
    val repository: FalakRepository
) {
    operator fun invoke(
        grantType: String,
        clientId: Int,
        clientSecret: String,
        username: String,
        password: String,
        scope: String
    ): Flow<Resource<TokenModel>> = flow {
        try {
            emit(Resource.Loading())
            // All six arguments pass through unchanged and in the same order, and toToken() maps
            // the response before Success is emitted.
            val token = repository.token(
                grantType, clientId, clientSecret,
                username, password, scope
            ).toToken()
            emit(Resource.Success(token))
        } catch (e: HttpException) {
            emit(Resource.Error(null, e.message()))
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                // Unlike the sub-category use case, this branch prints nothing before emitting the
                // Error.
                emit(Resource.Error(null, it))
            }
        }
    }
}
