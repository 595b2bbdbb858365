/*
 * Builds an app cache use case on top of a local database use case by chaining one factory into
 * another.
 */
package com.pellator.Pluang.di;

import com.pellator.domain.usecases.AppCacheUseCase;
import com.pellator.domain.usecases.LocalDatabaseUseCase;

import javax.inject.Provider;

public final class UseCaseModule_AppCacheUseCaseFactory implements Provider {
  public final UseCaseModule module;

  public final Provider<LocalDatabaseUseCase> localDatabaseUseCaseProvider;

  /**
   * Takes the concrete local database factory, whose raw get() result is treated as a
   * LocalDatabaseUseCase. Each cache use case therefore gets its own newly built database use
   * case.
   */
  public UseCaseModule_AppCacheUseCaseFactory(UseCaseModule module,
      UseCaseModule_GetLocalDatabaseUseCaseFactory localDatabaseUseCaseProvider) {
    this.module = module;
    this.localDatabaseUseCaseProvider = localDatabaseUseCaseProvider;
  }

  @Override
  public final Object get() {
    return new AppCacheUseCase(localDatabaseUseCaseProvider.get());
  }
}
