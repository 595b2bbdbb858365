/*
 * Produces a GoldRepositoryImpl around the GoldApiInterface supplied by the injected provider,
 * with a fresh repository for each get() call. Nothing is kept between calls.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.data.network.apiInterfaces.GoldApiInterface;
import com.pellator.data.repository.GoldRepositoryImpl;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGoldRepositoryFactory implements Provider {
   public final RepositoryModule module;
   /**
    * Provider of the client that ends up inside the repository; it is queried on each get().
    */
   public final Provider<GoldApiInterface> goldApiInterfaceProvider;
   public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;
   public final Provider<Context> contextProvider;

   /**
    * Keeps the providers without calling them; resolution is deferred to get().
    */
   public RepositoryModule_ProvideGoldRepositoryFactory(RepositoryModule module, Provider<GoldApiInterface> goldApiInterfaceProvider, Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider, Provider<Context> contextProvider) {
      this.module = module;
      this.goldApiInterfaceProvider = goldApiInterfaceProvider;
      this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // Fetched at call time, so the repository wraps whatever the provider supplies at that
      // moment.
      GoldApiInterface goldApiInterface = this.goldApiInterfaceProvider.get();
      SharedPreferenceHelper sharedPreferenceHelper = this.sharedPreferenceHelperProvider.get();
      Context context = this.contextProvider.get();
      // No null check is made on the interface before construction.
      return new GoldRepositoryImpl(goldApiInterface);
   }
}
