/*
 * Supplies GetLoginUseCase by resolving a FalakRepository and passing it to
 * AppModule.INSTANCE.provideLoginUseCase, returning the result only if it is non-null. The factory
 * holds only the provider, so it keeps no state between calls.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.login.GetLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginUseCaseFactory implements Factory<GetLoginUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideLoginUseCaseFactory(Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public GetLoginUseCase get() {
    return provideLoginUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideLoginUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideLoginUseCaseFactory(falakRepositoryProvider);
  }

  public static GetLoginUseCase provideLoginUseCase(FalakRepository falakRepository) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginUseCase(falakRepository));
  }
}
