/*
 * Supplies the FalakRepository interface by passing a resolved FalakApi to
 * AppModule.INSTANCE.provideFalakRepository. Its type links the API factory to the use-case
 * factories that each take a FalakRepository, such as those for episodes, pages, sections, login
 * and watch history.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.data.remote.FalakApi;
import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFalakRepositoryFactory implements Factory<FalakRepository> {
  private final Provider<FalakApi> falakApiProvider;

  public AppModule_ProvideFalakRepositoryFactory(Provider<FalakApi> falakApiProvider) {
    this.falakApiProvider = falakApiProvider;
  }

  @Override
  public FalakRepository get() {
    return provideFalakRepository(falakApiProvider.get());
  }

  public static AppModule_ProvideFalakRepositoryFactory create(
      Provider<FalakApi> falakApiProvider) {
    return new AppModule_ProvideFalakRepositoryFactory(falakApiProvider);
  }

  public static FalakRepository provideFalakRepository(FalakApi falakApi) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFalakRepository(falakApi));
  }
}
