/*
 * Runs a login request as a cold flow: each collection prints a marker, emits Loading, passes all
 * five credential arguments to the repository's login, maps the reply with toLoginModel and emits
 * Success. An HTTP failure emits Error with the status message, and any other exception emits
 * Error with its own message.
 */
package com.jalriria.falaktv.domain.usecase.login

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toLoginModel
import com.jalriria.falaktv.domain.model.LoginModel
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetLoginUseCase @Inject constructor(
    val repository: FalakRepository
) {

    operator fun invoke(
        authType: Int,
        email:String,
        mobile:String,
        password:String,
        pin:String


    ): Flow<Resource<LoginModel>> = flow {


        try {
            println("USECASE")
            emit(Resource.Loading<LoginModel>())

            val response = repository.login(authType,email,mobile,password,pin)
            val lgnResponse = response.toLoginModel()
            emit(Resource.Success<LoginModel>(data = lgnResponse))


        } catch (e: HttpException){
            // message() here is Retrofit's HTTP status reason text, not the Throwable message used
            // in the general catch below.
            emit(Resource.Error<LoginModel>(message = e.message()))
        }catch (e: Exception){
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                emit(Resource.Error<LoginModel>(message = it))

            }

        }

    }
}
