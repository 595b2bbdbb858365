/*
 * Gives out a new LocalDatabaseRepositoryImp per get(), wrapping the PluangRoomDatabase returned
 * by the injected provider.
 */
package com.pellator.Pluang.di;

import com.pellator.data.local.database.PluangRoomDatabase;
import com.pellator.data.repository.LocalDatabaseRepositoryImp;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLocalDatabaseRepositoryFactory implements Provider {
   public final RepositoryModule module;
   public final Provider<PluangRoomDatabase> databaseProvider;

   public RepositoryModule_ProvideLocalDatabaseRepositoryFactory(RepositoryModule module, Provider<PluangRoomDatabase> databaseProvider) {
      this.module = module;
      this.databaseProvider = databaseProvider;
   }

   @Override
   public final Object get() {
      // The database is resolved at call time, so creating this factory does not open or build the
      // database.
      PluangRoomDatabase database = this.databaseProvider.get();
      return new LocalDatabaseRepositoryImp(database);
   }
}
