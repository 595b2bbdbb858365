/*
 * A Provider that returns the default FirebaseRemoteConfig from getInstance(), checked non-null.
 * FirebaseRemoteConfigHelper's factory receives its instance through a provider of this type.
 */
package com.pellator.Pluang.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Provider {
  public final AppModule appModule;

  public AppModule_ProvideFirebaseRemoteConfigFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public final Object get() {
    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    Preconditions.checkNotNullFromProvides(firebaseRemoteConfig);
    return firebaseRemoteConfig;
  }
}
