/*
 * Provides StockIndexApiInterface. On each get() it pulls an AuthInterceptor and gets a Retrofit
 * from ApiClient for the AppModule context and that interceptor. It then creates the interface
 * proxy.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.StockIndexApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStockIndexApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideStockIndexApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      // The interceptor is fetched first because ApiClient.getRetrofit takes it, along with the
      // context, to build the client.
      StockIndexApiInterface stockIndexApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(StockIndexApiInterface.class);
      Preconditions.checkNotNullFromProvides(stockIndexApiInterface);
      return stockIndexApiInterface;
   }
}
