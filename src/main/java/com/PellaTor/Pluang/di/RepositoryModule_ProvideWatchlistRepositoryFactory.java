/*
 * Supplies a watchlist repository around the watchlist API interface, resolving that interface on
 * every call to get().
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.WatchlistApiInterface;
import com.pellator.data.repository.WatchlistRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvideWatchlistRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<WatchlistApiInterface> watchlistApiInterfaceProvider;

  public RepositoryModule_ProvideWatchlistRepositoryFactory(RepositoryModule module,
      Provider<WatchlistApiInterface> watchlistApiInterfaceProvider) {
    this.module = module;
    this.watchlistApiInterfaceProvider = watchlistApiInterfaceProvider;
  }

  @Override
  public final Object get() {
    // Creates a separate repository each time and returns it untyped, so the caller casts it.
    return new WatchlistRepositoryImpl(watchlistApiInterfaceProvider.get());
  }
}
