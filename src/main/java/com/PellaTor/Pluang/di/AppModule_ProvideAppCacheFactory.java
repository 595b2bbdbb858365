/*
 * A Provider that builds a new AppCache on each get() from an AppCacheUseCase, a
 * SharedPreferenceHelper and a WorkManager, all taken from their providers.
 */
package com.pellator.Pluang.di;

import androidx.work.WorkManager;

import com.pellator.Pluang.cache.AppCache;
import com.pellator.data.sharedpreference.SharedPreferenceHelper;
import com.pellator.domain.usecases.AppCacheUseCase;

import javax.inject.Provider;

public final class AppModule_ProvideAppCacheFactory implements Provider {
  public final AppModule appModule;

  public final Provider<AppCacheUseCase> appCacheUseCaseProvider;

  public final Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider;

  public final Provider<WorkManager> workManagerProvider;

  public AppModule_ProvideAppCacheFactory(AppModule appModule,
      Provider<AppCacheUseCase> appCacheUseCaseProvider,
      Provider<SharedPreferenceHelper> sharedPreferenceHelperProvider,
      Provider<WorkManager> workManagerProvider) {
    this.appModule = appModule;
    this.appCacheUseCaseProvider = appCacheUseCaseProvider;
    this.sharedPreferenceHelperProvider = sharedPreferenceHelperProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public final Object get() {
    // The three providers are read in the same order the AppCache constructor takes them: use
    // case, preferences, work manager.
    AppCacheUseCase appCacheUseCase = appCacheUseCaseProvider.get();
    SharedPreferenceHelper sharedPreferenceHelper = sharedPreferenceHelperProvider.get();
    WorkManager workManager = workManagerProvider.get();
    // No null check applies here, since a freshly constructed object cannot be null.
    return new AppCache(appCacheUseCase, sharedPreferenceHelper, workManager);
  }
}
