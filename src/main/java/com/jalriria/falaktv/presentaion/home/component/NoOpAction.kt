/*
 * Shared do-nothing handler for places that need a non-null action.
 */
package com.jalriria.falaktv.presentaion.home.component

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
