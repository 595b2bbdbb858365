/*
 * Wraps the GlobalStockApiInterface from its provider in a new GlobalStockRepositoryImpl on every
 * get().
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface;
import com.pellator.data.repository.GlobalStockRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvideGlobalStockRepositoryFactory implements Provider {
   public final RepositoryModule module;
   /**
    * Holds the provider, not the client; its get() runs inside this class's get().
    */
   public final Provider<GlobalStockApiInterface> globalStockApiInterfaceProvider;

   /**
    * Only stores the two references; no dependency is resolved at construction.
    */
   public RepositoryModule_ProvideGlobalStockRepositoryFactory(RepositoryModule module, Provider<GlobalStockApiInterface> globalStockApiInterfaceProvider) {
      this.module = module;
      this.globalStockApiInterfaceProvider = globalStockApiInterfaceProvider;
   }

   @Override
   public final Object get() {
      GlobalStockApiInterface globalStockApiInterface = this.globalStockApiInterfaceProvider.get();
      // A null interface is passed to the constructor unchecked.
      return new GlobalStockRepositoryImpl(globalStockApiInterface);
   }
}
