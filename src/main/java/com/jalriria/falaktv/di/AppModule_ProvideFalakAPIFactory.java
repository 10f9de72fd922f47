/*
 * Supplies the FalakApi binding: get() resolves an OkHttpClient and a Moshi instance and passes
 * them to AppModule.INSTANCE.provideFalakAPI, whose result is null-checked before it is returned.
 * The client's interceptors and Moshi's adapters are therefore set by those two bindings, not in
 * this factory.
 */
package com.jalriria.falaktv.di;

import com.jalriria.falaktv.data.remote.FalakApi;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideFalakAPIFactory implements Factory<FalakApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideFalakAPIFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FalakApi get() {
    return provideFalakAPI(okHttpClientProvider.get(), moshiProvider.get());
  }

  public static AppModule_ProvideFalakAPIFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideFalakAPIFactory(okHttpClientProvider, moshiProvider);
  }

  public static FalakApi provideFalakAPI(OkHttpClient okHttpClient, Moshi moshi) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFalakAPI(okHttpClient, moshi));
  }
}
