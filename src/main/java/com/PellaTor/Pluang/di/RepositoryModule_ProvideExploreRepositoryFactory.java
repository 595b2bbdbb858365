package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.ExploreApiInterface;
import com.pellator.data.repository.ExploreRepositoryImpl;

import javax.inject.Provider;

/**
 * Returns a new ExploreRepositoryImpl per call, around whatever API interface the provider yields
 * at that moment.
 */
public final class RepositoryModule_ProvideExploreRepositoryFactory implements Provider {
   public final RepositoryModule module;
   public final Provider<ExploreApiInterface> exploreApiInterfaceProvider;

   public RepositoryModule_ProvideExploreRepositoryFactory(RepositoryModule module, Provider<ExploreApiInterface> exploreApiInterfaceProvider) {
      this.module = module;
      this.exploreApiInterfaceProvider = exploreApiInterfaceProvider;
   }

   @Override
   public final Object get() {
      ExploreApiInterface exploreApiInterface = this.exploreApiInterfaceProvider.get();
      return new ExploreRepositoryImpl(exploreApiInterface);
   }
}
