/*
 * Builds DataStoreRepositoryImpl objects for Dagger from a PreferencesDataStore supplied through a
 * Provider. get() resolves the store and hands it to newInstance, which runs the constructor;
 * create wraps a provider in a new factory.
 */
package com.jalriria.falaktv.data.repository;

import com.jalriria.falaktv.data.local.PreferencesDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreRepositoryImpl_Factory implements Factory<DataStoreRepositoryImpl> {
  /**
   * Held as a Provider so the store is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  public DataStoreRepositoryImpl_Factory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public DataStoreRepositoryImpl get() {
    // Each call constructs a new repository, because the factory keeps no instance.
    return newInstance(preferencesDataStoreProvider.get());
  }

  public static DataStoreRepositoryImpl_Factory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new DataStoreRepositoryImpl_Factory(preferencesDataStoreProvider);
  }

  public static DataStoreRepositoryImpl newInstance(PreferencesDataStore preferencesDataStore) {
    return new DataStoreRepositoryImpl(preferencesDataStore);
  }
}
