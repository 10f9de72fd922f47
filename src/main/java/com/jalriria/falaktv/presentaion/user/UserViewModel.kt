/*
 * A Hilt view model for sign-in. It asks for a one-time code by email or mobile number, checks
 * that code, fetches a token, and keeps profile values in a data store. Each network call returns
 * a flow of Resource values. Every emission becomes a new state object, so a success replaces any
 * earlier error or loading flag. Profile values go to the store through the set methods, and each
 * reaches its StateFlow only when the matching get method runs.
 */
package com.jalriria.falaktv.presentaion.user

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.model.LoginModel
import com.jalriria.falaktv.domain.model.TokenModel
import com.jalriria.falaktv.domain.model.VerifyModel
import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase
import com.jalriria.falaktv.domain.usecase.datastore.ReadDataStoreUseCase
import com.jalriria.falaktv.domain.usecase.login.GetLoginUseCase
import com.jalriria.falaktv.domain.usecase.token.GetTokenUseCase
import com.jalriria.falaktv.domain.usecase.verify.GetVerifyUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
    val loginUseCase: GetLoginUseCase,
    val verifyUseCase: GetVerifyUseCase,
    val tokenUseCase: GetTokenUseCase,
    val storeUseCase: GetDataStoreUseCase,
    val readDataStoreUseCase: ReadDataStoreUseCase
) : ViewModel() {

    /**
     * Empty until getProfileUserName finishes, then "default" if no name was stored.
     */
    private val _stateProfileUserName = MutableStateFlow(String())
    val stateProfileUserName: StateFlow<String> = _stateProfileUserName

    private val _stateProfileEamil = MutableStateFlow(String())
    val stateProfileEmail: StateFlow<String> = _stateProfileEamil

    /**
     * Stays 0 both before getProfileId runs and when no id was stored, since the read falls back
     * to 0.
     */
    private val _stateProfileId = MutableStateFlow(0)
    val stateProfileId: StateFlow<Int> = _stateProfileId

    /**
     * Each emission sets exactly one of login, error or isLoading, with the others left at their
     * defaults.
     */
    private val _stateLogin = MutableStateFlow(LoginState())
    val stateLogin: StateFlow<LoginState> = _stateLogin

    private val _stateVerify = MutableStateFlow(VerifyState())
    val stateVerify: StateFlow<VerifyState> = _stateVerify

    private val _stateToken = MutableStateFlow(TokenState())
    val stateToken: StateFlow<TokenState> = _stateToken

    fun login(authType: Int, email: String, mobile: String, password: String, pin: String) {
        // Each call starts another collection in viewModelScope and does not cancel earlier ones,
        // so two calls in a row both keep writing to this state.
        loginUseCase(authType,email, mobile,password, pin).onEach {
            when(it) {
                is Resource.Success -> _stateLogin.value = LoginState(login = it.data)
                is Resource.Error -> _stateLogin.value = LoginState(error = it.message.toString())
                is Resource.Loading -> _stateLogin.value = LoginState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Asks the API to send a one-time code to [userText], as an email or a mobile number by [kind];
     * text that is neither ends as an error at once.
     */
    fun login(context: Context, userText: String, kind: UserNameDataType) {
        when (kind) {
            UserNameDataType.Email -> login(AUTH_TYPE_EMAIL, userText, "", "", "")
            UserNameDataType.PhoneNumber -> login(AUTH_TYPE_MOBILE, "", userText, "", "")
            // No request is made, so the state goes straight to the error without passing through
            // loading.
            UserNameDataType.Unknown -> _stateLogin.value =
                LoginState(error = context.getString(R.string.error_message_enter_email_or_mobile))
        }
    }

    /** Checks the one-time code sent to [username], an email or a mobile number. */
    fun verifyCode(username: String, code: String) {
        // Any text not classed as Email, Unknown included, is sent as a mobile number with auth
        // type 2.
        if (checkDataType(username) == UserNameDataType.Email) verify(AUTH_TYPE_EMAIL, username, "", code)
        else verify(AUTH_TYPE_MOBILE, "", username, code)
    }

    fun verify(authType: Int, email: String, mobile: String, code: String) {
        verifyUseCase(authType, email, mobile,code ).onEach {
            when(it) {
                is Resource.Success -> _stateVerify.value = VerifyState(verify = it.data)
                is Resource.Error -> _stateVerify.value = VerifyState(error = it.message.toString())
                is Resource.Loading -> _stateVerify.value = VerifyState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The token lands only in stateToken; a caller must pass it to setToken to keep it in the
     * store.
     */
    fun token(grantType: String, clientId: Int, clientSecret: String, username: String, password:String, scope: String) {
        tokenUseCase(grantType,clientId, clientSecret,username,password, scope ).onEach {
            when(it) {
                is Resource.Success -> _stateToken.value = TokenState(token = it.data)
                is Resource.Error -> _stateToken.value = TokenState(error = it.message.toString())
                is Resource.Loading -> _stateToken.value = TokenState(isLoading = true)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The write is launched and not awaited, so a read started right after may still see the old
     * value.
     */
    fun setToken(token: String) {
        viewModelScope.launch {
            storeUseCase("token", token)
        }
    }

    fun setProfileId(profileId: Int) {
        viewModelScope.launch {
            storeUseCase("profile_id", profileId)
        }
    }

    fun setProfileUserName(userName: String) {
        viewModelScope.launch {
            storeUseCase("profile_user_name", userName)
        }
    }

    fun setProfileEmail(email: String) {
        viewModelScope.launch {
            storeUseCase("profile_email", email)
        }
    }

    /**
     * Only the first stored value is taken, so later store changes do not reach stateProfileId
     * unless this is called again.
     */
    fun getProfileId() {
        viewModelScope.launch {
            val id = readDataStoreUseCase("profile_id", 0).first()
            _stateProfileId.value = id
        }
    }

    fun getProfileUserName() {
        viewModelScope.launch {
            // "default" is returned when the key is missing, so the UI can tell a missing name
            // apart from the initial empty string.
            val userName = readDataStoreUseCase("profile_user_name", "default").first()
            _stateProfileUserName.value = userName
        }
    }

    fun getProfileEmail() {
        viewModelScope.launch {
            val profileEmail = readDataStoreUseCase("profile_email", "default").first()
            _stateProfileEamil.value = profileEmail
        }
    }

    /**
     * The shared constant is set at once, before the store write finishes, so in-process readers
     * see the new id even while the write is pending.
     */
    fun setCollectionId(collectionId: Int) {
        Constants.COLLECTION_ID = collectionId
        viewModelScope.launch {
            storeUseCase("collection_id", collectionId)
        }
    }

    companion object {
        /** The API's auth_type for a login by email and by mobile number. */
        const val AUTH_TYPE_EMAIL = 1
        const val AUTH_TYPE_MOBILE = 2
    }
}
