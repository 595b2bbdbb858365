/*
 * Supplies a stock index repository that needs only the stock index API interface, although the
 * factory also holds providers for shared preferences and the Android context. On each get(), all
 * three providers are called in a fixed order, and only the API interface reaches the repository
 * constructor.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.data.network.apiInterfaces.StockIndexApiInterface;
import com.pellator.data.repository.StockIndexRepositoryImpl;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class RepositoryModule_ProvideStockIndexRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<StockIndexApiInterface> stockIndexApiInterfaceProvider;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public final Provider<Context> contextProvider;

  public RepositoryModule_ProvideStockIndexRepositoryFactory(RepositoryModule module,
      Provider<StockIndexApiInterface> stockIndexApiInterfaceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.stockIndexApiInterfaceProvider = stockIndexApiInterfaceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    // Resolved first and kept in a local, so it can be passed on after the other two providers
    // have been called; an exception from any of them stops creation.
    StockIndexApiInterface stockIndexApiInterface = stockIndexApiInterfaceProvider.get();
    // Resolved but not passed to the repository
    sharedPreferenceHelperProvider.get();
    contextProvider.get();
    return new StockIndexRepositoryImpl(stockIndexApiInterface);
  }
}
