/*
 * Provides GetLoginUseCase to Dagger: get() asks the held provider for a FalakRepository and
 * passes it to newInstance, which calls the use case constructor.
 */
package com.jalriria.falaktv.domain.usecase.login;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLoginUseCase_Factory implements Factory<GetLoginUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public GetLoginUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLoginUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLoginUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new GetLoginUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without any
   * provider or factory instance.
   */
  public static GetLoginUseCase newInstance(FalakRepository repository) {
    return new GetLoginUseCase(repository);
  }
}
