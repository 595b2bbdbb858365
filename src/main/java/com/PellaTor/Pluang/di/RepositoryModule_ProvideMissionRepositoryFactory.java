/*
 * Creates a MissionReferralRepositoryImpl around the MissionReferralApiInterface from its provider
 * each time get() runs. No instance is kept between calls.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.apiInterfaces.MissionReferralApiInterface;
import com.pellator.data.repository.MissionReferralRepositoryImpl;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMissionRepositoryFactory implements Provider {
   public final RepositoryModule module;
   public final Provider<MissionReferralApiInterface> missionReferralApiInterfaceProvider;

   /**
    * Only stores references; the provider is not queried until get().
    */
   public RepositoryModule_ProvideMissionRepositoryFactory(RepositoryModule module, Provider<MissionReferralApiInterface> missionReferralApiInterfaceProvider) {
      this.module = module;
      this.missionReferralApiInterfaceProvider = missionReferralApiInterfaceProvider;
   }

   @Override
   public final Object get() {
      // Fetched at call time, so the repository wraps whatever interface the provider supplies
      // then.
      MissionReferralApiInterface missionReferralApiInterface = this.missionReferralApiInterfaceProvider.get();
      return new MissionReferralRepositoryImpl(missionReferralApiInterface);
   }
}
