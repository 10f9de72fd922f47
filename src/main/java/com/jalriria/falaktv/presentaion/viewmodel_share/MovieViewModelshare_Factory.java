/*
 * Builds MovieViewModelshare objects from two providers: one for GetSectionUseCase and one for
 * GetSubCategoryMediaUseCase. The providers are stored at construction. Each get call draws one
 * value from each provider and passes both to newInstance, which calls the view model constructor.
 * The factory keeps no other state.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share;

import com.jalriria.falaktv.domain.usecase.section.GetSectionUseCase;
import com.jalriria.falaktv.domain.usecase.subcategory_media.GetSubCategoryMediaUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieViewModelshare_Factory implements Factory<MovieViewModelshare> {
  private final Provider<GetSectionUseCase> usecaseProvider;

  private final Provider<GetSubCategoryMediaUseCase> subUseCaseProvider;

  public MovieViewModelshare_Factory(Provider<GetSectionUseCase> usecaseProvider,
      Provider<GetSubCategoryMediaUseCase> subUseCaseProvider) {
    this.usecaseProvider = usecaseProvider;
    this.subUseCaseProvider = subUseCaseProvider;
  }

  @Override
  public MovieViewModelshare get() {
    // The section use case is fetched first and the sub-category media use case second, the same
    // order newInstance takes them. An exception from either provider stops the call before
    // construction.
    return newInstance(usecaseProvider.get(), subUseCaseProvider.get());
  }

  public static MovieViewModelshare_Factory create(Provider<GetSectionUseCase> usecaseProvider,
      Provider<GetSubCategoryMediaUseCase> subUseCaseProvider) {
    return new MovieViewModelshare_Factory(usecaseProvider, subUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both use cases and need no providers.
   */
  public static MovieViewModelshare newInstance(GetSectionUseCase gsuc,
      GetSubCategoryMediaUseCase gscmuc) {
    return new MovieViewModelshare(gsuc, gscmuc);
  }
}
