/*
 * Saves a preference: invoke passes the key and a possibly null value unchanged to the
 * repository's savePreference.
 */
package com.jalriria.falaktv.domain.usecase.datastore

import com.jalriria.falaktv.domain.repository.DataStoreRepository
import javax.inject.Inject

class GetDataStoreUseCase @Inject constructor(val dataStoreRepository: DataStoreRepository){
    suspend operator fun <T> invoke(key:String,value:T?){
        dataStoreRepository.savePreference(key,value)
    }
}
