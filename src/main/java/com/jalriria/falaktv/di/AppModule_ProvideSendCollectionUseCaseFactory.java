/*
 * Produces SendCollectionUseCase for the dependency graph from a FalakRepository. create() wraps a
 * repository provider, and get() then resolves that provider and hands the result to the static
 * provide method, which asks AppModule.INSTANCE for the use case.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.domain.repository.FalakRepository;
import com.jalriria.falaktv.domain.usecase.collection.SendCollectionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSendCollectionUseCaseFactory implements Factory<SendCollectionUseCase> {
  private final Provider<FalakRepository> falakRepositoryProvider;

  public AppModule_ProvideSendCollectionUseCaseFactory(
      Provider<FalakRepository> falakRepositoryProvider) {
    this.falakRepositoryProvider = falakRepositoryProvider;
  }

  @Override
  public SendCollectionUseCase get() {
    return provideSendCollectionUseCase(falakRepositoryProvider.get());
  }

  public static AppModule_ProvideSendCollectionUseCaseFactory create(
      Provider<FalakRepository> falakRepositoryProvider) {
    return new AppModule_ProvideSendCollectionUseCaseFactory(falakRepositoryProvider);
  }

  public static SendCollectionUseCase provideSendCollectionUseCase(
      FalakRepository falakRepository) {
    // checkNotNullFromProvides turns a null from the module into an exception here, before any
    // injection site sees it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSendCollectionUseCase(falakRepository));
  }
}
