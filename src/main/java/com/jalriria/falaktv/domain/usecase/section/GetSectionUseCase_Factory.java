/*
 * Produces GetSectionUseCase objects for Dagger from a FalakRepository provider: get() resolves
 * the provider on each call and delegates to newInstance, which constructs the use case directly.
 */
package com.jalriria.falaktv.domain.usecase.section;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSectionUseCase_Factory implements Factory<GetSectionUseCase> {
  /**
   * A provider is held rather than a resolved repository, so the lookup is deferred until get()
   * runs.
   */
  private final Provider<FalakRepository> repositoryProvider;

  public GetSectionUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSectionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSectionUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new GetSectionUseCase_Factory(repositoryProvider);
  }

  public static GetSectionUseCase newInstance(FalakRepository repository) {
    return new GetSectionUseCase(repository);
  }
}
