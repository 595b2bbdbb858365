/*
 * Creates a PocketApiInterface client per get() call. It fetches an AuthInterceptor, passes it
 * with the AppModule context to ApiClient.getRetrofit, and asks Retrofit to implement the
 * interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.PocketApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePocketApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvidePocketApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   /**
    * This class keeps nothing between calls: two calls make two separate create() requests on
    * whatever Retrofit ApiClient returns.
    */
   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      PocketApiInterface pocketApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(PocketApiInterface.class);
      Preconditions.checkNotNullFromProvides(pocketApiInterface);
      return pocketApiInterface;
   }
}
