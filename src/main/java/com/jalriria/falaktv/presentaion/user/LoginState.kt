/*
 * Login UI state; error defaults to empty, login to null.
 */
package com.jalriria.falaktv.presentaion.user

import com.jalriria.falaktv.domain.model.LoginModel

data class LoginState(
    val isLoading: Boolean = false,
    val login: LoginModel? = null,
    val error: String = ""
)
