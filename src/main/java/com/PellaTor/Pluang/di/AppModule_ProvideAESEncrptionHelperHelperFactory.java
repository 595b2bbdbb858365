/*
 * A Provider that builds a new AESEncryptionHelper on each get(), from four injected services plus
 * the context held by AppModule.
 */
package com.pellator.Pluang.di;

import com.clevertap.android.sdk.CleverTapAPI;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.pellator.data.utils.AESEncryptionHelper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

public final class AppModule_ProvideAESEncrptionHelperHelperFactory implements Provider {
  public final AppModule appModule;

  public final Provider<FirebaseAnalytics> analyticsProvider;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public final Provider<CleverTapAPI> cleverTapProvider;

  public final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AppModule_ProvideAESEncrptionHelperHelperFactory(AppModule appModule,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<CleverTapAPI> cleverTapProvider, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.appModule = appModule;
    this.analyticsProvider = analyticsProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.cleverTapProvider = cleverTapProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public final Object get() {
    // All four providers are queried before construction, in the order analytics, preferences,
    // CleverTap, Crashlytics.
    FirebaseAnalytics analytics = analyticsProvider.get();
    SharedPreferenceHelper sharedPreferenceHelper = sharedPreferenceHelperProvider.get();
    CleverTapAPI cleverTapAPI = cleverTapProvider.get();
    FirebaseCrashlytics crashlytics = crashlyticsProvider.get();
    // The constructor order differs from the order of the fields. CleverTap comes before the
    // preferences helper and the context goes last, so any edit must follow AESEncryptionHelper's
    // signature rather than the field layout.
    return new AESEncryptionHelper(analytics, cleverTapAPI, sharedPreferenceHelper, crashlytics, appModule.context);
  }
}
