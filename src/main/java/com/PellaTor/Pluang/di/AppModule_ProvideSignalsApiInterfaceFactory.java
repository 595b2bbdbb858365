/*
 * Creates the SignalsApiInterface client. get() takes an AuthInterceptor from its provider and
 * combines it with the AppModule context in ApiClient.getRetrofit. Retrofit then builds an
 * implementation of the interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.SignalsApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSignalsApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideSignalsApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   /**
    * No instance is kept; each call repeats the interceptor lookup and the create call.
    */
   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      SignalsApiInterface signalsApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(SignalsApiInterface.class);
      // A null from create throws NullPointerException here instead of being injected.
      Preconditions.checkNotNullFromProvides(signalsApiInterface);
      return signalsApiInterface;
   }
}
