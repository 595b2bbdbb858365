/*
 * Supplies a pocket repository backed by the pocket API interface, fetching that interface from
 * its provider each time get() is called.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.PocketApiInterface;
import com.pellator.data.repository.PocketRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePocketRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<PocketApiInterface> pocketApiInterfaceProvider;

  public RepositoryModule_ProvidePocketRepositoryFactory(RepositoryModule module,
      Provider<PocketApiInterface> pocketApiInterfaceProvider) {
    this.module = module;
    this.pocketApiInterfaceProvider = pocketApiInterfaceProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so two calls give two distinct repository objects; callers must cast
    // the raw Object result.
    return new PocketRepositoryImpl(pocketApiInterfaceProvider.get());
  }
}
