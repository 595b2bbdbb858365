/*
 * A Provider for FeedApiInterface. Each get() takes an AuthInterceptor, builds a Retrofit through
 * ApiClient.getRetrofit with the module's context, and creates the interface from it.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.FeedApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFeedApiInterfaceFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_ProvideFeedApiInterfaceFactory(AppModule appModule,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.appModule = appModule;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    FeedApiInterface feedApiInterface =
        ApiClient.getRetrofit(appModule.context, authInterceptor).create(FeedApiInterface.class);
    // This throws if create returned null, so every injection target receives a real
    // FeedApiInterface.
    Preconditions.checkNotNullFromProvides(feedApiInterface);
    return feedApiInterface;
  }
}
