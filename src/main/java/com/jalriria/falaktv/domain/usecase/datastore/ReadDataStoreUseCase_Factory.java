/*
 * Produces ReadDataStoreUseCase by constructing it directly from a DataStoreRepository taken from
 * the held provider, a separate route from the AppModule factory that also yields this type. get()
 * defers to newInstance, which callers can use without a provider.
 */
package com.jalriria.falaktv.domain.usecase.datastore;

import com.jalriria.falaktv.domain.repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadDataStoreUseCase_Factory implements Factory<ReadDataStoreUseCase> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public ReadDataStoreUseCase_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public ReadDataStoreUseCase get() {
    // A new use case object results from every call.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static ReadDataStoreUseCase_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new ReadDataStoreUseCase_Factory(dataStoreRepositoryProvider);
  }

  public static ReadDataStoreUseCase newInstance(DataStoreRepository dataStoreRepository) {
    return new ReadDataStoreUseCase(dataStoreRepository);
  }
}
