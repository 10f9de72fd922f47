package com.jalriria.falaktv.presentaion.serial_detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SerialDetailViewModel_HiltModules {
  private SerialDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map under a class-name key, so the map is built
     * without loading the class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SerialDetailViewModel.class)
    public abstract ViewModel binds(SerialDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This map entry exists only to record the key, so its Boolean value is fixed at true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SerialDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
