/*
 * A Provider that returns FirebaseAnalytics.getInstance for the module's context, with Dagger's
 * not-null check. The library hands back a shared instance rather than a new object for each
 * get().
 */
package com.pellator.Pluang.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseAnalyticsFactory implements Provider {
  public final AppModule appModule;

  public AppModule_ProvideFirebaseAnalyticsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public final Object get() {
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appModule.context);
    Preconditions.checkNotNullFromProvides(firebaseAnalytics);
    return firebaseAnalytics;
  }
}
