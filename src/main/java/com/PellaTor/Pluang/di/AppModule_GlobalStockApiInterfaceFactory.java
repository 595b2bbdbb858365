/*
 * A Provider that yields a GlobalStockApiInterface. Each get() takes an AuthInterceptor from its
 * provider and asks ApiClient.getRetrofit for a Retrofit built with the module's context and that
 * interceptor. It then creates the interface from that Retrofit.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GlobalStockApiInterfaceFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_GlobalStockApiInterfaceFactory(AppModule appModule,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.appModule = appModule;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    GlobalStockApiInterface globalStockApiInterface =
        ApiClient.getRetrofit(appModule.context, authInterceptor).create(GlobalStockApiInterface.class);
    // Dagger's check throws if create returned null, so callers never receive null from this
    // provider.
    Preconditions.checkNotNullFromProvides(globalStockApiInterface);
    return globalStockApiInterface;
  }
}
