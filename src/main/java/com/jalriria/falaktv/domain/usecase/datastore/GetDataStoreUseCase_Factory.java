/*
 * Creates GetDataStoreUseCase objects by passing a DataStoreRepository, resolved from the stored
 * provider, straight to the constructor. create() wraps the provider, get() resolves it per call,
 * and newInstance does the construction.
 */
package com.jalriria.falaktv.domain.usecase.datastore;

import com.jalriria.falaktv.domain.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDataStoreUseCase_Factory implements Factory<GetDataStoreUseCase> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public GetDataStoreUseCase_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public GetDataStoreUseCase get() {
    // Each call creates a fresh GetDataStoreUseCase; only the repository may be shared, depending
    // on its provider.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static GetDataStoreUseCase_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new GetDataStoreUseCase_Factory(dataStoreRepositoryProvider);
  }

  public static GetDataStoreUseCase newInstance(DataStoreRepository dataStoreRepository) {
    return new GetDataStoreUseCase(dataStoreRepository);
  }
}
