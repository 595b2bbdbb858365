/*
 * Supplies a signals repository that wraps the signals API interface from its provider, creating
 * one repository per request.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.SignalsApiInterface;
import com.pellator.data.repository.SignalsRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSignalsRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<SignalsApiInterface> signalsApiInterfaceProvider;

  public RepositoryModule_ProvideSignalsRepositoryFactory(RepositoryModule module,
      Provider<SignalsApiInterface> signalsApiInterfaceProvider) {
    this.module = module;
    this.signalsApiInterfaceProvider = signalsApiInterfaceProvider;
  }

  @Override
  public final Object get() {
    // Returns a new instance on every call, typed as Object, so callers cast it to the repository
    // type.
    return new SignalsRepositoryImpl(signalsApiInterfaceProvider.get());
  }
}
