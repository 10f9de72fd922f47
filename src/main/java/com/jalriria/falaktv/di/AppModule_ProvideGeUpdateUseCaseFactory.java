/*
 * Supplies GetCheckUpdateUseCase by resolving a FalakRepository and passing it to
 * AppModule.INSTANCE.provideGeUpdateUseCase. The same use case type is also an input of
 * AppModule_ProvideCategoryRepositoryFactory.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.update.GetCheckUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeUpdateUseCaseFactory implements Factory<GetCheckUpdateUseCase> {
  /**
   * Resolved at each get() call, not when the factory is built.
   */
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideGeUpdateUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public GetCheckUpdateUseCase get() {
    return provideGeUpdateUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideGeUpdateUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideGeUpdateUseCaseFactory(falakRepositoryProvider);
  }

  public static GetCheckUpdateUseCase provideGeUpdateUseCase(FalakRepository falakRepository) {
    // A null from the module produces a NullPointerException here, so consumers of
    // GetCheckUpdateUseCase never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGeUpdateUseCase(falakRepository));
  }
}
