/*
 * Builds an onboarding repository from five injected providers and resolves every dependency again
 * on each request. The constructor only stores the module and the providers. No dependency is
 * touched until get() runs, so creating the factory cannot fail because a dependency is missing.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.data.local.database.PluangRoomDatabase;
import com.pellator.data.network.apiInterfaces.ApiInterface;
import com.pellator.data.repository.OnBoardingRepositoryImpl;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.pellator.data.utils.AESEncryptionHelper;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOnBoardingRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<ApiInterface> apiInterfaceProvider;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public final Provider<Context> contextProvider;

  public final Provider<PluangRoomDatabase> databaseProvider;

  public final Provider<AESEncryptionHelper> encryptionHelperProvider;

  public RepositoryModule_ProvideOnBoardingRepositoryFactory(RepositoryModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Context> contextProvider, Provider<PluangRoomDatabase> databaseProvider,
      Provider<AESEncryptionHelper> encryptionHelperProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public final Object get() {
    // Java evaluates these arguments left to right. The API interface is resolved first and the
    // encryption helper last. If any provider throws, the later providers are never called and no
    // repository is created. Each call returns a new instance.
    return new OnBoardingRepositoryImpl(apiInterfaceProvider.get(), sharedPreferenceHelperProvider.get(), contextProvider.get(), databaseProvider.get(), encryptionHelperProvider.get());
  }
}
