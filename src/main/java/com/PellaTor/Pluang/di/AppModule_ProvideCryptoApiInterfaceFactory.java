/*
 * A Provider for CryptoApiInterface, built the same way as the other API factories. An
 * AuthInterceptor from its provider and the module's context go to ApiClient.getRetrofit, and the
 * returned Retrofit creates the interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.CryptoApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCryptoApiInterfaceFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideCryptoApiInterfaceFactory(AppModule appModule,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.appModule = appModule;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    CryptoApiInterface cryptoApiInterface =
        ApiClient.getRetrofit(appModule.context, authInterceptor).create(CryptoApiInterface.class);
    // A null interface throws at this point, so injection targets never receive null.
    Preconditions.checkNotNullFromProvides(cryptoApiInterface);
    return cryptoApiInterface;
  }
}
