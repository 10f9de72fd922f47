package com.jalriria.falaktv.presentaion.change_language;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeLanguageViewModel_HiltModules {
  private ChangeLanguageViewModel_HiltModules() {
  }

  /**
   * The boolean value carries no data; the entry only records that this view model has a key.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangeLanguageViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key must match KeyModule's so both map entries refer to the same view model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChangeLanguageViewModel.class)
    public abstract ViewModel binds(ChangeLanguageViewModel viewModel);
  }
}
