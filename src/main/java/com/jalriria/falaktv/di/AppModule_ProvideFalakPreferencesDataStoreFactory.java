/*
 * Supplies the PreferencesDataStore by handing an Android Context to
 * AppModule.INSTANCE.provideFalakPreferencesDataStore. Both data-store repository factories here
 * take this store type as their input.
 */
package com.jalriria.falaktv.di;

import android.content.Context;

import com.jalriria.falaktv.data.local.PreferencesDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFalakPreferencesDataStoreFactory implements Factory<PreferencesDataStore> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideFalakPreferencesDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesDataStore get() {
    // The Context is fetched from its provider on each get() call, not stored in the factory.
    return provideFalakPreferencesDataStore(contextProvider.get());
  }

  public static AppModule_ProvideFalakPreferencesDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFalakPreferencesDataStoreFactory(contextProvider);
  }

  public static PreferencesDataStore provideFalakPreferencesDataStore(Context context) {
    // A null store from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFalakPreferencesDataStore(context));
  }
}
