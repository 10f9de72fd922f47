/*
 * Supplies ReadDataStoreUseCase to the dependency graph by handing a DataStoreRepository to
 * AppModule's shared INSTANCE. get() pulls the repository from the stored provider and routes it
 * through the static provide method, where a null result from the module fails with an exception
 * instead of being injected.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.DataStoreRepository;
import com.jalriria.falaktv.domain.usecase.datastore.ReadDataStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideReadDataStoreUseCaseFactory implements Factory<ReadDataStoreUseCase> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public AppModule_ProvideReadDataStoreUseCaseFactory(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public ReadDataStoreUseCase get() {
    return provideReadDataStoreUseCase(dataStoreRepositoryProvider.get());
  }

  public static AppModule_ProvideReadDataStoreUseCaseFactory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new AppModule_ProvideReadDataStoreUseCaseFactory(dataStoreRepositoryProvider);
  }

  public static ReadDataStoreUseCase provideReadDataStoreUseCase(
      DataStoreRepository dataStoreRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null use case from this path.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReadDataStoreUseCase(dataStoreRepository));
  }
}
