package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.VerifyModel

/**
 * Missing data or profile never fails; defaults apply: userId becomes -1, id and collection_id
 * become 0, null gender becomes "0".
 */
fun UserVerifyDto.toVerify(): VerifyModel {
    return VerifyModel(
        success = success,
        id = data?.profile?.id ?: 0,
        collection_id = data?.profile?.collections?.firstOrNull()?.id ?: 0,
        gender = (data?.profile?.gender ?: 0).toString(),
        token = data?.token ?: "",
        age = data?.profile?.age ?: 0,
        userId = data?.profile?.user_id ?: -1,
        name = data?.profile?.name ?: "",
        birthDate =data?.profile?.birth_date ?: "",
        email =data?.profile?.email ?: "",
        mobile =data?.profile?.mobile ?: "",
        is_kid =data?.profile?.is_kid ?: false,
        exist = data?.exist ?: false
    )
}
