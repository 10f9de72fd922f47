/*
 * Registers WatchHistoryViewModel with Hilt's view-model lookup. BindsModule puts the view model
 * into the HiltViewModelMap map. KeyModule adds the same WatchHistoryViewModel.class key, mapped
 * to the constant true, to the HiltViewModelMap.KeySet map. Neither module can be instantiated,
 * because both constructors are private.
 */
package com.jalriria.falaktv.presentaion.video_stream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class WatchHistoryViewModel_HiltModules {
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

    /**
     * The method is static and always returns true, so Dagger calls it without creating KeyModule.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(WatchHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
