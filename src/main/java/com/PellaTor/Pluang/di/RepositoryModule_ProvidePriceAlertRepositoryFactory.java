/*
 * Supplies an alert repository built over the alert API interface, taken from its provider when
 * get() is called.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.AlertApiInterface;
import com.pellator.data.repository.AlertRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePriceAlertRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<AlertApiInterface> alertApiInterfaceProvider;

  public RepositoryModule_ProvidePriceAlertRepositoryFactory(RepositoryModule module,
      Provider<AlertApiInterface> alertApiInterfaceProvider) {
    this.module = module;
    this.alertApiInterfaceProvider = alertApiInterfaceProvider;
  }

  @Override
  public final Object get() {
    // Returns a new AlertRepositoryImpl on each call as a raw Object, so callers cast it to the
    // type they expect.
    return new AlertRepositoryImpl(alertApiInterfaceProvider.get());
  }
}
