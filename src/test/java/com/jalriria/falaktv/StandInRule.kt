package com.jalriria.falaktv

import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.start.Remote
import com.squareup.moshi.Moshi
import java.io.File
import org.junit.rules.ExternalResource

/**
 * Points the app at the API stand-in and starts each test from a fresh catalogue (the default one,
 * changed by [edit]), account store and process-wide Constants, in [language]; with [answering]
 * false the API starts down.
 */
class StandInRule(
    private val answering: Boolean = true,
    private val language: String = "en",
    private val edit: ((MutableMap<String, Any?>) -> Unit)? = null
) : ExternalResource() {
    val api = Remote.standIn()

    override fun before() {
        val default = File("stubs/api/catalogue.json")
        api.load(if (edit == null) default else File.createTempFile("catalogue", ".json").apply {
            val json = Moshi.Builder().build().adapter(Any::class.java)
            @Suppress("UNCHECKED_CAST")
            val catalogue = json.fromJson(default.readText()) as MutableMap<String, Any?>
            edit(catalogue)
            writeText(json.toJson(catalogue))
            deleteOnExit()
        })
        api.answering = answering
        Constants.CURRENT_LANGUAGE = language
        Constants.TOKEN = ""
        Constants.PROFILE_ID = 0
        Constants.COLLECTION_ID = 0
        Constants.UPATE_MODEL = null
    }
}
