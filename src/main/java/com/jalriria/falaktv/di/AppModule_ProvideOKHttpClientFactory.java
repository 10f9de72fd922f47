/*
 * Supplies the OkHttpClient by resolving two interceptors, an HttpLoggingInterceptor and a plain
 * Interceptor, and passing both to AppModule.INSTANCE.provideOKHttpClient. The resulting client
 * type is what AppModule_ProvideFalakAPIFactory requests together with Moshi.
 */
package com.jalriria.falaktv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvideOKHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  /**
   * Typed only as Interceptor, so it is filled by the plain Interceptor binding, such as the one
   * from AppModule_ProvideLocaleHeaderInterceptorFactory, and not by the logging binding.
   */
  private final Provider<Interceptor> localeInterceptorProvider;

  public AppModule_ProvideOKHttpClientFactory(
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> localeInterceptorProvider) {
    this.interceptorProvider = interceptorProvider;
    this.localeInterceptorProvider = localeInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The logging interceptor is resolved first and the locale one second, in the order of
    // provideOKHttpClient's parameters.
    return provideOKHttpClient(interceptorProvider.get(), localeInterceptorProvider.get());
  }

  public static AppModule_ProvideOKHttpClientFactory create(
      Provider<HttpLoggingInterceptor> interceptorProvider,
      Provider<Interceptor> localeInterceptorProvider) {
    return new AppModule_ProvideOKHttpClientFactory(interceptorProvider, localeInterceptorProvider);
  }

  public static OkHttpClient provideOKHttpClient(HttpLoggingInterceptor interceptor,
      Interceptor localeHeaderInterceptor) {
    // A null client from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOKHttpClient(interceptor, localeHeaderInterceptor));
  }
}
