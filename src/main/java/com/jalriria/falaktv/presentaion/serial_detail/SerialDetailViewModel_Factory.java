/*
 * Builds SerialDetailViewModel objects for Dagger from two providers, one for a SeasonListUseCase
 * and one for an EpisodeListUseCase. On each get() both providers are queried and the two results
 * go to newInstance, which calls the two-argument constructor.
 */
package com.jalriria.falaktv.presentaion.serial_detail;

import com.jalriria.falaktv.domain.usecase.episode_list.EpisodeListUseCase;
import com.jalriria.falaktv.domain.usecase.season_list.SeasonListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerialDetailViewModel_Factory implements Factory<SerialDetailViewModel> {
  /**
   * Despite its generic name, this provider supplies the season-list use case, which is the
   * constructor's first argument.
   */
  private final Provider<SeasonListUseCase> useCaseProvider;

  private final Provider<EpisodeListUseCase> episodeUseCaseProvider;

  public SerialDetailViewModel_Factory(Provider<SeasonListUseCase> useCaseProvider,
      Provider<EpisodeListUseCase> episodeUseCaseProvider) {
    this.useCaseProvider = useCaseProvider;
    this.episodeUseCaseProvider = episodeUseCaseProvider;
  }

  @Override
  public SerialDetailViewModel get() {
    // The season provider is queried before the episode provider on every call. Each new view
    // model gets whatever instances the two bindings hand out at that moment.
    return newInstance(useCaseProvider.get(), episodeUseCaseProvider.get());
  }

  public static SerialDetailViewModel_Factory create(
      Provider<SeasonListUseCase> useCaseProvider,
      Provider<EpisodeListUseCase> episodeUseCaseProvider) {
    return new SerialDetailViewModel_Factory(useCaseProvider, episodeUseCaseProvider);
  }

  public static SerialDetailViewModel newInstance(SeasonListUseCase useCase,
      EpisodeListUseCase episodeUseCase) {
    return new SerialDetailViewModel(useCase, episodeUseCase);
  }
}
