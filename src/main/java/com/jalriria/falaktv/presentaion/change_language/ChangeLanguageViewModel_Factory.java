/*
 * Supplies ChangeLanguageViewModel to Dagger: the factory stores a GetDataStoreUseCase provider,
 * and get() resolves it and passes the use case to newInstance, which constructs the view model.
 */
package com.jalriria.falaktv.presentaion.change_language;

import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLanguageViewModel_Factory implements Factory<ChangeLanguageViewModel> {
  private final Provider<GetDataStoreUseCase> usecaseProvider;

  public ChangeLanguageViewModel_Factory(Provider<GetDataStoreUseCase> usecaseProvider) {
    this.usecaseProvider = usecaseProvider;
  }

  @Override
  public ChangeLanguageViewModel get() {
    // A new view model is built on every call; nothing here keeps one alive or returns a previous
    // instance.
    return newInstance(usecaseProvider.get());
  }

  public static ChangeLanguageViewModel_Factory create(
      Provider<GetDataStoreUseCase> usecaseProvider) {
    return new ChangeLanguageViewModel_Factory(usecaseProvider);
  }

  public static ChangeLanguageViewModel newInstance(GetDataStoreUseCase usecase) {
    return new ChangeLanguageViewModel(usecase);
  }
}
