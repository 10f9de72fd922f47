/*
 * Each call takes a raw constraint set from the scope's container. The first call puts that
 * snapshot in both the start and end states. Once both states are non-null, later snapshots go to
 * the channel and the states are left as they are.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.jalriria.falaktv.presentaion.user

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class ConstraintSetSender(
    private val scope: ConstraintLayoutScope,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val channel: Channel<ConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val set = RawConstraintSet(
            scope.containerObject.clone()
        )
        // Once both states are set, further changes go through the channel
        if (start.value != null && end.value != null) {
            // trySend does not suspend. If the channel cannot take the set, this snapshot is
            // dropped.
            channel.trySend(set)
        } else {
            start.value = set
            // End gets the same instance as start, so the two begin identical.
            end.value = start.value
        }
    }
}
