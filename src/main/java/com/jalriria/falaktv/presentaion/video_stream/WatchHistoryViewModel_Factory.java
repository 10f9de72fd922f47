/*
 * Builds WatchHistoryViewModel objects from providers of two send use cases. The providers are
 * fixed at construction. Each get call takes one value from the watch-history provider, then one
 * from the episode provider, and passes both to newInstance. Nothing else is kept between calls.
 */
package com.jalriria.falaktv.presentaion.video_stream;

import com.jalriria.falaktv.domain.usecase.episode_watch_history.SendEpisodeWatchHistoryUseCase;
import com.jalriria.falaktv.domain.usecase.watch_history.SendWatchHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchHistoryViewModel_Factory implements Factory<WatchHistoryViewModel> {
  private final Provider<SendWatchHistoryUseCase> watchHistoryUseCaseProvider;

  private final Provider<SendEpisodeWatchHistoryUseCase> episodeWatchHistoryUseCaseProvider;

  public WatchHistoryViewModel_Factory(
      Provider<SendWatchHistoryUseCase> watchHistoryUseCaseProvider,
      Provider<SendEpisodeWatchHistoryUseCase> episodeWatchHistoryUseCaseProvider) {
    this.watchHistoryUseCaseProvider = watchHistoryUseCaseProvider;
    this.episodeWatchHistoryUseCaseProvider = episodeWatchHistoryUseCaseProvider;
  }

  @Override
  public WatchHistoryViewModel get() {
    // The watch-history use case goes first and the episode use case second, as in newInstance.
    // The two types differ, so swapping them would not compile.
    return newInstance(watchHistoryUseCaseProvider.get(), episodeWatchHistoryUseCaseProvider.get());
  }

  public static WatchHistoryViewModel_Factory create(
      Provider<SendWatchHistoryUseCase> watchHistoryUseCaseProvider,
      Provider<SendEpisodeWatchHistoryUseCase> episodeWatchHistoryUseCaseProvider) {
    return new WatchHistoryViewModel_Factory(watchHistoryUseCaseProvider, episodeWatchHistoryUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold both use cases and need no providers.
   */
  public static WatchHistoryViewModel newInstance(SendWatchHistoryUseCase swhuc,
      SendEpisodeWatchHistoryUseCase sewhuc) {
    return new WatchHistoryViewModel(swhuc, sewhuc);
  }
}
