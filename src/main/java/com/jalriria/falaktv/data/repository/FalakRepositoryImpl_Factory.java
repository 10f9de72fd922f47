/*
 * Builds FalakRepositoryImpl objects for Dagger, resolving a FalakApi from its provider on each
 * get() and passing it to the constructor through newInstance.
 */
package com.jalriria.falaktv.data.repository;

import com.jalriria.falaktv.data.remote.FalakApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FalakRepositoryImpl_Factory implements Factory<FalakRepositoryImpl> {
  private final Provider<FalakApi> apiProvider;

  public FalakRepositoryImpl_Factory(Provider<FalakApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FalakRepositoryImpl get() {
    // Each call makes a new repository, because the factory keeps no instance.
    return newInstance(apiProvider.get());
  }

  public static FalakRepositoryImpl_Factory create(Provider<FalakApi> apiProvider) {
    return new FalakRepositoryImpl_Factory(apiProvider);
  }

  public static FalakRepositoryImpl newInstance(FalakApi api) {
    return new FalakRepositoryImpl(api);
  }
}
