/*
 * A Provider that returns CleverTapAPI.getDefaultInstance for the module's context, passing null
 * as the second argument. A null result is rejected by Dagger's not-null check rather than
 * injected.
 */
package com.pellator.Pluang.di;

import com.clevertap.android.sdk.CleverTapAPI;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCleverTapLibFactory implements Provider {
  public final AppModule appModule;

  public AppModule_ProvideCleverTapLibFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public final Object get() {
    CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(appModule.context, null);
    Preconditions.checkNotNullFromProvides(cleverTapAPI);
    return cleverTapAPI;
  }
}
