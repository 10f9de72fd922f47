/*
 * Builds a TV verification-code screen inside a ConstraintLayout scope: a logo, a back button, a
 * heading, a user title, an OTP field, an on-screen keyboard, a submit button and two focusable
 * text links. Each call to the composable marks contentTracker, sets the composition source to
 * Content if it is still unknown, resets the scope and places every child relative to the parent
 * or to its siblings. Keyboard presses edit the shared numbers state, which the OTP field shows
 * and the button submits to userViewModel. Once the composition is applied, a side effect sends
 * the end constraint set, or start if end is null, through channel. The suppressions turn off
 * Kotlin's visibility checks for this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.jalriria.falaktv.presentaion.user

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.tv.material3.Button
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.presentaion.user.component.CustomKeyboard
import com.jalriria.falaktv.presentaion.user.component.OtpInputField
import kotlinx.coroutines.channels.Channel

/**
 * The mutable states are written here, so anything that observes them sees keyboard input, toast
 * requests and focus changes. The plain strings stay fixed for the life of the instance.
 */
class VerifyCodeScreenConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val username: String,
    private val context: Context,
    private val userViewModel: UserViewModel,
    private val editText: String,
    private val userTextTitle: String,
    private val numbers: MutableState<String>,
    private val toastMessage: MutableState<String>,
    private val isError: MutableState<Boolean>,
    private val showToast: MutableState<Boolean>,
    private val isFocusedSendAgainCode: MutableState<Boolean>,
    private val isEditEmailOrMobile: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Signal that the content was recomposed and rebuild the references from scratch
        contentTracker.value = Unit
        // Only an Unknown source is replaced, so a source that is already set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.reset()
        with(scope) {
            // The ten references are used once each in the constrainAs calls below, and the names
            // match the children they place.
            val (backButtonRef, logoRef, loginTextRef, spacerRef, customKeyboardRef, otpInputRef, userTitleRef, buttonRef, sendAgainCodeRef, editTextRef) = createRefs()
            // The logo is linked to both the parent's start and end, so it is centred
            // horizontally. The back button is linked only to the start, so the two share the top
            // edge.
            Logo(
                modifier = Modifier.constrainAs(logoRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            BackButton(
                modifier = Modifier.constrainAs(backButtonRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            )
            // The 100dp spacer pushes the heading down. The title, OTP field, button and links
            // hang from it in a chain, so changing this height moves all of them.
            Spacer(
                modifier = Modifier
                    .height(100.dp)
                    .fillMaxWidth()
                    .constrainAs(spacerRef) {
                        top.linkTo(parent.top)
                    }
            )
            Text(
                text = stringResource(R.string.login_with_falak),
                modifier = Modifier.constrainAs(loginTextRef) {
                    top.linkTo(spacerRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            // Padding comes after constrainAs, so the 20dp inset applies inside the constrained
            // box rather than changing its anchors.
            Box(
                modifier = Modifier
                    .constrainAs(userTitleRef) {
                        top.linkTo(loginTextRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 20.dp, top = 20.dp)
            ) {
                Text(
                    text = userTextTitle,
                    fontSize = 12.sp
                )
            }
            Box(
                modifier = Modifier
                    .constrainAs(otpInputRef) {
                        top.linkTo(userTitleRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(bottom = 20.dp)
            ) {
                // Reading numbers.value here means each keyboard edit recomposes the field with
                // the current text.
                OtpInputField(numbers.value)
            }
            // The keyboard shares its top anchor with the user title and is aligned to the
            // parent's end. It therefore sits beside the title and OTP column, not below it.
            Box(
                modifier = Modifier.constrainAs(customKeyboardRef) {
                    top.linkTo(loginTextRef.bottom)
                    end.linkTo(parent.end)
                }
            ) {
                CustomKeyboard(
                    onKeyPress = { key: String ->
                        val number = when (key) { "->" -> -1; "clear" -> -2; else -> key.toInt() }
                        if (number == -1) {
                            // Delete is guarded against an empty code. For example, "123" becomes
                            // "12", and "" stays "".
                            if (numbers.value.isNotEmpty()) {
                                numbers.value = numbers.value.substring(0, numbers.value.length - 1)
                            }
                        } else if (number == -2) {
                            numbers.value = ""
                        } else if (number <= 9) {
                            // The digit is appended as its decimal text, so "12" plus 3 becomes
                            // "123". Length is not capped here, so a code can grow past five
                            // digits.
                            numbers.value = numbers.value.plus("" + number)
                        }
                    }
                )
            }
            // Only a length of exactly 5 submits. For example, "1234" or "123456" sets the error
            // toast state instead. Because only digits are appended, the length equals the digit
            // count.
            Button(
                onClick = {
                    if (numbers.value.length == 5) {
                        // The code is sent with the username passed in when the instance was
                        // built.
                        userViewModel.verifyCode(username, numbers.value)
                    } else {
                        toastMessage.value = context.getString(R.string.error_message_enter_otp_code)
                        isError.value = true
                        showToast.value = true
                    }
                },
                modifier = Modifier.constrainAs(buttonRef) {
                    top.linkTo(otpInputRef.bottom)
                    start.linkTo(userTitleRef.start)
                }.width(200.dp).height(35.dp)        .padding(start = 20.dp).clip(RoundedCornerShape(4.dp)).background(
                        color = colorResource(R.color.primary)
                    ),
                colors = OutlinedButtonDefaults.colors(
                    containerColor =colorResource(R.color.primary),
                    contentColor = Color.White,
                    focusedContainerColor = colorResource(R.color.primary),
                    focusedContentColor = Color.White,
                ),
                contentPadding = PaddingValues(2.dp),
            ) {
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
                    Text(
                        text = stringResource(R.string.send_again_code),
                        color = Color.White
                    )
                }
            }

            // onFocusChanged is placed before focusable, so it observes that focusable's state and
            // mirrors it into isFocusedSendAgainCode.
            Text(
                modifier = Modifier
                    .padding(start = 15.dp, top = 1.dp)
                    .onFocusChanged {
                        isFocusedSendAgainCode.value = it.isFocused
                    }
                    .focusable()
                    .constrainAs(sendAgainCodeRef) {
                        top.linkTo(buttonRef.bottom)
                        start.linkTo(buttonRef.start)
                    }
                    .then(
                        if (isFocusedSendAgainCode.value) {
                            // The border is added after constrainAs and before the 8dp padding, so
                            // it surrounds the padded text, while the 15dp start padding stays
                            // outside it.
                            Modifier.border(1.dp, Color.White, RoundedCornerShape(4.dp))
                        } else {
                            Modifier
                        }
                    )
                    .padding(8.dp),
                text = stringResource(R.string.send_again_code),
                color = Color.White,
                fontSize = 12.sp,
            )

            // editText is a plain value rather than Compose state, fixed when the content is built.
            Text(
                modifier = Modifier.padding(1.dp).onFocusChanged {
                    // This uses the same focus-to-border pattern as the send-again link, but it is
                    // driven by isEditEmailOrMobile.
                    isEditEmailOrMobile.value = it.isFocused
                }
                    .focusable()
                    .constrainAs(editTextRef) {
                        // Both links hang from the button's bottom, one from its start and one
                        // from its end, so they sit at opposite ends of the button's width.
                        top.linkTo(buttonRef.bottom)
                        end.linkTo(buttonRef.end)
                    }
                    .then(
                        if (isEditEmailOrMobile.value) {
                            Modifier.border(1.dp, Color.White, RoundedCornerShape(4.dp))
                        } else {
                            Modifier
                        }
                    )
                    .padding(8.dp),
                text = editText,
                color = Color.White,
                fontSize = 12.sp,
            )
        }
        // Hands the rebuilt constraints to the layout once the composition is applied
        val onContentApplied: () -> Unit = remember(scope, channel) {
            {
                // The end set is preferred over start. If both are null, nothing is sent for this
                // pass.
                val constraintSet = end.value ?: start.value
                if (constraintSet != null) {
                    // trySend does not suspend. If the channel cannot accept the value now, it is
                    // dropped and the returned result is ignored.
                    channel.trySend(constraintSet)
                }
            }
        }
        // SideEffect runs after every successful composition. The lambda is remembered only by
        // scope and channel, but it reads end and start when it runs, so it always sends their
        // current values.
        SideEffect(onContentApplied)
    }
}
