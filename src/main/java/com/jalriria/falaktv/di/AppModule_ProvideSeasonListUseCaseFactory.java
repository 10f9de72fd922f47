/*
 * Builds SeasonListUseCase for injection: get() resolves a FalakRepository from its provider and
 * passes it to provideSeasonListUseCase, which delegates to AppModule.INSTANCE and rejects a null
 * return with an exception.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.season_list.SeasonListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSeasonListUseCaseFactory implements Factory<SeasonListUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideSeasonListUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public SeasonListUseCase get() {
    // The repository is fetched from the provider on every call, so the scoping of that provider
    // decides whether a repository instance is shared.
    return provideSeasonListUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideSeasonListUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideSeasonListUseCaseFactory(falakRepositoryProvider);
  }

  public static SeasonListUseCase provideSeasonListUseCase(FalakRepository falakRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSeasonListUseCase(falakRepository));
  }
}
