/*
 * A Provider for the main ApiInterface. Each get() takes an AuthInterceptor and builds a Retrofit
 * through ApiClient.getRetrofit with the module's context and that interceptor. It then creates
 * the interface from that Retrofit.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.ApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiInterfaceFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideApiInterfaceFactory(AppModule appModule,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.appModule = appModule;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    ApiInterface apiInterface =
        ApiClient.getRetrofit(appModule.context, authInterceptor).create(ApiInterface.class);
    // This throws through Dagger's Preconditions if create returned null, rather than passing null
    // on.
    Preconditions.checkNotNullFromProvides(apiInterface);
    return apiInterface;
  }
}
