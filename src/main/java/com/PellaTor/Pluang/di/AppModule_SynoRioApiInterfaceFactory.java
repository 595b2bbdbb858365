/*
 * A Provider that creates a SynoRioApiInterface in the same way as the other API factories in this
 * package. Each get() takes an AuthInterceptor from its provider and passes it, with the context
 * held by AppModule, to ApiClient.getRetrofit. It then creates the interface from the returned
 * Retrofit.
 */
package com.pellator.Pluang.di;

import com.pellator.data.network.ApiClient;
import com.pellator.data.network.AuthInterceptor;
import com.pellator.data.network.apiInterfaces.SynoRioApiInterface;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Raw Provider. get() yields a SynoRioApiInterface typed as Object, so callers must cast.
 */
public final class AppModule_SynoRioApiInterfaceFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AuthInterceptor> authInterceptorProvider;

  public AppModule_SynoRioApiInterfaceFactory(AppModule appModule,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.appModule = appModule;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public final Object get() {
    AuthInterceptor authInterceptor = authInterceptorProvider.get();
    SynoRioApiInterface synoRioApiInterface =
        ApiClient.getRetrofit(appModule.context, authInterceptor).create(SynoRioApiInterface.class);
    // A null result from create throws here, so the provider never returns null.
    Preconditions.checkNotNullFromProvides(synoRioApiInterface);
    return synoRioApiInterface;
  }
}
