/*
 * Provides SendWatchHistoryUseCase to Dagger; the factory holds a FalakRepository provider, and
 * get() combines a provider lookup with newInstance, which builds the use case directly from a
 * repository.
 */
package com.jalriria.falaktv.domain.usecase.watch_history;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendWatchHistoryUseCase_Factory implements Factory<SendWatchHistoryUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public SendWatchHistoryUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendWatchHistoryUseCase get() {
    // No caching occurs, so two get() calls return two distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static SendWatchHistoryUseCase_Factory create(
      Provider<FalakRepository> repositoryProvider) {
    return new SendWatchHistoryUseCase_Factory(repositoryProvider);
  }

  public static SendWatchHistoryUseCase newInstance(FalakRepository repository) {
    return new SendWatchHistoryUseCase(repository);
  }
}
