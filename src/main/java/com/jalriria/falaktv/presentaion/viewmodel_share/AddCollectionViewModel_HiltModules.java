package com.jalriria.falaktv.presentaion.viewmodel_share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddCollectionViewModel_HiltModules {
  private AddCollectionViewModel_HiltModules() {
  }

  /**
   * Abstract module with a private constructor, so it is never instantiated.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keys the entry by class name, so AddCollectionViewModel is loaded only on lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddCollectionViewModel.class)
    public abstract ViewModel binds(AddCollectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddCollectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
