/*
 * Supplies EpisodeListUseCase to Dagger by resolving a FalakRepository and passing it to
 * AppModule.INSTANCE.provideEpisodeListUseCase. get() resolves the dependency, and the static
 * method does the call and the null check; it can also be used without a factory.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.episode_list.EpisodeListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEpisodeListUseCaseFactory implements Factory<EpisodeListUseCase> {
  /**
   * Resolved again on each get() call rather than stored.
   */
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideEpisodeListUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public EpisodeListUseCase get() {
    return provideEpisodeListUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideEpisodeListUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideEpisodeListUseCaseFactory(falakRepositoryProvider);
  }

  public static EpisodeListUseCase provideEpisodeListUseCase(FalakRepository falakRepository) {
    // A null from the module method raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEpisodeListUseCase(falakRepository));
  }
}
