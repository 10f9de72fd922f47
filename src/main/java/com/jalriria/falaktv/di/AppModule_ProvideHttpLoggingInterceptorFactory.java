/*
 * Hands Dagger the logging interceptor. get() and the static provideHttpLoggingInterceptor both
 * call AppModule's provider and fail on null, while create() returns the single factory that
 * InstanceHolder builds on first access.
 */
package com.jalriria.falaktv.di;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The logging interceptor takes no dependencies, so one factory instance serves every request.
 */
public final class AppModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static AppModule_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    // Each call builds a new interceptor, so any reuse comes from whoever caches it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new AppModule_ProvideHttpLoggingInterceptorFactory();
  }
}
