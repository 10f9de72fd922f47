/*
 * Registers ChangeLanguageViewModel with Hilt through two Dagger modules: KeyModule puts its class
 * into the view model key set, and BindsModule enters the same class key into the view model map,
 * bound as a ViewModel.
 */
package com.jalriria.falaktv.presentaion.change_language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class ChangeLanguageViewModel_HiltModules {
  /**
   * Private constructors here and in both modules block instantiation; the modules' bindings are
   * static or abstract, so no module instance is ever needed.
   */
  private ChangeLanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides

    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(ChangeLanguageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @HiltViewModelMap
    @IntoMap
    @ClassKey(ChangeLanguageViewModel.class)
    public abstract ViewModel binds(ChangeLanguageViewModel viewModel);
  }
}
