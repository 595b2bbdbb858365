/*
 * A Provider for FundApiInterface. Each get() takes an AuthInterceptor, asks ApiClient.getRetrofit
 * for a Retrofit built with the module's context and that interceptor, and creates the interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.FundApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFundApiInterfaceFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideFundApiInterfaceFactory(AppModule appModule,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.appModule = appModule;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    FundApiInterface fundApiInterface =
        ApiClient.getRetrofit(appModule.context, authInterceptor).create(FundApiInterface.class);
    // Dagger's check throws here if create returned null, rather than injecting null.
    Preconditions.checkNotNullFromProvides(fundApiInterface);
    return fundApiInterface;
  }
}
