package com.jalriria.falaktv.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Patterns
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.data.local.DataStoreSingleton
import com.jalriria.falaktv.presentaion.MainActivity
import java.util.Locale
import kotlinx.coroutines.launch

object Utils {

    /** A context whose resources, locale and layout direction follow [language]. */
    fun setAppLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Stores [language] where MainActivity.attachBaseContext reads it, then starts the activity
     * afresh in place of this one. The write suspends rather than blocks the main thread, where
     * DataStore runs the edits queued before it (ChangeLanguageViewModel's).
     */
    fun restartApp(activity: MainActivity, language: String) {
        activity.lifecycleScope.launch {
            DataStoreSingleton.getDataStore(activity).edit { it[stringPreferencesKey("language")] = language }
            val intent = Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    fun isValidEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun isPhoneNumber(text: String): Boolean = text.matches(Regex("^\\+?[0-9]{7,15}$"))

    /** The URL of image [imageid] of media [id] on the API host; null when either id is missing. */
    fun generateImageUrl(id: Int, imageid: Int): String? =
        if (id == 0 || imageid == 0) null else "${BuildConfig.BASE_URL}/api/media/$id/gallery/$imageid"

    /** The URL of a file the API gives by its path on the host. */
    fun generateImageUrl(pathFile: String): String? = "${BuildConfig.BASE_URL}/${pathFile.trimStart('/')}"
}
