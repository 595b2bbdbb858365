/*
 * Supplies a wallet repository built only from the wallet API interface, while also calling its
 * preference and context providers on each request. A failure in any of those three providers
 * stops the request before the repository is constructed.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.data.network.apiInterfaces.WalletApiInterface;
import com.pellator.data.repository.WalletRepositoryImpl;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWalletRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<WalletApiInterface> walletApiInterfaceProvider;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideWalletRepositoryFactory(RepositoryModule module,
      Provider<WalletApiInterface> walletApiInterfaceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.walletApiInterfaceProvider = walletApiInterfaceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Taken first and stored so the preference and context providers run before the constructor,
    // whose only argument is this interface.
    WalletApiInterface walletApiInterface = walletApiInterfaceProvider.get();
    // Resolved but not passed to the repository
    sharedPreferenceHelperProvider.get();
    contextProvider.get();
    return new WalletRepositoryImpl(walletApiInterface);
  }
}
