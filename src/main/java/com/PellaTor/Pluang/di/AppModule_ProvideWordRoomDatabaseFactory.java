/*
 * Hands out one shared PluangRoomDatabase kept in its static instance field. The database is built
 * with Room on first use and reused afterwards.
 */
package com.pellator.Pluang.di;

import android.content.Context;

import androidx.room.Room;

import com.pellator.data.local.database.PluangRoomDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWordRoomDatabaseFactory implements Provider {
   public final AppModule module;

   public AppModule_ProvideWordRoomDatabaseFactory(AppModule module) {
      this.module = module;
   }

   @Override
   public final Object get() {
      Context context = this.module.context;
      // Lazily creates the shared database instance once
      if (PluangRoomDatabase.instance == null) {
         // The second null check stops a double build when two threads both pass the first check
         // before either assigns the field.
         synchronized (PluangRoomDatabase.class) {
            if (PluangRoomDatabase.instance == null) {
               // When no migration matches a schema version change, Room drops and recreates the
               // tables, so stored rows are lost.
               PluangRoomDatabase.instance = Room.databaseBuilder(context.getApplicationContext(),
                     PluangRoomDatabase.class, "pluang_database").fallbackToDestructiveMigration().build();
            }
         }
      }
      PluangRoomDatabase database = PluangRoomDatabase.instance;
      Preconditions.checkNotNullFromProvides(database);
      return database;
   }
}
