/*
 * Builds SendCollectionUseCase through its constructor, with the FalakRepository taken from the
 * stored provider each time get() runs. newInstance lets callers that already hold a repository
 * skip the provider.
 */
package com.jalriria.falaktv.domain.usecase.collection;

import com.jalriria.falaktv.domain.repository.FalakRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendCollectionUseCase_Factory implements Factory<SendCollectionUseCase> {
  private final Provider<FalakRepository> repositoryProvider;

  public SendCollectionUseCase_Factory(Provider<FalakRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendCollectionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendCollectionUseCase_Factory create(Provider<FalakRepository> repositoryProvider) {
    return new SendCollectionUseCase_Factory(repositoryProvider);
  }

  public static SendCollectionUseCase newInstance(FalakRepository repository) {
    // Unlike the AppModule factory for the same type, this path calls the constructor rather than
    // a module method.
    return new SendCollectionUseCase(repository);
  }
}
