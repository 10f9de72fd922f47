/*
 * Implements DataStoreRepository by handing each save and read straight to the injected
 * PreferencesDataStore, adding no caching, type conversion or error handling of its own.
 */
package com.jalriria.falaktv.data.repository

import com.jalriria.falaktv.data.local.PreferencesDataStore
import com.jalriria.falaktv.domain.repository.DataStoreRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DataStoreRepositoryImpl @Inject constructor(
    val preferencesDataStore: PreferencesDataStore
) : DataStoreRepository {

    override suspend fun <T> savePreference(key: String, value: T) {
        return preferencesDataStore.save(key, value)
    }

    /**
     * The default is passed unchanged to PreferencesDataStore.read, which decides when it is
     * emitted.
     */
    override fun <T : Any> readPreference(key: String, default: T): Flow<T > {
        return preferencesDataStore.read(key, default)
    }
}
