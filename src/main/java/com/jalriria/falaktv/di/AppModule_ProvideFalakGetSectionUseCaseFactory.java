/*
 * Supplies GetSectionUseCase to Dagger: get() resolves a FalakRepository, and the static
 * provideFalakGetSectionUseCase hands it to AppModule.INSTANCE and rejects a null result. The
 * static form lets callers that already hold a repository skip the provider.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.section.GetSectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFalakGetSectionUseCaseFactory implements Factory<GetSectionUseCase> {
  /**
   * Kept as a Provider so the repository is resolved on each get() call rather than at
   * construction.
   */
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideFalakGetSectionUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public GetSectionUseCase get() {
    return provideFalakGetSectionUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideFalakGetSectionUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideFalakGetSectionUseCaseFactory(falakRepositoryProvider);
  }

  public static GetSectionUseCase provideFalakGetSectionUseCase(FalakRepository falakRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFalakGetSectionUseCase(falakRepository));
  }
}
