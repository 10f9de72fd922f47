/*
 * Builds NetworkConnectivityViewModel objects for Dagger. create() wraps a ConnectivityObserver
 * provider, and each get() pulls an observer from it and passes it to newInstance. newInstance
 * calls the constructor and can also be used directly with an existing observer.
 */
package com.jalriria.falaktv.presentaion.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectivityViewModel_Factory implements Factory<NetworkConnectivityViewModel> {
  private final Provider<ConnectivityObserver> connectivityObserverProvider;

  public NetworkConnectivityViewModel_Factory(
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    this.connectivityObserverProvider = connectivityObserverProvider;
  }

  @Override
  public NetworkConnectivityViewModel get() {
    // The observer is resolved only when a view model is requested, not when the factory is
    // created.
    return newInstance(connectivityObserverProvider.get());
  }

  public static NetworkConnectivityViewModel_Factory create(
      Provider<ConnectivityObserver> connectivityObserverProvider) {
    return new NetworkConnectivityViewModel_Factory(connectivityObserverProvider);
  }

  public static NetworkConnectivityViewModel newInstance(ConnectivityObserver connectivityObserver) {
    return new NetworkConnectivityViewModel(connectivityObserver);
  }
}
