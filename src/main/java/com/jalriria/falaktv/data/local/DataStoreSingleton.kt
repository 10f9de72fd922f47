package com.jalriria.falaktv.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The one Preferences DataStore of the app's settings file; MainActivity reads it before Hilt runs
 * and PreferencesDataStore writes it. A DataStore must be the only one open on its file.
 */
object DataStoreSingleton {
    private val stores = HashMap<String, DataStore<Preferences>>()

    @Synchronized
    fun getDataStore(context: Context): DataStore<Preferences> {
        val file = context.applicationContext.preferencesDataStoreFile("falak_settings")
        return stores.getOrPut(file.path) { PreferenceDataStoreFactory.create { file } }
    }
}
