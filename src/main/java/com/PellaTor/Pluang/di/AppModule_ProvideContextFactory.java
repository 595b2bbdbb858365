/*
 * A Provider that hands out the Context stored in AppModule. If that field is null, get() throws
 * through Preconditions.checkNotNullFromProvides.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Provider {
  public final AppModule appModule;

  public AppModule_ProvideContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public final Object get() {
    Context context = appModule.context;
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
