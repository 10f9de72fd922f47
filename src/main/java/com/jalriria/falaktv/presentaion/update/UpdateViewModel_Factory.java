/*
 * Builds UpdateViewModel objects for Dagger. Each get() asks the stored provider for a
 * GetCheckUpdateUseCase and passes it to newInstance, which calls the constructor.
 */
package com.jalriria.falaktv.presentaion.update;

import com.jalriria.falaktv.domain.usecase.update.GetCheckUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<GetCheckUpdateUseCase> updateUseCaseProvider;

  public UpdateViewModel_Factory(Provider<GetCheckUpdateUseCase> updateUseCaseProvider) {
    // The provider is stored as is; the use case is looked up once per view model, when get()
    // runs.
    this.updateUseCaseProvider = updateUseCaseProvider;
  }

  @Override
  public UpdateViewModel get() {
    return newInstance(updateUseCaseProvider.get());
  }

  public static UpdateViewModel_Factory create(
      Provider<GetCheckUpdateUseCase> updateUseCaseProvider) {
    return new UpdateViewModel_Factory(updateUseCaseProvider);
  }

  public static UpdateViewModel newInstance(GetCheckUpdateUseCase updateUseCase) {
    return new UpdateViewModel(updateUseCase);
  }
}
