/*
 * Builds an application repository from the main API interface, the Android context and the auth
 * interceptor, each resolved per request. The same ApiInterface type also feeds the onboarding
 * repository factory, so both repositories are built over one interface type, each fetched from
 * its own provider call.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.ApiInterface;
import com.pellator.data.repository.AppRepositoryImpl;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Provider {
  public final RepositoryModule module;

  public final Provider<ApiInterface> apiInterfaceProvider;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<Context> contextProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.contextProvider = contextProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    // Kept in a local so the API provider runs before the preference provider, which gives the
    // resolution order API, preferences, context, interceptor.
    ApiInterface apiInterface = apiInterfaceProvider.get();
    // Resolved but not passed to the repository
    sharedPreferenceHelperProvider.get();
    return new AppRepositoryImpl(apiInterface, contextProvider.get(), authInterceptorProvider.get());
  }
}
