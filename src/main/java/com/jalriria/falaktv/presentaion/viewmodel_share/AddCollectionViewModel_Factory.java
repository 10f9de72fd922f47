/*
 * Builds AddCollectionViewModel objects from one SendCollectionUseCase provider. The provider is
 * stored at construction. Each get call takes one use case from it and passes it to newInstance,
 * which calls the constructor.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share;

import com.jalriria.falaktv.domain.usecase.collection.SendCollectionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCollectionViewModel_Factory implements Factory<AddCollectionViewModel> {
  private final Provider<SendCollectionUseCase> useCaseProvider;

  public AddCollectionViewModel_Factory(Provider<SendCollectionUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public AddCollectionViewModel get() {
    // A new view model is built on each call. Whether the use case is shared depends on what the
    // provider returns.
    return newInstance(useCaseProvider.get());
  }

  public static AddCollectionViewModel_Factory create(
      Provider<SendCollectionUseCase> useCaseProvider) {
    return new AddCollectionViewModel_Factory(useCaseProvider);
  }

  public static AddCollectionViewModel newInstance(SendCollectionUseCase scuc) {
    return new AddCollectionViewModel(scuc);
  }
}
