/*
 * Builds ControlScreenViewModel objects, which take no dependencies. Because the factory holds no
 * providers, create returns one shared factory from the holder class. Each get call still builds a
 * new view model through newInstance.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share;

import dagger.internal.Factory;

public final class ControlScreenViewModel_Factory implements Factory<ControlScreenViewModel> {
  @Override
  public ControlScreenViewModel get() {
    return newInstance();
  }

  public static ControlScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ControlScreenViewModel newInstance() {
    return new ControlScreenViewModel();
  }

  /**
   * Lazy holder. INSTANCE is created when create first reads it, once and thread-safely, by JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    private static final ControlScreenViewModel_Factory INSTANCE = new ControlScreenViewModel_Factory();
  }
}
