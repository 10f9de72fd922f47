/*
 * Draws a 250dp profile panel that shows the user's name and email above a manage-profile row, an
 * exit-account row and a version line. A Hilt-provided UserViewModel supplies three profile state
 * flows, which are collected as Compose state, and a one-time effect asks it to load the id, email
 * and user name. Each Text that reads a collected value recomposes when its flow emits, so the
 * panel first shows the flows' current values and updates as loading finishes. The lower rows are
 * laid out by a ConstraintLayout chain that hangs from the version label.
 */
package com.jalriria.falaktv.presentaion.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.Text
import com.jalriria.falaktv.R

@Composable
fun ProfileScreen(
    modifier: Modifier
) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so the loaded
    // state outlives recomposition for as long as that owner lives.
    val viewModel: UserViewModel = hiltViewModel()
    // collectAsState without an initial argument is only available on a StateFlow, so each value
    // starts at the flow's current value instead of a separate default.
    val stateProfileId = viewModel.stateProfileId.collectAsState()
    val stateProfileUserName = viewModel.stateProfileUserName.collectAsState()
    val stateProfileEmail = viewModel.stateProfileEmail.collectAsState()

    // Load the profile data once when the screen enters composition
    LaunchedEffect(key1 = Unit, block = {
        viewModel.getProfileId()
        viewModel.getProfileEmail()
        viewModel.getProfileUserName()
    })
        // The caller's modifier comes first, so any size it sets constrains this panel before
        // width asks for 250dp.
        Box(
        modifier = modifier
            .width(250.dp).background(colorResource(id = R.color.background_03dp))
    ) {
            Column(modifier = Modifier.fillMaxSize()) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val (boxProfile, profileManage, exitAccount, versionLabel, versionNumber) = createRefs()
                    // The constraint block is empty, so ConstraintLayout places the profile card
                    // at its top-start corner.
                    Box(modifier = Modifier
                        .constrainAs(boxProfile) {}
                        .padding(10.dp)) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(id = R.color.background_24dp))
                                .padding(5.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_logo),
                                contentDescription = ""
                            )
                            Text(text = stateProfileUserName.value)
                            Text(text = stateProfileEmail.value)
                        }
                    }
                    // This row is linked only by its bottom to exitAccount's top, and
                    // exitAccount's bottom is linked to versionLabel's top. The rows therefore
                    // stack upward from the version label, and reordering or dropping a link moves
                    // every row above it.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(profileManage) {
                                bottom.linkTo(exitAccount.top)
                            },
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // scale changes only how the icon is drawn, not how it is measured, so
                            // it appears at half size while still taking its full size in the row.
                            Image(
                                painter = painterResource(id = R.drawable.ic_profile_manage),
                                contentDescription = "",
                                modifier = Modifier.scale(.5f,.5f)
                            )
                            Text(text = stringResource(id = R.string.title_manage_profile))
                        }

                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(exitAccount) {
                                bottom.linkTo(versionLabel.top)
                            },
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_exit_account),
                                contentDescription = "",
                                modifier = Modifier.scale(.5f,.5f)
                            )
                            Text(text = stringResource(id = R.string.title_exit_account))
                        }

                    }
                    Text(
                        text = stringResource(id = R.string.label_version),
                        modifier = Modifier.constrainAs(versionLabel, BottomStartConstraints))
                    // The version number is a literal here rather than a resource, so changing it
                    // means editing this line.
                    Text(
                        text = "1.0.2.3.5.5", modifier = Modifier
                            .constrainAs(versionNumber, BottomEndConstraints))
                }
            }

    }
}
