/*
 * A Provider that returns the process-wide AppsFlyerLib instance from getInstance(), with a
 * not-null check.
 */
package com.pellator.Pluang.di;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppsFlyerLibFactory implements Provider {
  public final AppModule appModule;

  public AppModule_ProvideAppsFlyerLibFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public final Object get() {
    AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
    // A null instance throws here instead of reaching injection targets.
    Preconditions.checkNotNullFromProvides(appsFlyerLib);
    return appsFlyerLib;
  }
}
