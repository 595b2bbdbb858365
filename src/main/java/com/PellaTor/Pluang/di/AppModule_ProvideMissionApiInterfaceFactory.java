/*
 * Produces a MissionReferralApiInterface. get() takes an AuthInterceptor from its provider and
 * gets a Retrofit from ApiClient using the AppModule context and that interceptor. It then calls
 * create on the interface class.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.MissionReferralApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMissionApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideMissionApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      MissionReferralApiInterface missionReferralApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(MissionReferralApiInterface.class);
      // Fails fast with NullPointerException if the created client is null, instead of returning
      // null to whoever injected it.
      Preconditions.checkNotNullFromProvides(missionReferralApiInterface);
      return missionReferralApiInterface;
   }
}
