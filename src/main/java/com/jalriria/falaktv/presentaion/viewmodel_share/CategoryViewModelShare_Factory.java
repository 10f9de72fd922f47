/*
 * Builds CategoryViewModelShare objects from a SplashRepository provider. SplashRepository_Factory
 * in this package shows how that repository is made from two use cases. Each get call takes one
 * repository from the provider and passes it to newInstance.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModelShare_Factory implements Factory<CategoryViewModelShare> {
  private final Provider<SplashRepository> repositoryProvider;

  public CategoryViewModelShare_Factory(Provider<SplashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryViewModelShare get() {
    // The repository comes from the provider on every call. Whether view models share one
    // repository depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static CategoryViewModelShare_Factory create(
      Provider<SplashRepository> repositoryProvider) {
    return new CategoryViewModelShare_Factory(repositoryProvider);
  }

  public static CategoryViewModelShare newInstance(SplashRepository repository) {
    return new CategoryViewModelShare(repository);
  }
}
