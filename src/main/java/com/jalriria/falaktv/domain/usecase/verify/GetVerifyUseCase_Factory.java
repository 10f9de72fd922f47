/*
 * Creates GetVerifyUseCase objects for Dagger: a stored FalakRepository provider is queried on
 * each get(), and the repository goes to newInstance, which calls the use case constructor.
 */
package com.jalriria.falaktv.domain.usecase.verify;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVerifyUseCase_Factory implements Factory<GetVerifyUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public GetVerifyUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetVerifyUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a fresh factory each time; two factories over one provider behave identically.
   */
  public static GetVerifyUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new GetVerifyUseCase_Factory(repositoryProvider);
  }

  public static GetVerifyUseCase newInstance(FalakRepository repository) {
    return new GetVerifyUseCase(repository);
  }
}
