/*
 * Supplies GetWatchHistoryUseCase by passing a FalakRepository from its provider to
 * AppModule.INSTANCE.provideGetWatchHistoryUseCase and null-checking the result. get() is the path
 * used for injection, and the static method offers the same construction to callers that already
 * hold a repository.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.get_list_watch_history.GetWatchHistoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGetWatchHistoryUseCaseFactory implements Factory<GetWatchHistoryUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideGetWatchHistoryUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public GetWatchHistoryUseCase get() {
    // The repository is resolved first; if its provider throws, the exception propagates and no
    // use case is built.
    return provideGetWatchHistoryUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideGetWatchHistoryUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideGetWatchHistoryUseCaseFactory(falakRepositoryProvider);
  }

  public static GetWatchHistoryUseCase provideGetWatchHistoryUseCase(
      FalakRepository falakRepository) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGetWatchHistoryUseCase(falakRepository));
  }
}
