/*
 * Supplies GetCheckUpdateUseCase to Dagger by keeping a FalakRepository provider; each get()
 * resolves that provider and passes the repository to newInstance, which runs the use case
 * constructor.
 */
package com.jalriria.falaktv.domain.usecase.update;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckUpdateUseCase_Factory implements Factory<GetCheckUpdateUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public GetCheckUpdateUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCheckUpdateUseCase get() {
    // Calling the provider on every get() lets it decide whether each use case shares one
    // repository or receives its own.
    return newInstance(repositoryProvider.get());
  }

  public static GetCheckUpdateUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new GetCheckUpdateUseCase_Factory(repositoryProvider);
  }

  public static GetCheckUpdateUseCase newInstance(FalakRepository repository) {
    return new GetCheckUpdateUseCase(repository);
  }
}
