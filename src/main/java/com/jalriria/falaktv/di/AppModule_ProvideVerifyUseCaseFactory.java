/*
 * Supplies GetVerifyUseCase to the graph through AppModule.INSTANCE.provideVerifyUseCase, feeding
 * it a FalakRepository taken from the stored provider. get() delegates to the static method, which
 * throws on a null result.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.verify.GetVerifyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVerifyUseCaseFactory implements Factory<GetVerifyUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideVerifyUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public GetVerifyUseCase get() {
    // Repository lookup happens here, once per get() call, not when the factory is constructed.
    return provideVerifyUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideVerifyUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideVerifyUseCaseFactory(falakRepositoryProvider);
  }

  public static GetVerifyUseCase provideVerifyUseCase(FalakRepository falakRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVerifyUseCase(falakRepository));
  }
}
