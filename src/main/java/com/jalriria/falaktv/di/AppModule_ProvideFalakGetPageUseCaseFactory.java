/*
 * Supplies GetPageUseCase by resolving a FalakRepository and passing it to
 * AppModule.INSTANCE.provideFalakGetPageUseCase. Its type is one of the two inputs that
 * AppModule_ProvideCategoryRepositoryFactory asks for.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.category.GetPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFalakGetPageUseCaseFactory implements Factory<GetPageUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideFalakGetPageUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public GetPageUseCase get() {
    return provideFalakGetPageUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideFalakGetPageUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideFalakGetPageUseCaseFactory(falakRepositoryProvider);
  }

  public static GetPageUseCase provideFalakGetPageUseCase(FalakRepository falakRepository) {
    // A null from the module is turned into a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFalakGetPageUseCase(falakRepository));
  }
}
