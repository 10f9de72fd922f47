/*
 * Supplies an OkHttp Interceptor built from an Android Context by
 * AppModule.INSTANCE.provideLocaleHeaderInterceptor. This binding is for the plain Interceptor
 * type, which AppModule_ProvideOKHttpClientFactory requests alongside the logging interceptor.
 */
package com.jalriria.falaktv.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class AppModule_ProvideLocaleHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocaleHeaderInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    return provideLocaleHeaderInterceptor(contextProvider.get());
  }

  public static AppModule_ProvideLocaleHeaderInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocaleHeaderInterceptorFactory(contextProvider);
  }

  public static Interceptor provideLocaleHeaderInterceptor(Context context) {
    // A null interceptor is rejected here with a NullPointerException before it can reach the HTTP
    // client.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocaleHeaderInterceptor(context));
  }
}
