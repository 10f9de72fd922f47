/*
 * Builds GetSubCategoryMediaUseCase instances for Dagger; create() or the constructor stores a
 * FalakRepository provider, get() resolves it and forwards the repository to newInstance, and
 * newInstance does the construction.
 */
package com.jalriria.falaktv.domain.usecase.subcategory_media;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubCategoryMediaUseCase_Factory implements Factory<GetSubCategoryMediaUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public GetSubCategoryMediaUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSubCategoryMediaUseCase get() {
    // Nothing here checks the repository, so whatever the provider returns, including null,
    // reaches the constructor unchanged.
    return newInstance(repositoryProvider.get());
  }

  public static GetSubCategoryMediaUseCase_Factory create(
      Provider<FalakRepository> repositoryProvider) {
    return new GetSubCategoryMediaUseCase_Factory(repositoryProvider);
  }

  public static GetSubCategoryMediaUseCase newInstance(FalakRepository repository) {
    return new GetSubCategoryMediaUseCase(repository);
  }
}
