/*
 * A Provider that builds a new EventHelper on each get() from a Context, AppsFlyerLib,
 * FirebaseAnalytics, CleverTapAPI and AnalyticsLogger, each taken from its own provider. The
 * context comes from the Context provider, not from appModule.context.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.clevertap.android.sdk.CleverTapAPI;
import com.pellator.Pluang.utils.events.AnalyticsLogger;
import com.pellator.Pluang.utils.events.EventHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class AppModule_ProvideEventHelperFactory implements Provider {
  public final AppModule appModule;

  public final Provider<Context> contextProvider;

  public final Provider<AppsFlyerLib> appsFlyerLibProvider;

  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<CleverTapAPI> cleverTapProvider;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public AppModule_ProvideEventHelperFactory(AppModule appModule,
      Provider<Context> contextProvider, Provider<AppsFlyerLib> appsFlyerLibProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<CleverTapAPI> cleverTapProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.appsFlyerLibProvider = appsFlyerLibProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.cleverTapProvider = cleverTapProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public final Object get() {
    // Every provider is read before construction, so an exception from any of them stops the
    // helper from being built.
    Context context = contextProvider.get();
    AppsFlyerLib appsFlyerLib = appsFlyerLibProvider.get();
    FirebaseAnalytics firebaseAnalytics = firebaseAnalyticsProvider.get();
    CleverTapAPI cleverTapAPI = cleverTapProvider.get();
    AnalyticsLogger analyticsLogger = analyticsLoggerProvider.get();
    // EventHelper takes FirebaseAnalytics last, after the logger, which is not the order the
    // providers are read in; follow its signature when editing.
    return new EventHelper(context, appsFlyerLib, cleverTapAPI, analyticsLogger, firebaseAnalytics);
  }
}
