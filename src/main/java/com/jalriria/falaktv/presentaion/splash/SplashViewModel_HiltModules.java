/*
 * Adds SplashViewModel to Hilt's view-model maps through two modules. BindsModule binds the class
 * key to the injected instance. KeyModule records the same class key in the key set with a true
 * marker.
 */
package com.jalriria.falaktv.presentaion.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class SplashViewModel_HiltModules {
  /**
   * The constructor is private, so the outer class only namespaces BindsModule and KeyModule and
   * is never created.
   */
  private SplashViewModel_HiltModules() {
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
    @ClassKey(SplashViewModel.class)
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(SplashViewModel.class)
    public static boolean provide() {
      // The key-set entry is keyed by class; the boolean only marks presence.
      return true;
    }
  }
}
