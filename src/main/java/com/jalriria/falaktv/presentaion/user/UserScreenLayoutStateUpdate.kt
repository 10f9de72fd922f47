/*
 * Callback that wraps the ConstraintLayout scope's container object in a RawConstraintSet each
 * time it runs. On the first run it seeds both the start and end states with that one set. After
 * that, new sets are offered to the channel instead of being written to state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.jalriria.falaktv.presentaion.user

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class UserScreenLayoutStateUpdate(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>,
) : () -> Unit {

    override fun invoke() {
        val rawConstraintSet = RawConstraintSet(scope.containerObject.clone())

        // Once both states hold a set, later changes go through the channel
        if (start.value != null && end.value != null) {

            // trySend never suspends, so if the channel is full or closed, this set is dropped.
            channel.trySend(rawConstraintSet)

        } else {
            start.value = rawConstraintSet
            // end refers to the same instance as start, so until a channel update arrives both
            // states describe the same constraints.
            end.value = start.value
        }
    }

}
