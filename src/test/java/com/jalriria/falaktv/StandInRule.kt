package com.jalriria.falaktv

import com.jalriria.falaktv.common.Constants
import java.io.File
import org.junit.rules.ExternalResource
import stub.api.FalakApiStandIn

/**
 * Points the app at the API stand-in (one for the JVM, since BuildConfig reads the base URL once)
 * and starts each test from a fresh catalogue, account store and process-wide Constants.
 */
class StandInRule(private val catalogue: File = File("stubs/api/catalogue.json")) : ExternalResource() {
    override fun before() {
        api.load(catalogue)
        Constants.CURRENT_LANGUAGE = "en"
        Constants.TOKEN = ""
        Constants.PROFILE_ID = 0
        Constants.COLLECTION_ID = 0
        Constants.UPATE_MODEL = null
    }

    companion object {
        val api: FalakApiStandIn by lazy {
            FalakApiStandIn().start().also { System.setProperty("falak.base_url", it.baseUrl) }
        }
    }
}
