/*
 * Provides WatchlistApiInterface. get() pulls an AuthInterceptor from its provider and calls
 * ApiClient.getRetrofit with the AppModule context and that interceptor. It then creates the
 * interface from the resulting Retrofit.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.WatchlistApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_WatchlistApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_WatchlistApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      WatchlistApiInterface watchlistApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(WatchlistApiInterface.class);
      // A null from create triggers NullPointerException through Dagger's Preconditions, so this
      // provider never returns null.
      Preconditions.checkNotNullFromProvides(watchlistApiInterface);
      return watchlistApiInterface;
   }
}
