/*
 * Supplies NetworkConnectivityObserver by passing an Android Context to
 * AppModule.INSTANCE.provideNetworkConnectivityObserver. get() reads the Context from its provider
 * on each call and delegates; whether one observer is shared depends on the module and the binding
 * scope, not on this factory.
 */
package com.jalriria.falaktv.di;

import android.content.Context;

import com.jalriria.falaktv.presentaion.network.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNetworkConnectivityObserverFactory implements Factory<NetworkConnectivityObserver> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkConnectivityObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityObserver get() {
    return provideNetworkConnectivityObserver(contextProvider.get());
  }

  public static AppModule_ProvideNetworkConnectivityObserverFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkConnectivityObserverFactory(contextProvider);
  }

  public static NetworkConnectivityObserver provideNetworkConnectivityObserver(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkConnectivityObserver(context));
  }
}
