/*
 * Supplies EpisodeListUseCase objects to Dagger: the constructor or create() stores a
 * FalakRepository provider, and each get() resolves that provider and hands the repository to
 * newInstance.
 */
package com.jalriria.falaktv.domain.usecase.episode_list;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeListUseCase_Factory implements Factory<EpisodeListUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public EpisodeListUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EpisodeListUseCase get() {
    // The repository is fetched at call time, not at construction, so the provider alone decides
    // whether repeated calls share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static EpisodeListUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new EpisodeListUseCase_Factory(repositoryProvider);
  }

  public static EpisodeListUseCase newInstance(FalakRepository repository) {
    return new EpisodeListUseCase(repository);
  }
}
