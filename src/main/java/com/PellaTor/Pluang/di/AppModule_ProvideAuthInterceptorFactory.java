/*
 * A Provider that builds a new AuthInterceptor on each get() from the module's context and a
 * SharedPreferenceHelper. The API interface factories in this package take their interceptor from
 * a provider of this type.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class AppModule_ProvideAuthInterceptorFactory implements Provider {
  public final AppModule appModule;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public AppModule_ProvideAuthInterceptorFactory(AppModule appModule,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider) {
    this.appModule = appModule;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
  }

  @Override
  public final Object get() {
    SharedPreferenceHelper sharedPreferenceHelper = sharedPreferenceHelperProvider.get();
    return new AuthInterceptor(appModule.context, sharedPreferenceHelper);
  }
}
