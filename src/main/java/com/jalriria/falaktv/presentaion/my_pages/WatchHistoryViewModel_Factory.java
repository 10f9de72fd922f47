/*
 * Builds WatchHistoryViewModel objects for Dagger. Each get() call asks the stored provider for a
 * GetWatchHistoryUseCase and passes it to newInstance, which calls the view model constructor
 * directly.
 */
package com.jalriria.falaktv.presentaion.my_pages;

import com.jalriria.falaktv.domain.usecase.get_list_watch_history.GetWatchHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchHistoryViewModel_Factory implements Factory<WatchHistoryViewModel> {
  /**
   * The provider is read on every get(), not when the factory is built. Whether two view models
   * share one use case therefore depends on how that binding is scoped.
   */
  private final Provider<GetWatchHistoryUseCase> watchHistoryUseCaseProvider;

  public WatchHistoryViewModel_Factory(
      Provider<GetWatchHistoryUseCase> watchHistoryUseCaseProvider) {
    this.watchHistoryUseCaseProvider = watchHistoryUseCaseProvider;
  }

  @Override
  public WatchHistoryViewModel get() {
    return newInstance(watchHistoryUseCaseProvider.get());
  }

  public static WatchHistoryViewModel_Factory create(
      Provider<GetWatchHistoryUseCase> watchHistoryUseCaseProvider) {
    return new WatchHistoryViewModel_Factory(watchHistoryUseCaseProvider);
  }

  public static WatchHistoryViewModel newInstance(GetWatchHistoryUseCase watchHistoryUseCase) {
    return new WatchHistoryViewModel(watchHistoryUseCase);
  }
}
