/*
 * Provides an AlertApiInterface client. get() asks its provider for an AuthInterceptor and gives
 * it with the AppModule context to ApiClient.getRetrofit. It then creates the interface proxy from
 * the returned Retrofit.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.AlertApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePriceAlertApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvidePriceAlertApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      // Retrofit.create returns a dynamic proxy whose methods become the HTTP calls declared by
      // the interface's annotations.
      AlertApiInterface alertApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(AlertApiInterface.class);
      Preconditions.checkNotNullFromProvides(alertApiInterface);
      return alertApiInterface;
   }
}
