/*
 * Lets Dagger obtain SeasonListUseCase objects; the factory keeps only a FalakRepository provider
 * and turns each get() into a provider lookup followed by a constructor call through newInstance.
 */
package com.jalriria.falaktv.domain.usecase.season_list;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonListUseCase_Factory implements Factory<SeasonListUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public SeasonListUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeasonListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Same result as the public constructor, returning a new factory on every call.
   */
  public static SeasonListUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new SeasonListUseCase_Factory(repositoryProvider);
  }

  public static SeasonListUseCase newInstance(FalakRepository repository) {
    return new SeasonListUseCase(repository);
  }
}
