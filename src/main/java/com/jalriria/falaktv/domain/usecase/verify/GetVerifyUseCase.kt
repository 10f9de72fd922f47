/*
 * Sends a verification code, with its auth type, email and mobile, to the repository and returns
 * the outcome as a cold Flow. The flow emits Loading first, then Success with the response mapped
 * by toVerify, or one Error. The request starts only on collection, so collecting twice sends two
 * requests.
 */
package com.jalriria.falaktv.domain.usecase.verify

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toVerify
import com.jalriria.falaktv.domain.model.VerifyModel
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetVerifyUseCase @Inject constructor(
    val repository: FalakRepository
) {
    operator fun invoke(
        authType: Int,
        email: String,
        mobile: String,
        code: String
    ): Flow<Resource<VerifyModel>> = flow {
        try {
            emit(Resource.Loading())
            // All four arguments pass through unchanged, and nothing here uses authType to choose
            // between email and mobile.
            val newMarket = repository.verify(
                authType = authType,
                email = email,
                mobile = mobile,
                code = code
            ).toVerify()
            emit(Resource.Success(newMarket))
        } catch (e: HttpException) {
            // Retrofit's HTTP status message is reported here, not the exception's own text.
            emit(Resource.Error(null, message = e.message()))
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                emit(Resource.Error(null, message = it))
            }
        }
    }
}
