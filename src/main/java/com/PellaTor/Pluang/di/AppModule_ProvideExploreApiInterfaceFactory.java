/*
 * A Provider for ExploreApiInterface. Each get() pulls an AuthInterceptor and passes it, with the
 * module's context, to ApiClient.getRetrofit. It then creates the interface from the returned
 * Retrofit.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.ExploreApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideExploreApiInterfaceFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideExploreApiInterfaceFactory(AppModule appModule,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.appModule = appModule;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    ExploreApiInterface exploreApiInterface =
        ApiClient.getRetrofit(appModule.context, authInterceptor).create(ExploreApiInterface.class);
    // Dagger's not-null check turns a null interface into an exception here instead of an injected
    // null.
    Preconditions.checkNotNullFromProvides(exploreApiInterface);
    return exploreApiInterface;
  }
}
