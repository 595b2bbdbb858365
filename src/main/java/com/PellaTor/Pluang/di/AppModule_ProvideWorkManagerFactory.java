/*
 * Returns the WorkManager for the Context supplied by the injected provider, after checking that
 * the lookup did not yield null.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkManagerFactory implements Provider {
   public final AppModule module;
   public final Provider<Context> contextProvider;

   public AppModule_ProvideWorkManagerFactory(AppModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      // WorkManager.getInstance returns the process-wide instance, so repeated get() calls hand
      // back the same object.
      WorkManager workManager = WorkManager.getInstance(context);
      Preconditions.checkNotNullFromProvides(workManager);
      return workManager;
   }
}
