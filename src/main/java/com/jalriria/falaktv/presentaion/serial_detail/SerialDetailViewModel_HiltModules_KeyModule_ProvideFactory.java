/*
 * Wraps SerialDetailViewModel's KeyModule entry in a Factory<Boolean>. get() and the static
 * provide() both end in KeyModule.provide(), which returns true.
 */
package com.jalriria.falaktv.presentaion.serial_detail;

import dagger.internal.Factory;

public final class SerialDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SerialDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets one stateless instance. The nested holder class creates it lazily on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SerialDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SerialDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SerialDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
