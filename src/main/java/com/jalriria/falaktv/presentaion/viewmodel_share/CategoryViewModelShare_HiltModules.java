package com.jalriria.falaktv.presentaion.viewmodel_share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CategoryViewModelShare_HiltModules {
  private CategoryViewModelShare_HiltModules() {
  }

  /**
   * Abstract module with a private constructor, so it is never instantiated.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keys the entry by class name, so CategoryViewModelShare is loaded only on lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CategoryViewModelShare.class)
    public abstract ViewModel binds(CategoryViewModelShare vm);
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
    @LazyClassKey(CategoryViewModelShare.class)
    public static boolean provide() {
      return true;
    }
  }
}
