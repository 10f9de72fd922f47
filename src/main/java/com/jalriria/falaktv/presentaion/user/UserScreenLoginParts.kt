/*
 * Each constraint object is a function that ConstraintLayout applies to one element. It places the
 * element against the parent or against references passed in at construction. The callbacks write
 * into the screen's MutableState holders, which Compose observes and recomposes on.
 * LoginClickCallback either starts a login through UserViewModel or raises the error toast through
 * those same holders.
 */
package com.jalriria.falaktv.presentaion.user

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.tv.material3.Text
import com.jalriria.falaktv.R

// The parts of ConstraintLayoutContent, the login screen's content: each constraint and callback
// as UserScreen.kt has it for the same element.

internal object UserScreenBackButtonConstraint : (ConstrainScope) -> Unit {
    /**
     * As an object it holds no references, so one instance serves every call, pinning the element
     * to the parent's top-start corner.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}

/**
 * Places the element below the top spacer, between the vertical line's edges, keeping 40 dp from
 * the line's end.
 */
internal class LoginWithScanConstraint(
    private val topSpacer: ConstrainedLayoutReference,
    private val verticalLine: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(topSpacer.bottom)
            start.linkTo(verticalLine.start)
            end.linkTo(verticalLine.end, 40.dp)
        }
    }
}

/**
 * Only the top edge is linked, so the horizontal position is not set here.
 */
internal class SpacerBelowTextConstraint(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply { top.linkTo(text.bottom) }
    }
}

/**
 * The element starts 149 dp after the line's start and ends at the line's end. With both sides
 * linked, it is centered within that span.
 */
internal class QrImageConstraint(private val verticalLine: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(verticalLine.bottom)
            start.linkTo(verticalLine.start, 149.dp)
            end.linkTo(verticalLine.end)
        }
    }
}

internal class LoginWithEmailConstraint(
    private val topSpacer: ConstrainedLayoutReference,
    private val verticalLine: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(topSpacer.bottom)
            start.linkTo(verticalLine.end, 120.dp)
            end.linkTo(parent.end, 120.dp)
            bottom.linkTo(parent.top)
        }
    }
}

/**
 * Only start and top are linked, so both 110 dp margins place the element directly: right of the
 * line and below the email text.
 */
internal class EmailTextConstraint(
    private val emailText: ConstrainedLayoutReference,
    private val verticalLine: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(verticalLine.end, 110.dp)
            top.linkTo(emailText.bottom, 110.dp)
        }
    }
}

/**
 * Aligns the element to the email box's start edge, directly under it.
 */
internal class LoginButtonConstraint(private val emailBox: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            start.linkTo(emailBox.start)
            top.linkTo(emailBox.bottom)
        }
    }
}

/**
 * Stores each edited text as the user name, so the field shows what was typed on the next
 * recomposition.
 */
internal class UserNameChangeCallback(private val userName: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        userName.value = text
    }
}

/**
 * Empty input shows the error toast; otherwise the input's kind is detected, loading starts and a
 * code is asked for.
 */
internal class LoginClickCallback(
    private val userViewModel: UserViewModel,
    private val context: Context,
    private val userName: MutableState<String>,
    private val type: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val toastMessage: MutableState<String?>,
    private val isError: MutableState<Boolean>,
    private val showToast: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // An empty name never reaches the view model.
        if (userName.value.isNotEmpty()) {
            val kind = checkDataType(userName.value)
            // The detected kind's name is kept for the screen, and the same kind is passed to
            // login.
            type.value = kind.name
            // Loading is switched on before login is called, and nothing in this callback switches
            // it off.
            isLoading.value = true
            userViewModel.login(context = context, userText = userName.value, kind = kind)
        } else {
            // The toast's text, error color and visibility are set together. This callback never
            // clears showToast.
            toastMessage.value = "لطفا یک آیدی یا ایمیل وارد کنید"
            isError.value = true
            showToast.value = true
        }
    }
}

/**
 * Placeholder text for the user-name field, read from string resources so it follows the device
 * language.
 */
@Composable
fun UserNamePlaceholder() {
    Text(text = stringResource(R.string.enter_email_or_mobile), color = Color.White)
}

/**
 * No color is passed, so the label takes the content color its enclosing button provides.
 */
@Composable
fun LoginButtonText() {
    Text(text = stringResource(R.string.login))
}
