/*
 * Registers UserViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * adds the UserViewModel instance to the HiltViewModelMap map under UserViewModel.class. KeyModule
 * adds the same class key, mapped to true, to the key set. Both use @ClassKey, so the two entries
 * line up.
 */
package com.jalriria.falaktv.presentaion.user;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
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
    @ClassKey(UserViewModel.class)
    public abstract ViewModel binds(UserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static, so Dagger can call it without an instance of the module, whose
     * constructor is private.
     */
    @Provides
    @HiltViewModelMap.KeySet
    @IntoMap
    @ClassKey(UserViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
