/*
 * Constraint lambdas chain the screen from top to bottom: spacer, login text, title, then the code
 * cells. Below these come the send-again button and the texts under it, with the keypad at the end
 * side. The keypad and focus callbacks write into MutableState holders that the screen reads. The
 * click callback sends a five-digit code to UserViewModel.verifyCode or raises the error toast.
 */
package com.jalriria.falaktv.presentaion.user

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.tv.material3.Text
import com.jalriria.falaktv.R

// The parts of VerifyCodeScreen: its constraints, the keypad input and the verify button, as in
// VerifyCodeScreenConstraintLayoutContent.

val logoConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * The same top-start pin as the login screen's back button.
 */
val backButtonConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

/**
 * Only the top is linked. The login text hangs from the spacer's bottom, so the spacer's height
 * sets where the chain starts.
 */
val spacerConstraint: ConstrainScope.() -> Unit = { top.linkTo(parent.top) }

/**
 * Linking start and end to the parent centers the element horizontally under the spacer.
 */
fun loginTextConstraint(spacer: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(spacer.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Each of these links to the previous element's bottom and centers on the parent, so the title and
 * code cells stack under the login text.
 */
fun titleConstraint(loginText: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(loginText.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * The code cells follow the title, centered the same way.
 */
fun otpConstraint(title: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(title.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * The keypad's top shares the login text's bottom with the title, so the two start level, with the
 * keypad at the parent's end.
 */
fun keyboardConstraint(loginText: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(loginText.bottom)
    end.linkTo(parent.end)
}

/**
 * The element sits under the code cells and lines up with the title's start instead of being
 * centered.
 */
fun sendAgainButtonConstraint(
    otp: ConstrainedLayoutReference,
    title: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(otp.bottom)
    start.linkTo(title.start)
}

/**
 * The text hangs from the button's bottom, aligned to the button's start.
 */
fun sendAgainTextConstraint(button: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(button.bottom)
    start.linkTo(button.start)
}

/**
 * The email text also hangs from the button's bottom, but aligned to the button's end.
 */
fun emailTextConstraint(button: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(button.bottom)
    end.linkTo(button.end)
}

/** Keypad keys: a digit is appended, "->" deletes the last digit and "clear" empties the code. */
fun keyboardInput(numbers: MutableState<String>): (String) -> Unit = { key ->
    when (key) {
        "->" -> numbers.value = numbers.value.dropLast(1)
        "clear" -> numbers.value = ""
        else -> numbers.value += key
    }
}

/** Verifies a five-digit code; any other length shows the error toast instead. */
fun sendAgainClick(
    username: String,
    numbers: MutableState<String>,
    context: Context,
    userViewModel: UserViewModel,
    toastMessage: MutableState<String>,
    isError: MutableState<Boolean>,
    showToast: MutableState<Boolean>,
): () -> Unit = {
    if (numbers.value.length == 5) {
        // Example: "12345" has length 5 and is sent, while "1234" or "123456" shows the toast.
        userViewModel.verifyCode(username, numbers.value)
    } else {
        // The message comes from string resources, which is why this callback needs the context.
        toastMessage.value = context.getString(R.string.error_message_enter_otp_code)
        isError.value = true
        showToast.value = true
    }
}

/**
 * A column filling the button centers its label vertically.
 */
@Composable
fun buttonLabel() {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
        Text(text = stringResource(R.string.send_again_code), color = Color.White)
    }
}

/**
 * Copies the focus state into the flag on every focus change, so styling that reads the flag
 * follows focus.
 */
fun sendAgainFocusChanged(isFocused: MutableState<Boolean>): (FocusState) -> Unit = {
    isFocused.value = it.isFocused
}

/**
 * Works the same way as the send-again callback, for the text field's flag.
 */
fun editTextFocusChanged(isFocused: MutableState<Boolean>): (FocusState) -> Unit = {
    isFocused.value = it.isFocused
}
