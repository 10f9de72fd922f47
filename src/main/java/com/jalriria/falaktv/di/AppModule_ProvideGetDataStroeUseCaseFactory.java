/*
 * Supplies GetDataStoreUseCase by resolving a DataStoreRepository and passing it to
 * AppModule.INSTANCE.provideGetDataStroeUseCase. Going by the inputs of the factories here, the
 * chain runs from Context to PreferencesDataStore to DataStoreRepository and then to this use
 * case, with each step drawn from its own provider.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.DataStoreRepository;
import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGetDataStroeUseCaseFactory implements Factory<GetDataStoreUseCase> {
  /**
   * The interface type is requested, so whatever the DataStoreRepository binding supplies is used
   * here.
   */
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public AppModule_ProvideGetDataStroeUseCaseFactory(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public GetDataStoreUseCase get() {
    return provideGetDataStroeUseCase(dataStoreRepositoryProvider.get());
  }

  public static AppModule_ProvideGetDataStroeUseCaseFactory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new AppModule_ProvideGetDataStroeUseCaseFactory(dataStoreRepositoryProvider);
  }

  public static GetDataStoreUseCase provideGetDataStroeUseCase(
      DataStoreRepository dataStoreRepository) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetDataStroeUseCase(dataStoreRepository));
  }
}
