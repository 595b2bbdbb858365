/*
 * Hands out a new UIThread object on every get() call; no other dependency is used to build it.
 */
package com.pellator.Pluang.di;

import javax.inject.Provider;

public final class AppModule_ProvidePostExecutionThreadFactory implements Provider {
   public final AppModule module;

   public AppModule_ProvidePostExecutionThreadFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      return new UIThread();
   }
}
