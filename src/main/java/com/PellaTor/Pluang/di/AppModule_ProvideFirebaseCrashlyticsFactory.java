/*
 * A Provider that returns FirebaseCrashlytics.getInstance(). Unlike most sibling factories, the
 * result is returned without a not-null check.
 */
package com.pellator.Pluang.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseCrashlyticsFactory implements Provider {
  public final AppModule appModule;

  public AppModule_ProvideFirebaseCrashlyticsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public final Object get() {
    return FirebaseCrashlytics.getInstance();
  }
}
