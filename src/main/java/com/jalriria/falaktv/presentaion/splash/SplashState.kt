/*
 * Splash UI state whose defaults mean loading, with no error, navigation or message.
 */
package com.jalriria.falaktv.presentaion.splash

data class SplashState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val navigateToMain: Boolean = false,
    val message: String? = null,
)
