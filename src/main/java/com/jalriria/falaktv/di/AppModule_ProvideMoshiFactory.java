/*
 * Hands Dagger the app's Moshi. get() and the static provideMoshi both call AppModule's provider
 * and fail on null, and create() returns the one factory held in InstanceHolder.
 */
package com.jalriria.falaktv.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Moshi takes no dependencies, so one factory instance serves every request.
 */
public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static AppModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    // Each call builds a new Moshi, so any reuse comes from the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideMoshiFactory INSTANCE = new AppModule_ProvideMoshiFactory();
  }
}
