/*
 * Supplies the constant true from ControlScreenViewModel_HiltModules.KeyModule as a Dagger Factory
 * of Boolean. create returns one shared instance. Both get and provide delegate to
 * KeyModule.provide, so every call yields true.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share;

import dagger.internal.Factory;

public final class ControlScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ControlScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ControlScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on the first create call, so INSTANCE is built lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final ControlScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ControlScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
