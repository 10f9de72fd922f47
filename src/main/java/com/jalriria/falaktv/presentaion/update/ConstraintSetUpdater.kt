/*
 * Takes a snapshot of a ConstraintLayout scope's constraints each time this no-argument function
 * is invoked. The first snapshot fills both the start and end states; after that, each new
 * snapshot is offered to the channel instead. The suppressions permit use of library members that
 * are not normally visible, such as containerObject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.jalriria.falaktv.presentaion.update

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    override fun invoke() {
        // Cloning keeps later edits to the scope's container from changing this snapshot.
        val currentSet = RawConstraintSet(scope.containerObject.clone())
        val startState = start.value
        val endState = end.value
        // The first set becomes both start and end; later sets are sent through the channel.
        if (startState == null || endState == null) {
            start.value = currentSet
            end.value = start.value
        } else {
            // trySend never suspends; if the channel is full or closed, this snapshot is dropped
            // silently.
            channel.trySend(currentSet)
        }
    }

}
