/*
 * Supplies GetSubCategoryMediaUseCase by taking a FalakRepository from its provider and passing it
 * to AppModule.INSTANCE.provideFalakGetSubCategoryMediaUseCase. create builds the factory from the
 * provider, and get() performs one lookup and one module call per invocation, with no caching in
 * the factory.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.subcategory_media.GetSubCategoryMediaUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFalakGetSubCategoryMediaUseCaseFactory implements Factory<GetSubCategoryMediaUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideFalakGetSubCategoryMediaUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public GetSubCategoryMediaUseCase get() {
    return provideFalakGetSubCategoryMediaUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideFalakGetSubCategoryMediaUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideFalakGetSubCategoryMediaUseCaseFactory(falakRepositoryProvider);
  }

  public static GetSubCategoryMediaUseCase provideFalakGetSubCategoryMediaUseCase(
      FalakRepository falakRepository) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws a
    // NullPointerException otherwise, so callers can rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFalakGetSubCategoryMediaUseCase(falakRepository));
  }
}
