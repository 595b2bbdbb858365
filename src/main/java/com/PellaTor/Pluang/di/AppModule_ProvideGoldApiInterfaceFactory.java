/*
 * Builds a GoldApiInterface client on each get(). It pulls an AuthInterceptor from its provider
 * and passes it with the AppModule context to ApiClient.getRetrofit. It then asks the returned
 * Retrofit to implement the interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.GoldApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGoldApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideGoldApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      GoldApiInterface goldApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(GoldApiInterface.class);
      // Dagger's check throws NullPointerException if the created client is null, so a null never
      // reaches an injection site.
      Preconditions.checkNotNullFromProvides(goldApiInterface);
      return goldApiInterface;
   }
}
