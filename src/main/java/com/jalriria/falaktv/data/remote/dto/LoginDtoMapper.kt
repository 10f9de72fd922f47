/*
 * Maps a LoginDto to a LoginModel: a null success becomes false, a null message becomes empty, and
 * data is never read.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.LoginModel

fun LoginDto.toLoginModel(): LoginModel {
    return LoginModel(
        success ?: false,
        "",
        message ?: "",
        ""
    )
}
