/*
 * Folds the key/value entries of an UpdateDto into one UpdateModel, picking out the force flag,
 * version name, version code, APK size and detail texts for each language.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.UpdateModel

fun UpdateDto.toUpdate(): UpdateModel{

    // A key that never appears keeps its default: not forced, empty text, version code 0.
    var force           = false
    var versionRemote   = ""
    var versionCode     = 0
    var apkSize         = ""
    var detailAr        = ""
    var detailFa        = ""
    var detailFr        = ""
    var detailEn        = ""
    var detailEsp       = ""

    // Entries are read in order, so a repeated key keeps its last value; unknown keys and detail
    // entries with other language flags are skipped.
    updateData.forEach {
        // Only the exact string "true" sets force, so "True" or "1" give false.
        if (it.key=="force") force = it.value=="true"
        if (it.key=="detail" && it.languageFlag == "ar") detailAr = it.value
        if (it.key=="detail" && it.languageFlag == "fa") detailFa = it.value
        if (it.key=="detail" && it.languageFlag == "fr") detailFr = it.value
        if (it.key=="detail" && it.languageFlag == "en") detailEn = it.value
        if (it.key=="detail" && it.languageFlag == "esp") detailEsp = it.value
        if (it.key=="version") versionRemote = it.value
        // toInt() throws NumberFormatException on a value like "1.2", which ends the whole
        // mapping.
        if (it.key=="version_code") versionCode = it.value.toInt()
        if (it.key=="apk_size") apkSize = it.value
    }

    return UpdateModel(
        isForce = force,
        newVersionName = versionRemote,
        newVersionCode = versionCode,
        apkSize = apkSize,
        englishDescription = detailEn,
        arabicDescription = detailAr,
        persianDescription = detailFa,
        espanishDescription = detailEsp,
        franchDescription = detailFr
    )
}
