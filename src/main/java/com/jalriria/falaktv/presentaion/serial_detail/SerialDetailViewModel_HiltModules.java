/*
 * Adds SerialDetailViewModel to Hilt's view-model maps. BindsModule binds the class key to the
 * injected instance. KeyModule enters the same class key into the key set with a true marker, so
 * both maps agree on the key.
 */
package com.jalriria.falaktv.presentaion.serial_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class SerialDetailViewModel_HiltModules {
  /**
   * The constructor is private, so the class cannot be instantiated; it exists only to hold the
   * nested modules.
   */
  private SerialDetailViewModel_HiltModules() {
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
    @ClassKey(SerialDetailViewModel.class)
    public abstract ViewModel binds(SerialDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(SerialDetailViewModel.class)
    public static boolean provide() {
      // The value is a presence marker; lookups rely on the ClassKey, not on this boolean.
      return true;
    }
  }
}
