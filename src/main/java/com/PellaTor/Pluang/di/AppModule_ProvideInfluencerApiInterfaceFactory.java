/*
 * Supplies a CommunityCodeApiInterface client. Each get() fetches an AuthInterceptor from its
 * provider and hands it with the AppModule context to ApiClient.getRetrofit. The returned Retrofit
 * then creates a proxy for the interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.CommunityCodeApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideInfluencerApiInterfaceFactory implements Provider {
   public final AppModule module;
   /**
    * Read again on every get(), so the interceptor in use is whatever this provider returns at
    * that call.
    */
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideInfluencerApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      CommunityCodeApiInterface communityCodeApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(CommunityCodeApiInterface.class);
      Preconditions.checkNotNullFromProvides(communityCodeApiInterface);
      return communityCodeApiInterface;
   }
}
