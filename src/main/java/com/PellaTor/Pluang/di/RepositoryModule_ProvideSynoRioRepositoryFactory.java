/*
 * Turns the SynoRioApiInterface from its injected provider into a SynoRioRepositoryImpl for
 * consumers that need the repository.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.SynoRioApiInterface;
import com.pellator.data.repository.SynoRioRepositoryImpl;

import javax.inject.Provider;

/**
 * Each get() makes a new SynoRioRepositoryImpl around the API interface the provider returns at
 * that moment.
 */
public final class RepositoryModule_ProvideSynoRioRepositoryFactory implements Provider {
   public final RepositoryModule module;
   /**
    * Queried only inside get(); the constructor never calls it.
    */
   public final Provider<SynoRioApiInterface> synoRioApiInterfaceProvider;

   public RepositoryModule_ProvideSynoRioRepositoryFactory(RepositoryModule module, Provider<SynoRioApiInterface> synoRioApiInterfaceProvider) {
      this.module = module;
      this.synoRioApiInterfaceProvider = synoRioApiInterfaceProvider;
   }

   /**
    * A null from the interface provider is not checked and is passed straight to the repository
    * constructor.
    */
   @Override
   public final Object get() {
      SynoRioApiInterface synoRioApiInterface = this.synoRioApiInterfaceProvider.get();
      return new SynoRioRepositoryImpl(synoRioApiInterface);
   }
}
