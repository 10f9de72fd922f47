/*
 * Marks App as the Hilt application; Hilt_App injects it on creation.
 */
package com.jalriria.falaktv.base

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
