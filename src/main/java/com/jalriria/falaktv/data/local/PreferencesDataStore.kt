package com.jalriria.falaktv.data.local

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Typed access to the settings store: a value is kept under a key of its own type (Int or
 * String), and read back with a default of the same type.
 */
class PreferencesDataStore(context: Context) {
    private val dataStore = DataStoreSingleton.getDataStore(context)

    @Suppress("UNCHECKED_CAST")
    private fun <T> keyFor(key: String, sample: T): Preferences.Key<T> = when (sample) {
        is Int -> intPreferencesKey(key)
        else -> stringPreferencesKey(key)
    } as Preferences.Key<T>

    suspend fun <T> save(key: String, value: T) {
        dataStore.edit { preferences ->
            if (value == null) preferences.remove(stringPreferencesKey(key))
            else preferences[keyFor(key, value)] = value
        }
    }

    fun <T : Any> read(key: String, default: T): Flow<T> =
        dataStore.data.map { it[keyFor(key, default)] ?: default }
}
