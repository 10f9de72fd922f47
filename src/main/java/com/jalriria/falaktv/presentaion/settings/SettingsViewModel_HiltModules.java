/*
 * Registers SettingsViewModel with Hilt's view-model lookup. BindsModule maps the class key to the
 * instance binding. KeyModule lists the same key in the key-set map with a true marker.
 */
package com.jalriria.falaktv.presentaion.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class SettingsViewModel_HiltModules {
  /**
   * The constructor is private, so nothing outside can instantiate this holder; only its nested
   * modules are used.
   */
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into Hilt's ViewModel map, keyed by its class.
     */
    @Binds
    @HiltViewModelMap
    @IntoMap
    @ClassKey(SettingsViewModel.class)
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(SettingsViewModel.class)
    public static boolean provide() {
      // Only the ClassKey of this entry is meaningful; the returned true just marks membership.
      return true;
    }
  }
}
