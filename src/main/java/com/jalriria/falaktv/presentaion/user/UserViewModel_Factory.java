/*
 * Builds UserViewModel objects from five use-case providers for the dependency graph. The
 * constructor, or create, stores the providers once. Each later get call asks every provider for
 * one value and hands the five results to newInstance, which calls the UserViewModel constructor
 * directly. The factory keeps no other state, so whether two view models share a use case depends
 * only on what each provider returns.
 */
package com.jalriria.falaktv.presentaion.user;

import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase;
import com.jalriria.falaktv.domain.usecase.datastore.ReadDataStoreUseCase;
import com.jalriria.falaktv.domain.usecase.login.GetLoginUseCase;
import com.jalriria.falaktv.domain.usecase.token.GetTokenUseCase;
import com.jalriria.falaktv.domain.usecase.verify.GetVerifyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<GetLoginUseCase> loginUseCaseProvider;

  private final Provider<GetVerifyUseCase> verifyUseCaseProvider;

  private final Provider<GetTokenUseCase> tokenUseCaseProvider;

  private final Provider<GetDataStoreUseCase> storeUseCaseProvider;

  private final Provider<ReadDataStoreUseCase> readDataStoreUseCaseProvider;

  public UserViewModel_Factory(Provider<GetLoginUseCase> loginUseCaseProvider,
      Provider<GetVerifyUseCase> verifyUseCaseProvider,
      Provider<GetTokenUseCase> tokenUseCaseProvider,
      Provider<GetDataStoreUseCase> storeUseCaseProvider,
      Provider<ReadDataStoreUseCase> readDataStoreUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.verifyUseCaseProvider = verifyUseCaseProvider;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    this.storeUseCaseProvider = storeUseCaseProvider;
    this.readDataStoreUseCaseProvider = readDataStoreUseCaseProvider;
  }

  @Override
  public UserViewModel get() {
    // The five provider calls run left to right: login, verify, token, store, read. If one throws,
    // the call stops before any view model is built.
    return newInstance(loginUseCaseProvider.get(), verifyUseCaseProvider.get(), tokenUseCaseProvider.get(), storeUseCaseProvider.get(), readDataStoreUseCaseProvider.get());
  }

  public static UserViewModel_Factory create(
      Provider<GetLoginUseCase> loginUseCaseProvider,
      Provider<GetVerifyUseCase> verifyUseCaseProvider,
      Provider<GetTokenUseCase> tokenUseCaseProvider,
      Provider<GetDataStoreUseCase> storeUseCaseProvider,
      Provider<ReadDataStoreUseCase> readDataStoreUseCaseProvider) {
    return new UserViewModel_Factory(loginUseCaseProvider, verifyUseCaseProvider, tokenUseCaseProvider, storeUseCaseProvider, readDataStoreUseCaseProvider);
  }

  /**
   * Lets code that already holds the five use cases build the view model without providers. The
   * argument order is the same as in the UserViewModel constructor.
   */
  public static UserViewModel newInstance(GetLoginUseCase gluc, GetVerifyUseCase gvuc,
      GetTokenUseCase gtuc, GetDataStoreUseCase gdsuc, ReadDataStoreUseCase rdsuc) {
    return new UserViewModel(gluc, gvuc, gtuc, gdsuc, rdsuc);
  }
}
