/*
 * A Provider that wraps the FirebaseRemoteConfig from its provider in a new
 * FirebaseRemoteConfigHelper. Each get() returns a separate helper, even when the provider hands
 * back the same remote config instance.
 */
package com.pellator.Pluang.di;

import com.pellator.data.remoteConfig.FirebaseRemoteConfigHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseRemoteConfigHelperFactory implements Provider {
  public final AppModule appModule;

  public final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public AppModule_ProvideFirebaseRemoteConfigHelperFactory(AppModule appModule,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.appModule = appModule;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  @Override
  public final Object get() {
    FirebaseRemoteConfig firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
    return new FirebaseRemoteConfigHelper(firebaseRemoteConfig);
  }
}
