package com.jalriria.falaktv.common

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.domain.model.UpdateModel

/**
 * Process-wide values the screens share: the language of the UI and of the API calls, and what
 * login and the update check stored.
 */
object Constants {
    var CURRENT_LANGUAGE: String = BuildConfig.DEFAULT_LANGUAGE
    var TOKEN: String = ""
    var PROFILE_ID: Int = 0
    var COLLECTION_ID: Int = 0
    var UPATE_MODEL: UpdateModel? = null
}
