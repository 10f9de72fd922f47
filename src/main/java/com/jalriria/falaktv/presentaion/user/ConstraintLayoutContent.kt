// CompositionSource and ConstraintLayoutScope.reset() are published internals of ConstraintLayout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.jalriria.falaktv.presentaion.user

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.tv.material3.Button
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.LocalTextStyle
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.presentaion.home.component.CoverParentBoundsConstraints
import com.jalriria.falaktv.presentaion.update.TextConstraint
import kotlinx.coroutines.channels.Channel

/**
 * Holds the content of one ConstraintLayout screen and the state it shares with its caller, so
 * that invoke() can be passed on as the layout's composable body. All of the MutableState fields
 * are owned by the caller, so values written here, such as userName and isLoading, are seen by the
 * caller, and values written by the caller are seen here.
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val userName: MutableState<String>,
    private val isLoading: MutableState<Boolean>,
    private val userViewModel: UserViewModel,
    private val context: Context,
    private val focusRequester: FocusRequester,
    private val codeVisible: MutableState<Boolean>,
    private val type: MutableState<String>,
    private val toastMessage: MutableState<String?>,
    private val isError: MutableState<Boolean>,
    private val showToast: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Written every time this content composes, before any references are created. Any reader
        // of contentTracker is then tied to this content's compositions.
        contentTracker.value = Unit
        // Only the first composition moves the source from Unknown to Content. Any other value
        // already set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references made in the previous composition. createRefs() below then hands
        // out the same references again, so the constraint objects remembered under those
        // references still apply.
        scope.reset()
        // Thirteen references are taken, in the order UserScreen destructures them.
        val createRefs = scope.createRefs()
        val backButton: ConstrainedLayoutReference = createRefs.component1()
        val logo: ConstrainedLayoutReference = createRefs.component2()
        val loginWithQrText: ConstrainedLayoutReference = createRefs.component3()
        val topSpacer: ConstrainedLayoutReference = createRefs.component4()
        val bottomSpacer: ConstrainedLayoutReference = createRefs.component5()
        val verticalLine: ConstrainedLayoutReference = createRefs.component6()
        val qrImage: ConstrainedLayoutReference = createRefs.component7()
        val codeBox: ConstrainedLayoutReference = createRefs.component8()
        val codeInstructions: ConstrainedLayoutReference = createRefs.component9()
        val loginButton: ConstrainedLayoutReference = createRefs.component10()
        val emailBox: ConstrainedLayoutReference = createRefs.component11()
        val emailText: ConstrainedLayoutReference = createRefs.component12()
        val progressBar: ConstrainedLayoutReference = createRefs.component13()
        with(scope) {
            // The logo and topSpacer are both constrained by the same ProfileTopConstraints
            // object. Because remember has no keys, that object is read once and kept for the
            // whole life of this composition.
            Logo(
                modifier = Modifier.constrainAs(logo, remember {
                    ProfileTopConstraints
                })
            )
            // The back button's constraint is remembered without keys, so it is fixed after the
            // first composition.
            BackButton(
                modifier = Modifier.constrainAs(backButton, remember {
                    UserScreenBackButtonConstraint
                })
            )
            // A 100.dp full-width band. The QR text and the email text are both placed against it.
            Spacer(
                Modifier
                    .height(100.dp)
                    .fillMaxWidth()
                    .constrainAs(topSpacer, remember { ProfileTopConstraints })
            )
            // A reference may point to an element declared further down, such as verticalLine
            // here. All constraints are resolved together when the layout measures, not in the
            // order they appear in this code.
            Text(
                text = stringResource(R.string.login_with_scan_qrcode),
                modifier = Modifier.constrainAs(
                    loginWithQrText, remember(topSpacer, verticalLine) {
                        // Keyed on topSpacer and verticalLine. After reset() the references come
                        // back the same, so this constraint object is built once and reused.
                        LoginWithScanConstraint(topSpacer, verticalLine)
                    })
            )
            // A 20.dp gap tied to the QR text. The vertical line is then placed against this gap.
            Spacer(
                Modifier
                    .height(20.dp)
                    .fillMaxWidth()
                    .constrainAs(bottomSpacer, remember(loginWithQrText) { SpacerBelowTextConstraint(loginWithQrText) })
            )
            // The divider between the QR column and the email column. qrImage, codeInstructions,
            // emailText and emailBox are all positioned using it.
            VerticalLine(
                Modifier.constrainAs(
                    verticalLine,
                    remember(bottomSpacer) { TextConstraint(bottomSpacer) })
            )
            // Placed using the divider. codeBox is then placed below this image.
            QrImage(
                Modifier.constrainAs(
                    qrImage,
                    remember(verticalLine) { QrImageConstraint(verticalLine) })
            )
            // Sits below qrImage, so moving the image also moves the code box and the instructions
            // under it.
            CodeBox(
                modifier = Modifier.constrainAs(codeBox, remember(qrImage) {
                    UserScreenBelowRefConstraint(qrImage)
                })
            )
            // Needs both codeBox and the divider, so its constraint is rebuilt only when one of
            // those references changes.
            CodeInstructions(
                Modifier.constrainAs(
                    codeInstructions,
                    remember(codeBox, verticalLine) {
                        UserScreenCodeBoxConstraint(codeBox, verticalLine)
                    })
            )
            // fillMaxWidth combined with TextAlign.Center centres the text inside whatever width
            // its constraint allows.
            Text(
                text = stringResource(R.string.login_with_email_or_mobile),
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(emailText, remember(topSpacer, verticalLine) {
                        LoginWithEmailConstraint(topSpacer, verticalLine)
                    }),
                textAlign = TextAlign.Center
            )
            // constrainAs comes before the padding. The constraint therefore places the whole
            // padded box, and the 65.dp top and 25.dp bottom padding are inside it.
            val emailBoxModifier = Modifier.constrainAs(emailBox, remember(emailText, verticalLine) {
                EmailTextConstraint(emailText, verticalLine)
            })
            // With propagateMinConstraints set to false, the text field keeps its own 350 by 55 dp
            // size instead of stretching to the box's minimum size.
            Box(modifier = emailBoxModifier.padding(top = 65.dp, bottom = 25.dp), propagateMinConstraints = false) {
                // The background is drawn in a rounded shape behind the field, and its outline
                // uses the background_24dp colour.
                OutlinedTextField(
                    modifier = Modifier
                        .width(350.dp)
                        .height(55.dp)
                        .background(
                            colorResource(R.color.background_03dp),
                            RoundedCornerShape(4.dp)
                        ),
                    value = userName.value,
                    onValueChange = remember(userName) {
                        // Keyed on the userName state object, not on its text. Typing does not
                        // create a new callback.
                        UserNameChangeCallback(userName)
                    },
                    singleLine = true,

                    // In code mode the input is hidden and entered on a numeric keypad.
                    visualTransformation = if (!codeVisible.value) {
                        // When codeVisible is false, plain text is shown with the default
                        // keyboard.
                        VisualTransformation.None
                    } else {
                        // When codeVisible is true, every character is masked. A new
                        // transformation is created on each composition in which codeVisible is
                        // true.
                        PasswordVisualTransformation()
                    },

                    keyboardOptions = if (!codeVisible.value) {
                        // The default keyboard options apply only while codeVisible is false.
                        KeyboardOptions.Default
                    } else {
                        // With ImeAction.Done, the keyboard shows a done action instead of moving
                        // focus to the next field.
                        KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done
                        )
                    },
                    textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.Center),
                    placeholder = { UserNamePlaceholder() },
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
            // The login button is placed below emailBox. The focusRequester is attached here so
            // the caller can move focus to the button.
            val loginButtonModifier = Modifier
                .constrainAs(loginButton, remember(emailBox) { LoginButtonConstraint(emailBox) })
                .clickable(onClick = remember(userName, isLoading, userViewModel, context) {
                    // The remember keys cover only four of the eight arguments. type,
                    // toastMessage, isError and showToast are the state objects captured when one
                    // of the keys last changed.
                    LoginClickCallback(userViewModel, context, userName, type, isLoading, toastMessage, isError, showToast)
                })
                .focusRequester(focusRequester)
                .focusable()
                .width(200.dp)
                .height(35.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(R.color.primary))
            // The button receives a LoginClickCallback through onClick and another through the
            // clickable in its modifier. Both are built from the same arguments.
            Button(
                colors = OutlinedButtonDefaults.colors(
                    containerColor = colorResource(R.color.primary),
                    contentColor = Color.White,
                    focusedContainerColor = colorResource(R.color.primary),
                    focusedContentColor = Color.White
                ),
                contentPadding = PaddingValues(2.dp),
                onClick = remember(userName, isLoading, userViewModel, context) {
                    // Built with the same keys and arguments as the callback in
                    // loginButtonModifier.
                    LoginClickCallback(userViewModel, context, userName, type, isLoading, toastMessage, isError, showToast)
                },
                modifier = loginButtonModifier
            ) {
                // The button content is only the label. Size, shape and background come from
                // loginButtonModifier.
                LoginButtonText()
            }
            // Composed only while loading. At other times nothing is bound to progressBar and its
            // constraint is not applied.
            if (isLoading.value) {
                // A 48.dp spinner with a 4.dp stroke. It is shown only while isLoading is true and
                // is placed by CoverParentBoundsConstraints.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .constrainAs(progressBar, remember { CoverParentBoundsConstraints }),
                    color = Color.White,
                    strokeWidth = 4.dp
                )
            }
        }
        // SideEffect runs after every composition that is applied. The sender object is remembered
        // by scope and channel, so a change to start or end alone does not replace it.
        SideEffect(remember(scope, channel) {
            // Receives the scope together with the start and end states and the channel, so that
            // ConstraintSet values can be passed on through the channel once the content has
            // composed.
            ConstraintSetSender(
                scope,
                start,
                end,
                channel
            )
        })
    }

}
