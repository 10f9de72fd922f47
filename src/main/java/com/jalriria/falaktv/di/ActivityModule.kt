/*
 * Declares an empty Dagger module that contributes no bindings as shown.
 */
package com.jalriria.falaktv.di

import dagger.Module

@Module
object ActivityModule
