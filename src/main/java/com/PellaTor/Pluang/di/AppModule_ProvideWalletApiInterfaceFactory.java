/*
 * Builds WalletApiInterface on demand. get() asks its provider for an AuthInterceptor and hands it
 * with the AppModule context to ApiClient.getRetrofit. The returned Retrofit then implements the
 * interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.WalletApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWalletApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideWalletApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   /**
    * Each call repeats the interceptor lookup and the create call; this class keeps no instance
    * between calls.
    */
   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      WalletApiInterface walletApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(WalletApiInterface.class);
      Preconditions.checkNotNullFromProvides(walletApiInterface);
      return walletApiInterface;
   }
}
