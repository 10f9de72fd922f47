/*
 * Provides SendWatchHistoryUseCase for injection by asking AppModule.INSTANCE to build it from a
 * FalakRepository. get() resolves the repository provider and funnels it through the static
 * provide method, so the factory path and direct static calls share the same null check.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.watch_history.SendWatchHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSendWatchHistoryUseCaseFactory implements Factory<SendWatchHistoryUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideSendWatchHistoryUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public SendWatchHistoryUseCase get() {
    return provideSendWatchHistoryUseCase(falakRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is resolved until get() runs.
   */
  public static AppModule_ProvideSendWatchHistoryUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideSendWatchHistoryUseCaseFactory(falakRepositoryProvider);
  }

  public static SendWatchHistoryUseCase provideSendWatchHistoryUseCase(
      FalakRepository falakRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSendWatchHistoryUseCase(falakRepository));
  }
}
