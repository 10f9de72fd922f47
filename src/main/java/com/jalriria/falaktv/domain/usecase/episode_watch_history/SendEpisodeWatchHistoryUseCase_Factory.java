/*
 * Creates SendEpisodeWatchHistoryUseCase instances for Dagger by pairing a stored FalakRepository
 * provider with a direct constructor call; get() goes through the provider, while newInstance
 * takes a repository the caller already holds.
 */
package com.jalriria.falaktv.domain.usecase.episode_watch_history;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEpisodeWatchHistoryUseCase_Factory implements Factory<SendEpisodeWatchHistoryUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public SendEpisodeWatchHistoryUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendEpisodeWatchHistoryUseCase get() {
    // Every call builds a new use case object, since nothing here caches the result.
    return newInstance(repositoryProvider.get());
  }

  public static SendEpisodeWatchHistoryUseCase_Factory create(
      Provider<FalakRepository> repositoryProvider) {
    return new SendEpisodeWatchHistoryUseCase_Factory(repositoryProvider);
  }

  public static SendEpisodeWatchHistoryUseCase newInstance(FalakRepository repository) {
    return new SendEpisodeWatchHistoryUseCase(repository);
  }
}
