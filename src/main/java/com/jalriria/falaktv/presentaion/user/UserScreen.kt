/*
 * Shows a TV login screen that takes an email or phone number, sends it to UserViewModel.login,
 * and switches to VerifyCodeScreen when the returned login result reports success. UserScreen
 * keeps local Compose state for the typed text, its detected kind, a local loading flag and a
 * toast message, and reads the view model's stateLogin flow. The local isLoading flag is raised on
 * each login press and cleared when a result or error is handled, so the result handling at the
 * end only gives feedback for a request the user started. The other composables draw fixed pieces
 * of the layout, each placed by constraints UserScreen passes in, and checkDataType classifies the
 * input before the request.
 */
package com.jalriria.falaktv.presentaion.user

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Button
import androidx.tv.material3.LocalTextStyle
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.presentaion.general_widgets.CustomToastHost
import kotlinx.coroutines.delay

/**
 * The result handling at the bottom runs during composition, not inside an effect, so it is
 * re-evaluated on every recomposition, whether caused by a new stateLogin emission or by any local
 * state it reads.
 */
@Composable
fun UserScreen() {
    val context = LocalContext.current
    // Hilt supplies the view model scoped to the enclosing back-stack entry or activity, so the
    // same instance survives recomposition.
    val model = hiltViewModel<UserViewModel>()
    // collectAsState turns stateLogin into Compose state; reading state.value below makes each
    // emission recompose UserScreen and rerun the result handling.
    val state = model.stateLogin.collectAsState()
    // Chooses between the login form and VerifyCodeScreen; it is held with remember, so unlike
    // userName and isLoading it is not restored after the activity is recreated.
    var showVerifyCode by remember { mutableStateOf(false) }
    var userName by rememberSaveable { mutableStateOf("") }
    // Local request flag, separate from the view model's isLoading: true from a login press until
    // a result or error is handled. It shows the progress indicator and limits feedback to one
    // toast per press, since the handling below only shows a toast while it is still true and then
    // clears it.
    var isLoading by rememberSaveable { mutableStateOf(false) }
    // Set from checkDataType on each press and later turned into the isEmail argument of
    // VerifyCodeScreen.
    var userNameDataStyle by remember { mutableStateOf(UserNameDataType.Unknown) }
    // showToastMessage, message and isErrorMessage together drive CustomToastHost; message and
    // isErrorMessage are written before showToastMessage becomes true.
    var showToastMessage by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }
    var isErrorMessage by remember { mutableStateOf(false) }
    // requestFocus in the effect below only works if the login button is composed, which holds on
    // first composition because showVerifyCode starts false.
    val loginButtonFocusRequester = remember { FocusRequester() }
    // Runs once, on first composition. loginButtonFocusRequester is attached to the login button,
    // so on a TV remote the D-pad starts on that button, not on the text field.
    LaunchedEffect(Unit) {
        loginButtonFocusRequester.requestFocus()
    }

    // The outer Box is itself focusable, so it is one more focus target besides the form's
    // controls.
    Box(
        Modifier
            .fillMaxSize()
            .focusable(),
        Alignment.TopStart
    ) {
        // Once verification starts the whole login form leaves composition; the username and the
        // kind detected on the last press are handed to VerifyCodeScreen.
        if (showVerifyCode) {
            println(
                "USERNAME : $userName"
            )
            VerifyCodeScreen(
                isEmail = userNameDataStyle == UserNameDataType.Email,
                username = userName,
            )
        } else {
            // Login screen
            ConstraintLayout(Modifier.fillMaxSize()) {
                // Thirteen references are created; progressBar is only bound while isLoading is
                // true.
                val (
                    backButton,
                    logo,
                    loginWithQrText,
                    topSpacer,
                    bottomSpacer,
                    verticalLine,
                    qrImage,
                    codeBox,
                    codeInstructions,
                    loginButton,
                    emailBox,
                    emailText,
                    progressBar
                ) = createRefs()

                // Linking both start and end to the parent centers the logo horizontally at the
                // top.
                Logo(modifier = Modifier.constrainAs(logo) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                })

                BackButton(modifier = Modifier.constrainAs(backButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                })

                // Invisible 100dp band whose bottom is the shared top edge for both column titles.
                Spacer(
                    modifier = Modifier
                        .height(100.dp)
                        .fillMaxWidth()
                        .constrainAs(topSpacer) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                )

                // Horizontal position comes from the divider: centered between the divider's start
                // and its end less a 40dp margin.
                Text(
                    modifier = Modifier.constrainAs(loginWithQrText) {
                        top.linkTo(topSpacer.bottom)
                        start.linkTo(verticalLine.start)
                        end.linkTo(verticalLine.end, 40.dp)
                    },
                    text = stringResource(R.string.login_with_scan_qrcode)
                )

                // The divider hangs from this spacer, so the QR column moves down with the height
                // of the QR title.
                Spacer(
                    modifier = Modifier
                        .height(20.dp)
                        .fillMaxWidth()
                        .constrainAs(bottomSpacer) {
                            top.linkTo(loginWithQrText.bottom)
                        }
                )

                // Centered horizontally; the QR image, code box and instructions are placed
                // relative to it or below it.
                VerticalLine(modifier = Modifier.constrainAs(verticalLine) {
                    start.linkTo(parent.start)
                    top.linkTo(bottomSpacer.bottom)
                    end.linkTo(parent.end)
                })

                // Sits below the divider, horizontally between the divider's start plus 149dp and
                // its end.
                QrImage(modifier = Modifier.constrainAs(qrImage) {
                    top.linkTo(verticalLine.bottom)
                    start.linkTo(verticalLine.start, 149.dp)
                    end.linkTo(verticalLine.end)
                })

                // Below the QR image, inset 180dp from each side of the screen.
                CodeBox(modifier = Modifier.constrainAs(codeBox) {
                    top.linkTo(qrImage.bottom)
                    start.linkTo(parent.start, 180.dp)
                    end.linkTo(parent.end, 180.dp)
                })

                CodeInstructions(
                    modifier = Modifier.constrainAs(codeInstructions) {
                        top.linkTo(codeBox.bottom)
                        // Inset 120dp on each side and started from the code box's bottom, so the
                        // text wraps within that width.
                        start.linkTo(parent.start, 120.dp)
                        end.linkTo(parent.end, 120.dp)
                        bottom.linkTo(verticalLine.bottom)
                    }
                )

                // Email or mobile title
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(emailText) {
                            top.linkTo(topSpacer.bottom)
                            start.linkTo(verticalLine.end, 120.dp)
                            end.linkTo(parent.end, 120.dp)
                            bottom.linkTo(parent.top)
                        },
                    text = stringResource(R.string.login_with_email_or_mobile),
                    textAlign = TextAlign.Center
                )

                // Email text field
                Box(
                    modifier = Modifier
                        .constrainAs(emailBox) {
                            // Anchored 110dp right of the divider and 110dp below the title; the
                            // padding then pushes the field a further 65dp down, so its top is
                            // 175dp below the title, and leaves 25dp under it.
                            start.linkTo(verticalLine.end, 110.dp)
                            top.linkTo(emailText.bottom, 110.dp)
                        }
                        .padding(top = 65.dp, bottom = 25.dp)
                , contentAlignment = Alignment.TopStart) {
                    // Each keystroke writes userName, which is rememberSaveable, so typed text
                    // survives recreation; with no label set, the placeholder shows while the text
                    // is empty.
                    OutlinedTextField(value = userName,
                        onValueChange = { userName = it },
                        modifier = Modifier
                            .width(350.dp)
                            .height(55.dp)
                            .background(
                                colorResource(R.color.background_03dp),
                                RoundedCornerShape(4.dp)
                            ),
                        textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                        placeholder = {
                            Text(
                                text = stringResource(R.string.enter_email_or_mobile),
                                color = Color.White
                            )
                        },
                        visualTransformation = if (!showVerifyCode) VisualTransformation.None else PasswordVisualTransformation(),
                        keyboardOptions = if (!showVerifyCode) KeyboardOptions.Default else KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done
                        ),
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = Color.White,
                            unfocusedTextColor = Color.White,
                            cursorColor = Color.White,
                            focusedBorderColor = colorResource(R.color.background_24dp),
                            unfocusedBorderColor = colorResource(R.color.background_24dp),
                            focusedPlaceholderColor = Color.White,
                            unfocusedPlaceholderColor = Color.White
                        )
                    )
                }
                // Login button

                Button(
                    modifier = Modifier
                        .constrainAs(loginButton) {
                            // Linked to the field's Box, so the button starts at the field's left
                            // edge, 25dp under the field because of the Box's bottom padding.
                            start.linkTo(emailBox.start)
                            top.linkTo(emailBox.bottom)
                        }
                        .clickable {
                            // Input made only of spaces is not empty, so it is still classified
                            // and sent.
                            if (userName.isNotEmpty()) {
                                // checkDataType may return Unknown; login is still called in that
                                // case, with kind set to Unknown.
                                userNameDataStyle = checkDataType(userName)
                                // Raised before the request so the handling below treats the next
                                // finished result as this press's answer.
                                isLoading = true
                                // Handle The Login WIth Mobile Or Email
                                model.login(
                                    context = context,
                                    userText = userName,
                                    kind = userNameDataStyle
                                )
                            } else {
                                // No request starts and isLoading stays false, so the result
                                // handling below cannot add a second toast for this press.
                                message = "لطفا یک آیدی یا ایمیل وارد کنید"
                                isErrorMessage = true
                                showToastMessage = true
                            }
                        }
                        .focusRequester(loginButtonFocusRequester)
                        .focusable()
                        .width(200.dp)
                        .height(35.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(R.color.primary)),
                    colors = OutlinedButtonDefaults.colors(
                        containerColor = colorResource(R.color.primary),
                        contentColor = Color.White,
                        focusedContainerColor = colorResource(R.color.primary),
                        focusedContentColor = Color.White
                    ),
                    onClick = {
                        if (userName.isNotEmpty()) {
                            // The kind chosen here is the one later passed to VerifyCodeScreen as
                            // isEmail.
                            userNameDataStyle = checkDataType(userName)
                            isLoading = true
                            // Handle The Login WIth Mobile Or Email
                            model.login(
                                context = context,
                                userText = userName,
                                kind = userNameDataStyle
                            )
                        } else {
                            message = "لطفا یک آیدی یا ایمیل وارد کنید"
                            isErrorMessage = true
                            showToastMessage = true
                        }
                    },
                    contentPadding = PaddingValues(2.dp)
                ) {
                    Text(text = stringResource(R.string.login))
                }

                // Show Progress Bar In Center Of Screen

                if (isLoading) {
                    // Linking all four sides to the parent centers the 48dp indicator on the whole
                    // screen rather than on the form.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .constrainAs(progressBar) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                        color = Color.White,
                        strokeWidth = 4.dp
                    )
                }

            }
        }
    }
    // Sits outside the if/else, so a toast raised here can still show after the switch to
    // VerifyCodeScreen.
    CustomToastHost(
        message = message,
        isError = isErrorMessage,
        showToast = showToastMessage
    )

// Hide toast after duration
    LaunchedEffect(showToastMessage) {
        // Keyed on showToastMessage, the effect restarts on each change; when it turns true it
        // waits 2000 ms and clears it. Setting it true again while a toast is showing does not
        // change the key, so the timer is not extended.
        if (showToastMessage) {
            delay(2000L)
            showToastMessage = false
        }
    }
    // Repeated passes over the same result only rewrite the same values: the toasts are gated on
    // the local isLoading, which the first pass clears. A non-null login takes priority; error is
    // only checked when login is null.
    with(state.value) {
        // Handle Loading, Success, or Error
        if (!this.isLoading && login != null) {
            // Navigate to VerifyCode screen
            if (login?.success == true) {
                // Example: a press sets isLoading true; the view model emits isLoading false with
                // login.success true, so this pass clears the flag and sets showVerifyCode, and
                // the next composition shows VerifyCodeScreen.
                isLoading = false
                showVerifyCode = true
            } else {
                // Any non-null login result without success shows this long toast, once for the
                // press that started the request, and keeps the login form.
                if (isLoading) Toast.makeText(
                    context, "قبلا با این ایمیل ثبت نام کرده اید", Toast.LENGTH_LONG
                ).show()
                isLoading = false
                showVerifyCode = false
            }
        } else if (error?.isNotEmpty() == true && !this.isLoading) {
            println("LOADING: ${this.isLoading}")
            println("ERR: $error")
            println("DATA: $login")
            // The error toast shows once for the press that started this request.
            if (isLoading) {
                // The view model's error text is shown as it is, for 2000 ms, by the effect above.
                message = error
                isErrorMessage = true
                showToastMessage = true
            }
            // Cleared even when no toast was shown, which hides the progress indicator; since the
            // error stays in stateLogin, the cleared flag is what stops the toast from repeating
            // on later recompositions.
            isLoading = false
        }
    }

}

/**
 * Fixed at 150 by 50 dp; its position comes only from the constrained modifier the caller passes
 * in.
 */
@Composable
fun Logo(modifier: Modifier) {
    Image(
        modifier = modifier
            .width(150.dp)
            .height(50.dp),
        painter = painterResource(R.drawable.ic_logo_2),
        contentDescription = null
    )
}

/**
 * The 30dp padding is part of the constrained modifier, so the 40dp icon sits 30dp from the
 * top-left corner of the screen.
 */
@Composable
fun BackButton(modifier: Modifier) {
    Box(modifier = modifier.padding(30.dp), contentAlignment = Alignment.TopStart) {
        Image(
            modifier = Modifier.size(40.dp),
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null
        )
    }
}

/**
 * A 1dp by 300dp divider between the QR column and the email column; several siblings in
 * UserScreen anchor to its edges.
 */
@Composable
fun VerticalLine(modifier: Modifier) {
    Spacer(
        modifier = modifier
            .height(300.dp)
            .width(1.dp)
            .background(colorResource(R.color.dialog_border))
    )
}

/**
 * Shows a fixed drawable at 200dp; nothing here depends on login state.
 */
@Composable
fun QrImage(modifier: Modifier) {
    Image(
        modifier = modifier.size(200.dp),
        painter = painterResource(R.drawable.qrcode),
        contentDescription = null
    )
}

/**
 * Padding comes before height and background, so the total height is 55dp: 15dp of unpainted space
 * above a 40dp painted band.
 */
@Composable
fun CodeBox(modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(top = 15.dp)
            .height(40.dp)
            .background(colorResource(R.color.dialog_border)), contentAlignment = Alignment.Center
    ) {
        Text(text = "XBBER", textAlign = TextAlign.Center)
    }
}

/**
 * The 30dp top padding is part of the constrained modifier, so it adds space between the code box
 * and this text.
 */
@Composable
fun CodeInstructions(modifier: Modifier) {
    Text(
        modifier = modifier
            .padding(top = 30.dp),
        text = stringResource(R.string.enter_login_with_qrcode),
        textAlign = TextAlign.Center
    )
}

/**
 * Email is tested before phone number, so input accepted by both checks counts as Email; input
 * neither accepts becomes Unknown, which the caller still sends to login.
 */
fun checkDataType(data: String): UserNameDataType {
    return when {
        Utils.isValidEmail(data) -> UserNameDataType.Email
        Utils.isPhoneNumber(data) -> UserNameDataType.PhoneNumber
        else -> UserNameDataType.Unknown
    }
}

fun clickOnLoginButton() {}
