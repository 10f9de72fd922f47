/*
 * Builds SettingsViewModel objects for Dagger. Each get() pulls a GetDataStoreUseCase from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.jalriria.falaktv.presentaion.settings;

import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<GetDataStoreUseCase> useCaseProvider;

  public SettingsViewModel_Factory(Provider<GetDataStoreUseCase> useCaseProvider) {
    // The provider is kept rather than resolved here, so the use case is fetched once per view
    // model created.
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<GetDataStoreUseCase> useCaseProvider) {
    return new SettingsViewModel_Factory(useCaseProvider);
  }

  public static SettingsViewModel newInstance(GetDataStoreUseCase useCase) {
    return new SettingsViewModel(useCase);
  }
}
