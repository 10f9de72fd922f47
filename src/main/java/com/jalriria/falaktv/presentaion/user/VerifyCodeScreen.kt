/*
 * Renders the login step where the user types a received code. It shows a title naming where the
 * code went, a code display driven by an on-screen keyboard, a resend button and two focusable
 * text actions, all placed in one ConstraintLayout. Results arrive through
 * UserViewModel.stateVerify. An error raises a toast that hides itself after two seconds. A result
 * with no error is copied into Constants and the view model, and then ControlScreenViewModel is
 * set to screen 1. Input and toast state live in remembered MutableState holders that are handed
 * by reference to the helper lambdas, so separate children read and write the same values.
 */
package com.jalriria.falaktv.presentaion.user

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.general_widgets.CustomToastHost
import com.jalriria.falaktv.presentaion.user.component.CustomKeyboard
import com.jalriria.falaktv.presentaion.user.component.OtpInputField
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel
import kotlinx.coroutines.delay

/**
 * isEmail only switches the title and the edit-action label between email and mobile wording.
 * username is interpolated into the title and passed to the resend action.
 */
@Composable
fun VerifyCodeScreen(isEmail: Boolean = false, username: String) {
    // Both view models come from Hilt for the current ViewModelStoreOwner, so they survive
    // recomposition instead of being rebuilt here.
    val userViewModel: UserViewModel = hiltViewModel()
    val controlScreenViewModel: ControlScreenViewModel = hiltViewModel()

    // Every new VerifyState emitted by the view model recomposes this function, which re-runs the
    // result handling at the bottom.
    val state by userViewModel.stateVerify.collectAsState()


    // CustomToastHost reads these three holders. The error effect writes all three, while the
    // timer effect only clears showToast, so the last message and colour stay set between toasts.
    var showToast = remember { mutableStateOf(false) }
    var toastMessage = remember { mutableStateOf("") }
    var isError = remember { mutableStateOf(false) }

    // The holder object, not its string, goes to keyboardInput and sendAgainClick. OtpInputField
    // only receives the current value, so it shows whatever those handlers leave in the holder.
    val numbers = remember { mutableStateOf("") }
    var numpadVisible = remember { mutableStateOf(false) }


    // Each flag is set by its text's focus callback and decides whether that text draws a white
    // border.
    val isFocusedSendAgainCode = remember { mutableStateOf(false) }
    val isEditEmailOrMobile = remember { mutableStateOf(false) }
    // The title is built from username on every composition and replaced with the email wording
    // when isEmail is true.
    var userTextTitle =
        "کد 5 رقمی ارسال شده به شماره $username را وارد کنید"
    if (isEmail) {
        userTextTitle = "کد 5 رقمی ارسال شده به ایمیل $username را وارد کنید"
    }


    var context = LocalContext.current
    // stringResource can only be called during composition, which is why the label is resolved
    // here rather than inside a callback.
    var editText = ""
    if (isEmail) {
        editText = stringResource(id = R.string.edit_email)
    } else {
        editText = stringResource(id = R.string.edit_mobile_number)

    }


    CustomToastHost(
        toastMessage.value,
        isError.value,
        showToast.value
    )
    // A failed verification shows its message once per result; VerifyState compares by identity.
    LaunchedEffect(state) {
        if (state.error.isNotEmpty()) {
            toastMessage.value = state.error
            isError.value = true
            showToast.value = true
        }
    }
    // Keyed on the boolean, so an error that arrives while a toast is already showing does not
    // restart the timer. For example, an error at 0 ms and another at 1500 ms both disappear at
    // about 2000 ms.
    LaunchedEffect(showToast.value) {
        if (showToast.value) {
            delay(2000)
            showToast.value = false
        }
    }
    Box(
        modifier = Modifier
    ) {

        // Anchors chain top to bottom: spacer, loginText, title, otp, then the resend button and
        // the two texts. The keyboard hangs off loginText, not off the code field.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {

            val (backButton, logo, loginText, spacer, keyboard, otp, title,
                sendAgainButton, sendAgainText ,emailText) = createRefs()


            /***
             Logo
             ***/
            Logo(modifier = Modifier.constrainAs(logo, logoConstraint))

            /***
             BACKBUTTON
             ***/
            BackButton(modifier = Modifier.constrainAs(backButton, backButtonConstraint))

            /***
             Spacer
             ***/
            Spacer(modifier = Modifier
                .height(100.dp)
                .fillMaxWidth()
                .constrainAs(spacer, spacerConstraint))


            Text(
                text = stringResource(id = R.string.login_with_falak),
                modifier = Modifier.constrainAs(loginText, loginTextConstraint(spacer))
            )

            Box(
                modifier = Modifier
                    .constrainAs(title, titleConstraint(loginText))
                    .padding(start = 20.dp, top = 20.dp)
            ) {
                Text(
                    text = userTextTitle,
                    fontSize = 12.sp
                )
            }

            Box(
                modifier = Modifier
                    .constrainAs(otp, otpConstraint(title))
                    .padding(bottom = 20.dp)
            ) {
                OtpInputField(
                    otpText = numbers.value
                )
            }
            // The keyboard box is anchored to loginText, so moving or resizing the title or code
            // field leaves it in place.
            Box(modifier = Modifier.constrainAs(keyboard, keyboardConstraint(loginText))) {
                CustomKeyboard(
                    onKeyPress = keyboardInput(numbers),
                )
            }


            val colors =
                OutlinedButtonDefaults.colors(
                    colorResource(R.color.primary),
                    Color.White,
                    colorResource(R.color.primary),
                    Color.White,
                )
            // sendAgainClick is called during composition and its returned lambda becomes onClick.
            // It receives the toast holders, so the resend path can raise its own toast through
            // the same host.
            Button(
                onClick = sendAgainClick(
                    username = username,
                    numbers = numbers,
                    context = context,
                    userViewModel = userViewModel,
                    toastMessage = toastMessage,
                    isError = isError,
                    showToast = showToast,
                ),
                modifier = Modifier
                    .constrainAs(sendAgainButton, sendAgainButtonConstraint(otp, title))
                    .width(200.dp)
                    .height(35.dp)
                    .padding(start = 20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.primary)),
                colors = colors,
                contentPadding = PaddingValues(2.dp),

                ) {
                buttonLabel()
            }

            /***
             Send Again Code
             ***/

            Text(
                text = stringResource(id = R.string.send_again_code),
                modifier = Modifier
                    .padding(start = 15.dp, top = 1.dp)
                    .onFocusChanged(sendAgainFocusChanged(isFocusedSendAgainCode))
                    .focusable()
                    .constrainAs(sendAgainText, sendAgainTextConstraint(sendAgainButton))
                    .then(
                        if (isFocusedSendAgainCode.value) {
                            // The border is added only while focused. The padding(8.dp) after it
                            // puts the gap inside the border, while the earlier start padding
                            // stays outside it.
                            Modifier.border(
                                1.dp,
                                Color.White,
                                RoundedCornerShape(4.dp)
                            )
                        } else {
                            Modifier
                        }
                    )
                    .padding(8.dp),
                color = Color.White,
                fontSize = 12.sp
            )

            /***
             Edit Email Or Mobile
             ***/

            Text(
                text = editText,
                modifier = Modifier
                    .padding(1.dp)
                    .onFocusChanged(editTextFocusChanged(isEditEmailOrMobile))
                    .focusable()
                    .constrainAs(emailText, emailTextConstraint(sendAgainButton))
                    .then(
                        if (isEditEmailOrMobile.value) {
                            // Same focus-border pattern as the resend text, driven by
                            // isEditEmailOrMobile.
                            Modifier.border(
                                1.dp,
                                Color.White,
                                RoundedCornerShape(4.dp)
                            )
                        } else {
                            Modifier
                        }
                    )
                    .padding(8.dp),
                color = Color.White,
                fontSize = 12.sp
            )


        }

    }


    when {
        // This block runs in the composition body, so each recomposition in a matching state
        // repeats its branch, including this print while loading.
        state.isLoading -> {
            println(" TOKEN: Start")
        }

        // Requires both no loading and an empty error, and then a non-null verify. An initial
        // state with no result therefore does nothing.
        !state.isLoading && state.error.isEmpty() -> {
            state.verify?.let {
                // The token and profile id go both to the global Constants and to the view model
                // setters. Code reading either source gets the same values.
                Constants.TOKEN = it.token
                Constants.PROFILE_ID = it.profileId

                userViewModel.setCollectionId(it.collectionId)
                userViewModel.setToken(it.token)
                userViewModel.setProfileId(it.profileId)
                userViewModel.setProfileUserName(it.name)
                userViewModel.setProfileEmail(it.email)
                // Screen switching happens last, after every value from the result has been
                // stored.
                controlScreenViewModel.setScreen(1)
            }
        }

    }


}
