/*
 * Hands KeyModule's key-set entry to Dagger as a Factory<Boolean>. get() boxes the result of
 * provide(), which forwards to KeyModule.provide().
 */
package com.jalriria.falaktv.presentaion.my_pages;

import dagger.internal.Factory;

public final class WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, since the factory holds no state. The holder class
    // delays building it until the first create() call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WatchHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
