/*
 * Builds SplashViewModel objects for Dagger from three providers: a ReadDataStoreUseCase, a
 * GetDataStoreUseCase and a SplashRepository. Each get() queries all three, in that order, and
 * passes the results to newInstance, which calls the three-argument constructor. create() and the
 * public constructor differ only in call style.
 */
package com.jalriria.falaktv.presentaion.splash;

import com.jalriria.falaktv.domain.usecase.datastore.GetDataStoreUseCase;
import com.jalriria.falaktv.domain.usecase.datastore.ReadDataStoreUseCase;
import com.jalriria.falaktv.presentaion.viewmodel_share.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<ReadDataStoreUseCase> readDataStoreUseCaseProvider;

  private final Provider<GetDataStoreUseCase> getDataStoreUseCaseProvider;

  /**
   * Unlike the other two providers, this one supplies a repository rather than a use case; it is
   * still resolved fresh on each get().
   */
  private final Provider<SplashRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<ReadDataStoreUseCase> readDataStoreUseCaseProvider,
      Provider<GetDataStoreUseCase> getDataStoreUseCaseProvider,
      Provider<SplashRepository> repositoryProvider) {
    this.readDataStoreUseCaseProvider = readDataStoreUseCaseProvider;
    this.getDataStoreUseCaseProvider = getDataStoreUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments are resolved left to right, read use case first and repository last. If a provider
    // throws, the later providers are never queried and no view model is built.
    return newInstance(readDataStoreUseCaseProvider.get(), getDataStoreUseCaseProvider.get(), repositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<ReadDataStoreUseCase> readDataStoreUseCaseProvider,
      Provider<GetDataStoreUseCase> getDataStoreUseCaseProvider,
      Provider<SplashRepository> repositoryProvider) {
    return new SplashViewModel_Factory(readDataStoreUseCaseProvider, getDataStoreUseCaseProvider, repositoryProvider);
  }

  /**
   * The parameter order here must match the order in which get() supplies the providers and the
   * order of the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(ReadDataStoreUseCase readDataStoreUseCase,
      GetDataStoreUseCase getDataStoreUseCase, SplashRepository repository) {
    return new SplashViewModel(readDataStoreUseCase, getDataStoreUseCase, repository);
  }
}
