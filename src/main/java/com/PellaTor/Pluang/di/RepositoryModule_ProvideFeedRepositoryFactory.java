package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.FeedApiInterface;
import com.pellator.data.repository.FeedRepositoryImpl;

import javax.inject.Provider;

/**
 * Each get() makes a new FeedRepositoryImpl around the API interface the provider returns.
 */
public final class RepositoryModule_ProvideFeedRepositoryFactory implements Provider {
   public final RepositoryModule module;
   public final Provider<FeedApiInterface> feedApiInterfaceProvider;

   public RepositoryModule_ProvideFeedRepositoryFactory(RepositoryModule module, Provider<FeedApiInterface> feedApiInterfaceProvider) {
      this.module = module;
      this.feedApiInterfaceProvider = feedApiInterfaceProvider;
   }

   @Override
   public final Object get() {
      FeedApiInterface feedApiInterface = this.feedApiInterfaceProvider.get();
      return new FeedRepositoryImpl(feedApiInterface);
   }
}
