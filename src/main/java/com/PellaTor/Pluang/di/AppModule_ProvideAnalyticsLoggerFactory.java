/*
 * A Provider that builds a new AnalyticsLogger on each get() from a Context and a
 * SharedPreferenceHelper, each taken from its own provider.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.Pluang.utils.events.AnalyticsLogger;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class AppModule_ProvideAnalyticsLoggerFactory implements Provider {
  public final AppModule appModule;

  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public AppModule_ProvideAnalyticsLoggerFactory(AppModule appModule,
      Provider<Context> contextProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.appModule = appModule;
    this.contextProvider = contextProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public final Object get() {
    // The context comes from the injected Context provider, not from appModule.context, so it
    // follows whichever binding supplies Context.
    Context context = contextProvider.get();
    SharedPreferenceHelper sharedPreferenceHelper = sharedPreferenceHelperProvider.get();
    return new AnalyticsLogger(context, sharedPreferenceHelper);
  }
}
