/*
 * Supplies a recurring repository whose only dependency is the recurring API interface, resolved
 * when get() runs rather than when the factory is built.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.RecurringApiInterface;
import com.pellator.data.repository.RecurringRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRecurringRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<RecurringApiInterface> recurringApiInterfaceProvider;

  public RepositoryModule_ProvideRecurringRepositoryFactory(RepositoryModule module,
      Provider<RecurringApiInterface> recurringApiInterfaceProvider) {
    this.module = module;
    this.recurringApiInterfaceProvider = recurringApiInterfaceProvider;
  }

  @Override
  public final Object get() {
    // Each call creates a fresh repository, and any exception from the API provider propagates
    // unchanged.
    return new RecurringRepositoryImpl(recurringApiInterfaceProvider.get());
  }
}
