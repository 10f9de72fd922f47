/*
 * Builds SplashRepository objects from two providers: one for GetPageUseCase and one for
 * GetCheckUpdateUseCase. CategoryViewModelShare_Factory in this package takes a provider of this
 * repository. Each get call draws one value from each provider and passes them to newInstance,
 * which calls the SplashRepository constructor. Providers are fixed once the factory is created.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share;

import com.jalriria.falaktv.domain.usecase.category.GetPageUseCase;
import com.jalriria.falaktv.domain.usecase.update.GetCheckUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepository_Factory implements Factory<SplashRepository> {
  private final Provider<GetPageUseCase> getPageUseCaseProvider;

  private final Provider<GetCheckUpdateUseCase> updateUseCaseProvider;

  public SplashRepository_Factory(Provider<GetPageUseCase> getPageUseCaseProvider,
      Provider<GetCheckUpdateUseCase> updateUseCaseProvider) {
    this.getPageUseCaseProvider = getPageUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public SplashRepository get() {
    // A new SplashRepository is built on each call unless a scoped provider wraps this factory.
    // The page use case is fetched before the update-check use case.
    return newInstance(getPageUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static SplashRepository_Factory create(
      Provider<GetPageUseCase> getPageUseCaseProvider,
      Provider<GetCheckUpdateUseCase> updateUseCaseProvider) {
    return new SplashRepository_Factory(getPageUseCaseProvider, updateUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both use cases. The page use case comes first, as in
   * the SplashRepository constructor.
   */
  public static SplashRepository newInstance(GetPageUseCase gpuc, GetCheckUpdateUseCase gcuuc) {
    return new SplashRepository(gpuc, gcuuc);
  }
}
