/*
 * Wraps the page request in a cold flow that emits Loading, then either Success holding the mapped
 * page models or an Error carrying the failure message. Nothing runs until the flow is collected,
 * and each collection repeats the request.
 */
package com.jalriria.falaktv.domain.usecase.category

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toPage
import com.jalriria.falaktv.domain.model.PageModel
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetPageUseCase @Inject constructor(
    val repository: FalakRepository
) {

    operator fun invoke(language:String): Flow<Resource<List<PageModel>>> = flow {
        try {
            emit(Resource.Loading())
            val page = repository.getPage(language )
            emit(Resource.Success(page.toPage()))

        }catch (e: HttpException){
            // HttpException.message() gives the HTTP status message rather than Throwable.message.
            emit(
                Resource.Error(message = e.message())
            )
        }catch (e: Exception){
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                Resource.Error<List<PageModel>>(message = it)
            }.let { emit(it) }
        }
    }
}
