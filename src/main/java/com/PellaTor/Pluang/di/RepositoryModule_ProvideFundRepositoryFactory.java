/*
 * Creates a FundRepositoryImpl on every get(), wrapping the FundApiInterface taken from the
 * injected provider. No repository is cached, so each caller gets its own object.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.data.network.apiInterfaces.FundApiInterface;
import com.pellator.data.repository.FundRepositoryImpl;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFundRepositoryFactory implements Provider {
   public final RepositoryModule module;
   /**
    * Source of the API client the repository is built around; it is read once per get().
    */
   public final Provider<FundApiInterface> fundApiInterfaceProvider;
   public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;
   public final Provider<Context> contextProvider;

   /**
    * Stores references only; no provider is called during construction.
    */
   public RepositoryModule_ProvideFundRepositoryFactory(RepositoryModule module, Provider<FundApiInterface> fundApiInterfaceProvider, Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider, Provider<Context> contextProvider) {
      this.module = module;
      this.fundApiInterfaceProvider = fundApiInterfaceProvider;
      this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // Resolved at call time, so the repository wraps whatever interface the provider yields
      // then.
      FundApiInterface fundApiInterface = this.fundApiInterfaceProvider.get();
      SharedPreferenceHelper sharedPreferenceHelper = this.sharedPreferenceHelperProvider.get();
      Context context = this.contextProvider.get();
      // A null interface is not checked and is passed as is.
      return new FundRepositoryImpl(fundApiInterface);
   }
}
