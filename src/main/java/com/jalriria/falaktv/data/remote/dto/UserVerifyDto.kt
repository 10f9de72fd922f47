/*
 * Maps a user verification response into a VerifyModel. The token and the exist flag come from
 * data, and the identity and profile fields come from data.profile.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.VerifyModel
import com.squareup.moshi.JsonClass

/**
 * data, message and success are non-nullable, so the generated adapter rejects a response that
 * lacks any of them.
 */
@JsonClass(generateAdapter = true)
data class UserVerifyDto(
    val data: DataXX,
    val message: String,
    val success: Boolean
)

/**
 * Missing data or profile never fails; defaults apply: userId becomes -1, profileId and collectionId
 * become 0, null gender becomes "0".
 */
fun UserVerifyDto.toVerify(): VerifyModel {
    /**
     * Only the first collection is used, and an empty list gives collectionId 0. gender is turned
     * into text with toString, so a value of 2 becomes "2".
     */
    return VerifyModel(
        success = success,
        profileId = data?.profile?.id ?: 0,
        collectionId = data?.profile?.collections?.firstOrNull()?.id ?: 0,
        gender = (data?.profile?.gender ?: 0).toString(),
        token = data?.token ?: "",
        age = data?.profile?.age ?: 0,
        userId = data?.profile?.user_id ?: -1,
        name = data?.profile?.name ?: "",
        birthDate =data?.profile?.birth_date ?: "",
        email =data?.profile?.email ?: "",
        mobile =data?.profile?.mobile ?: "",
        isKid = data?.profile?.is_kid ?: false,
        exist = data?.exist ?: false
    )
}
