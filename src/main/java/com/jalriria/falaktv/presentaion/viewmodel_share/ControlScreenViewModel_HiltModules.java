/*
 * Registers ControlScreenViewModel with Hilt's view-model lookup. BindsModule adds the view model
 * to the HiltViewModelMap map under its class. KeyModule maps the same class key to the constant
 * true in the HiltViewModelMap.KeySet map. Private constructors keep both modules from being
 * instantiated.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class ControlScreenViewModel_HiltModules {
  private ControlScreenViewModel_HiltModules() {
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
    @ClassKey(ControlScreenViewModel.class)
    public abstract ViewModel binds(ControlScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static and returns the fixed value true for the ControlScreenViewModel.class
     * key.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(ControlScreenViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
