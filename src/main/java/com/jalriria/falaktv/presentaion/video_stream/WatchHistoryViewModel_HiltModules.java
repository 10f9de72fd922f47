package com.jalriria.falaktv.presentaion.video_stream;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two modules; the private constructor keeps it from being instantiated.
 */
public final class WatchHistoryViewModel_HiltModules {
  private WatchHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry, keyed lazily by class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WatchHistoryViewModel.class)
    public abstract ViewModel binds(WatchHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This entry records the key; its value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WatchHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
