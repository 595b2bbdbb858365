/*
 * Creates a local database use case from a local database repository and a post-execution thread,
 * both resolved when get() is called. The app cache factory calls this factory, so each app cache
 * use case receives its own instance built here.
 */
package com.pellator.Pluang.di;

import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.LocalDatabaseRepository;
import com.pellator.domain.usecases.LocalDatabaseUseCase;

import javax.inject.Provider;

public final class UseCaseModule_GetLocalDatabaseUseCaseFactory implements Provider {
  public final UseCaseModule module;

  public final Provider<LocalDatabaseRepository> localDatabaseRepositoryProvider;

  public final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UseCaseModule_GetLocalDatabaseUseCaseFactory(UseCaseModule module,
      Provider<LocalDatabaseRepository> localDatabaseRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.localDatabaseRepositoryProvider = localDatabaseRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public final Object get() {
    // The repository provider runs before the thread provider. The thread sets which scheduler
    // results are posted on; UIThread, for example, supplies the main-thread scheduler.
    return new LocalDatabaseUseCase(localDatabaseRepositoryProvider.get(), postExecutionThreadProvider.get());
  }
}
