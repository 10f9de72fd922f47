/*
 * Exposes a stored preference as a Flow by handing the key and a non-null default of type T to the
 * repository's readPreference.
 */
package com.jalriria.falaktv.domain.usecase.datastore

import com.jalriria.falaktv.domain.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ReadDataStoreUseCase @Inject constructor(val dataStoreRepository: DataStoreRepository) {
    operator fun <T:Any> invoke(key:String,default:T):Flow<T> =
        dataStoreRepository.readPreference(key,default)

}
