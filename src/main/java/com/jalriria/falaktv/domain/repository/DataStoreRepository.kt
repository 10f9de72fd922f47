/*
 * Suspending saves and Flow-based reads of preferences, keyed by string.
 */
package com.jalriria.falaktv.domain.repository

import kotlinx.coroutines.flow.Flow

interface DataStoreRepository {

    suspend fun <T> savePreference(key: String, value: T)
    fun <T : Any> readPreference(key: String, defaultValue: T): Flow<T>
}
