/*
 * Wraps the CommunityCodeApiInterface from its provider in a new CommunityCodeRepositoryImpl on
 * each get(). Consumers therefore receive a repository rather than the raw interface.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.CommunityCodeApiInterface;
import com.pellator.data.repository.CommunityCodeRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCommunityCodeApiInterfaceFactory implements Provider {
   public final RepositoryModule module;
   public final Provider<CommunityCodeApiInterface> communityCodeApiInterfaceProvider;

   public RepositoryModule_ProvideCommunityCodeApiInterfaceFactory(RepositoryModule module, Provider<CommunityCodeApiInterface> communityCodeApiInterfaceProvider) {
      this.module = module;
      this.communityCodeApiInterfaceProvider = communityCodeApiInterfaceProvider;
   }

   @Override
   public final Object get() {
      // The interface is fetched per call; whether it is shared depends on how the injected
      // provider is scoped.
      CommunityCodeApiInterface communityCodeApiInterface = this.communityCodeApiInterfaceProvider.get();
      return new CommunityCodeRepositoryImpl(communityCodeApiInterface);
   }
}
