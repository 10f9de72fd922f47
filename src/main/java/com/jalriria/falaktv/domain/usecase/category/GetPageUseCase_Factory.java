/*
 * Creates GetPageUseCase by calling its constructor directly with a FalakRepository, without going
 * through AppModule. get() resolves the repository provider on each call and passes it to
 * newInstance.
 */
package com.jalriria.falaktv.domain.usecase.category;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPageUseCase_Factory implements Factory<GetPageUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public GetPageUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPageUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPageUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new GetPageUseCase_Factory(repositoryProvider);
  }

  public static GetPageUseCase newInstance(FalakRepository repository) {
    // No null check is applied here, since a constructor call always yields an object.
    return new GetPageUseCase(repository);
  }
}
