/*
 * Fetches the sections for a name and language as a cold Flow. It emits Loading first, then either
 * Success with the result mapped by toSectionModel or an Error with the failure's message. Both
 * failure branches also print that message to standard output.
 */
package com.jalriria.falaktv.domain.usecase.section

import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.data.remote.dto.toSectionModel
import com.jalriria.falaktv.domain.model.SectionModel
import com.jalriria.falaktv.domain.repository.FalakRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetSectionUseCase @Inject constructor(
    val repository: FalakRepository,
) {

    /**
     * Each collection repeats the repository call; nothing is cached between collections.
     */
    operator fun invoke( name: String,  language: String): Flow<Resource<List<SectionModel>>> = flow {
        try {
            emit(Resource.Loading())
            val events = repository.getSection(
                name = name, language = language
            ).toSectionModel()

            emit(Resource.Success(events))

        } catch (e: HttpException) {
            // The HTTP branch has to stay before the general Exception catch, which would
            // otherwise absorb it.
            println("USECASE HttpException ${e.message()}")
            emit(
                Resource.Error(
                    message = e.message()
                )
            )
        } catch (e: Exception) {
            // With no message the exception's name is reported, so an Error still follows Loading.
            (e.message ?: e.toString()).let {
                println("USECASE ERROR $it")
                emit(
                    Resource.Error(
                        message = it
                    )
                )
            }
        }
    }
}
