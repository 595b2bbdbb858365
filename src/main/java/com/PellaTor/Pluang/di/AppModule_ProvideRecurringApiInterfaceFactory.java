/*
 * Supplies RecurringApiInterface. Each get() draws an AuthInterceptor from its provider and passes
 * it with the AppModule context to ApiClient.getRetrofit. That Retrofit then creates the
 * interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.RecurringApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRecurringApiInterfaceFactory implements Provider {
   public final AppModule module;
   /**
    * Queried once per get() call, not at construction.
    */
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideRecurringApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      RecurringApiInterface recurringApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(RecurringApiInterface.class);
      // A null result raises NullPointerException here through Dagger's Preconditions, so
      // consumers never receive null from this provider.
      Preconditions.checkNotNullFromProvides(recurringApiInterface);
      return recurringApiInterface;
   }
}
