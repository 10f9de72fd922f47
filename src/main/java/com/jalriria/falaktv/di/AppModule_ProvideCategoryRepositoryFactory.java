/*
 * Supplies the SplashRepository binding by resolving a GetPageUseCase and a GetCheckUpdateUseCase
 * from their providers and passing both to provideCategoryRepository on the AppModule singleton.
 * get() does the resolving, while the static provideCategoryRepository does the delegation and the
 * null check, so it can be called directly with arguments already in hand.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.usecase.category.GetPageUseCase;
import com.jalriria.falaktv.domain.usecase.update.GetCheckUpdateUseCase;
import com.jalriria.falaktv.presentaion.viewmodel_share.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCategoryRepositoryFactory implements Factory<SplashRepository> {
  private final Provider<GetPageUseCase> getPageUseCaseProvider;

  private final Provider<GetCheckUpdateUseCase> updateUseCaseProvider;

  public AppModule_ProvideCategoryRepositoryFactory(
      Provider<GetPageUseCase> getPageUseCaseProvider,
      Provider<GetCheckUpdateUseCase> updateUseCaseProvider) {
    this.getPageUseCaseProvider = getPageUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public SplashRepository get() {
    // The page use case provider is resolved before the update one, in the order of
    // provideCategoryRepository's parameters.
    return provideCategoryRepository(getPageUseCaseProvider.get(), updateUseCaseProvider.get());
  }

  public static AppModule_ProvideCategoryRepositoryFactory create(
      Provider<GetPageUseCase> getPageUseCaseProvider,
      Provider<GetCheckUpdateUseCase> updateUseCaseProvider) {
    return new AppModule_ProvideCategoryRepositoryFactory(getPageUseCaseProvider, updateUseCaseProvider);
  }

  public static SplashRepository provideCategoryRepository(GetPageUseCase getPageUseCase,
      GetCheckUpdateUseCase updateUseCase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never enters the object graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCategoryRepository(getPageUseCase, updateUseCase));
  }
}
