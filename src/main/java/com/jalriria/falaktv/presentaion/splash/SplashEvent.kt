/*
 * Sealed splash event type whose single case asks for navigation to main.
 */
package com.jalriria.falaktv.presentaion.splash

sealed class SplashEvent {
    object NavigateToMain : SplashEvent()
}
