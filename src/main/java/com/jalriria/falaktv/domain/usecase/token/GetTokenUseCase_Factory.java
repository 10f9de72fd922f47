/*
 * Hands Dagger GetTokenUseCase objects: the factory wraps a FalakRepository provider, and get()
 * turns one provider lookup into one new use case via newInstance.
 */
package com.jalriria.falaktv.domain.usecase.token;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTokenUseCase_Factory implements Factory<GetTokenUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public GetTokenUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetTokenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetTokenUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new GetTokenUseCase_Factory(repositoryProvider);
  }

  /**
   * Needs no factory instance, so the use case can be built from a repository without any
   * provider.
   */
  public static GetTokenUseCase newInstance(FalakRepository repository) {
    return new GetTokenUseCase(repository);
  }
}
