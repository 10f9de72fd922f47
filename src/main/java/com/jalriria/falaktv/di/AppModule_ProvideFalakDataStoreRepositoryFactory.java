/*
 * Supplies the DataStoreRepository interface binding by passing a resolved PreferencesDataStore to
 * AppModule.INSTANCE.provideFalakDataStoreRepository. DataStoreRepositoryImpl_Factory builds the
 * concrete class directly, whereas this factory yields whatever implementation the module method
 * returns, typed as the interface.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.data.local.PreferencesDataStore;
import com.jalriria.falaktv.domain.repository.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFalakDataStoreRepositoryFactory implements Factory<DataStoreRepository> {
  private final Provider<PreferencesDataStore> preferencesDataStoreProvider;

  public AppModule_ProvideFalakDataStoreRepositoryFactory(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    this.preferencesDataStoreProvider = preferencesDataStoreProvider;
  }

  @Override
  public DataStoreRepository get() {
    // The store is looked up at call time, so each get() uses whatever the store provider returns
    // at that moment.
    return provideFalakDataStoreRepository(preferencesDataStoreProvider.get());
  }

  public static AppModule_ProvideFalakDataStoreRepositoryFactory create(
      Provider<PreferencesDataStore> preferencesDataStoreProvider) {
    return new AppModule_ProvideFalakDataStoreRepositoryFactory(preferencesDataStoreProvider);
  }

  public static DataStoreRepository provideFalakDataStoreRepository(
      PreferencesDataStore preferencesDataStore) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFalakDataStoreRepository(preferencesDataStore));
  }
}
