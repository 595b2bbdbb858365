/*
 * Builds a CryptoRepositoryImpl around the CryptoApiInterface from the injected provider, creating
 * a new repository object on every get() call.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.data.network.apiInterfaces.CryptoApiInterface;
import com.pellator.data.repository.CryptoRepositoryImpl;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCryptoRepositoryFactory implements Provider {
   public final RepositoryModule module;
   /**
    * Supplies the API client that the repository wraps; it is queried once per get().
    */
   public final Provider<CryptoApiInterface> cryptoApiInterfaceProvider;
   public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;
   public final Provider<Context> contextProvider;

   /**
    * Only stores the provider references; nothing is resolved until get() runs.
    */
   public RepositoryModule_ProvideCryptoRepositoryFactory(RepositoryModule module, Provider<CryptoApiInterface> cryptoApiInterfaceProvider, Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider, Provider<Context> contextProvider) {
      this.module = module;
      this.cryptoApiInterfaceProvider = cryptoApiInterfaceProvider;
      this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // Resolved at call time, so each repository receives whatever the provider returns at that
      // moment.
      CryptoApiInterface cryptoApiInterface = this.cryptoApiInterfaceProvider.get();
      SharedPreferenceHelper sharedPreferenceHelper = this.sharedPreferenceHelperProvider.get();
      Context context = this.contextProvider.get();
      // A null interface is not checked here and goes straight to the constructor.
      return new CryptoRepositoryImpl(cryptoApiInterface);
   }
}
