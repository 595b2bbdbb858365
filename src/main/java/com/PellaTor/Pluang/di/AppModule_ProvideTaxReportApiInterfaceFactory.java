/*
 * Supplies a TaxReportApiInterface client per get(). It fetches an AuthInterceptor and passes it
 * with the AppModule context to ApiClient.getRetrofit. It then calls create with the interface
 * class.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.TaxReportApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTaxReportApiInterfaceFactory implements Provider {
   public final AppModule module;
   public final Provider<AuthInterceptor> authInterceptorProvider;

   public AppModule_ProvideTaxReportApiInterfaceFactory(AppModule module, Provider<AuthInterceptor> authInterceptorProvider) {
      this.module = module;
      this.authInterceptorProvider = authInterceptorProvider;
   }

   @Override
   public final Object get() {
      AuthInterceptor authInterceptor = this.authInterceptorProvider.get();
      TaxReportApiInterface taxReportApiInterface = ApiClient.getRetrofit(this.module.context, authInterceptor).create(TaxReportApiInterface.class);
      // Throws NullPointerException if create returned null, keeping the rule that a provided
      // value is never null.
      Preconditions.checkNotNullFromProvides(taxReportApiInterface);
      return taxReportApiInterface;
   }
}
