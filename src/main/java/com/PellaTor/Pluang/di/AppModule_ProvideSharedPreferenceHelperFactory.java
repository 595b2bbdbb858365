/*
 * Builds a new SharedPreferenceHelper on each get() from the AppModule context and a
 * FirebaseAnalytics instance taken from the injected provider.
 */
package com.pellator.Pluang.di;

import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferenceHelperFactory implements Provider {
   public final AppModule module;
   public final Provider<FirebaseAnalytics> analyticsProvider;

   public AppModule_ProvideSharedPreferenceHelperFactory(AppModule module, Provider<FirebaseAnalytics> analyticsProvider) {
      this.module = module;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public final Object get() {
      // Analytics is resolved at call time and passed as the helper's second constructor argument,
      // after the context.
      FirebaseAnalytics analytics = this.analyticsProvider.get();
      return new SharedPreferenceHelper(this.module.context, analytics);
   }
}
