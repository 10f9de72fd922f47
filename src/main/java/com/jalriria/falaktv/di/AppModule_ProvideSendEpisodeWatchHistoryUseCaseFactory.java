/*
 * Supplies SendEpisodeWatchHistoryUseCase objects built by AppModule.INSTANCE from a
 * FalakRepository. The factory keeps only the repository provider; each get() call resolves it and
 * goes through the static provide method, which callers may also invoke directly with a repository
 * they already hold.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.episode_watch_history.SendEpisodeWatchHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSendEpisodeWatchHistoryUseCaseFactory implements Factory<SendEpisodeWatchHistoryUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideSendEpisodeWatchHistoryUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public SendEpisodeWatchHistoryUseCase get() {
    return provideSendEpisodeWatchHistoryUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideSendEpisodeWatchHistoryUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideSendEpisodeWatchHistoryUseCaseFactory(falakRepositoryProvider);
  }

  public static SendEpisodeWatchHistoryUseCase provideSendEpisodeWatchHistoryUseCase(
      FalakRepository falakRepository) {
    // A null returned by the module method raises an exception rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSendEpisodeWatchHistoryUseCase(falakRepository));
  }
}
