/*
 * Registers WatchHistoryViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the class key to the injected instance. KeyModule puts the same class key into
 * a separate key-set map with a marker value.
 */
package com.jalriria.falaktv.presentaion.my_pages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class WatchHistoryViewModel_HiltModules {
  /**
   * The constructor is private, so this outer class is never instantiated; it only groups the two
   * nested modules.
   */
  private WatchHistoryViewModel_HiltModules() {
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
    @ClassKey(WatchHistoryViewModel.class)
    public abstract ViewModel binds(WatchHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(WatchHistoryViewModel.class)
    public static boolean provide() {
      // Only the map key carries meaning here; the true value just marks that the class is
      // present.
      return true;
    }
  }
}
