/*
 * Registers UpdateViewModel with Hilt's view-model lookup. BindsModule maps the class key to the
 * instance binding. KeyModule adds the same key to the key-set map with a true marker.
 */
package com.jalriria.falaktv.presentaion.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class UpdateViewModel_HiltModules {
  /**
   * The constructor is private, so this class serves only as a container for its two nested
   * modules.
   */
  private UpdateViewModel_HiltModules() {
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
    @ClassKey(UpdateViewModel.class)
    public abstract ViewModel binds(UpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(UpdateViewModel.class)
    public static boolean provide() {
      // The map entry's ClassKey carries the meaning; true simply marks that the key is present.
      return true;
    }
  }
}
