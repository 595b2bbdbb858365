/*
 * Defines the on-device SQLite database for portfolio graph points, gold and fund statistics, fund
 * return, similar-asset and chart caches, and watchlists, spread over eleven tables plus the
 * room_master_table bookkeeping table. The open helper's delegate creates, drops and checks those
 * tables, and stamps room_master_table with an identity hash that RoomOpenHelper compares on each
 * open. The invalidation tracker watches the same eleven names, and clearAllTables empties them in
 * one transaction. Four DAO accessors each build their implementation once, share this database
 * instance, and return the cached object afterwards. The table list is repeated in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * so a table added or renamed in one place has to change in all five.
 */
package com.pellator.data.local.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pellator.data.local.Entity.dao.PortfolioDao;
import com.pellator.data.local.Entity.dao.PortfolioDao_Impl;
import com.pellator.data.local.dao.FundHomeDao;
import com.pellator.data.local.dao.FundHomeDao_Impl;
import com.pellator.data.local.dao.GoldAssetHomeDao;
import com.pellator.data.local.dao.GoldAssetHomeDao_Impl;
import com.pellator.data.local.dao.SynoRioAssetDao;
import com.pellator.data.local.dao.SynoRioAssetDao_Impl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class PluangRoomDatabase_Impl extends PluangRoomDatabase {
  /**
   * Cached DAO, created on first use by portfolioDao(). It is volatile so that another thread
   * reading it outside the lock sees either null or a fully built object.
   */
  public volatile PortfolioDao_Impl portfolioDao;

  /**
   * Cached DAO for synoRioAssetDao(), with the same lazy, volatile, lock-guarded creation as
   * portfolioDao.
   */
  public volatile SynoRioAssetDao_Impl synoRioAssetDao;

  /**
   * Cached DAO for goldAssetHomeDao(), with the same lazy, volatile, lock-guarded creation as
   * portfolioDao.
   */
  public volatile GoldAssetHomeDao_Impl goldAssetHomeDao;

  /**
   * Cached DAO for fundHomeDao(), with the same lazy, volatile, lock-guarded creation as
   * portfolioDao.
   */
  public volatile FundHomeDao_Impl fundHomeDao;

  /**
   * Builds the SupportSQLiteOpenHelper that owns the physical file. Its callback is a
   * RoomOpenHelper wrapping the delegate below, so creation, migration, validation and open events
   * for this schema all go through that delegate.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 18 goes to the delegate. The first string after the delegate must be
    // character-for-character the same as the hash written by createAllTables into
    // room_master_table, because RoomOpenHelper compares the stored value with it when the
    // database opens. The second string is the other hash RoomOpenHelper accepts for that same
    // check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      // Runs on a fresh database and, during a destructive rebuild, after dropAllTables. Every
      // statement uses IF NOT EXISTS, so running it again on tables that already exist is
      // harmless. The column lists here have to match the TableInfo definitions in
      // onValidateSchema, or validation fails on the next open.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement has two paths that run the same SQL: a framework SQLiteDatabase handle
        // goes through the instrumentation helper so the call can be measured, and any other
        // SupportSQLiteDatabase runs execSQL directly. The cast through Object lets the instanceof
        // check compile between these two unrelated types.
        if ((Object) _db instanceof SQLiteDatabase) {
          // One row per date, keyed by the TEXT date column. The three REAL columns are NOT NULL,
          // so an insert with a missing value is rejected, while textColor may be null.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `portfolio_position_graph` (`date` TEXT NOT NULL, `value` REAL NOT NULL, `unrealisedGainValue` REAL NOT NULL, `unrealisedGainPercentage` REAL NOT NULL, `textColor` TEXT, PRIMARY KEY(`date`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `portfolio_position_graph` (`date` TEXT NOT NULL, `value` REAL NOT NULL, `unrealisedGainValue` REAL NOT NULL, `unrealisedGainPercentage` REAL NOT NULL, `textColor` TEXT, PRIMARY KEY(`date`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Keyed only by language, so the table holds at most one gold statistics row per
          // language, and writing the same language again hits the same key.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `gold_key_stats_table` (`title` TEXT, `expireAfter` INTEGER, `stats` TEXT, `language` TEXT NOT NULL, PRIMARY KEY(`language`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `gold_key_stats_table` (`title` TEXT, `expireAfter` INTEGER, `stats` TEXT, `language` TEXT NOT NULL, PRIMARY KEY(`language`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Composite key of fundCode then language: the same fund can have one row per language,
          // and a pair that is already stored is a key conflict.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fund_key_stats_table` (`fundCode` TEXT NOT NULL, `title` TEXT, `expireAfter` INTEGER, `stats` TEXT, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`, `language`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_key_stats_table` (`fundCode` TEXT NOT NULL, `title` TEXT, `expireAfter` INTEGER, `stats` TEXT, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`, `language`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Same shape and composite key as fund_key_stats_table, used for the risk metrics block
          // of a fund.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fund_risk_metrics_table` (`fundCode` TEXT NOT NULL, `title` TEXT, `expireAfter` INTEGER, `stats` TEXT, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`, `language`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_risk_metrics_table` (`fundCode` TEXT NOT NULL, `title` TEXT, `expireAfter` INTEGER, `stats` TEXT, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`, `language`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // The key is fundCode alone, though language is NOT NULL. A fund therefore keeps a
          // single timeline row, whatever language it was last stored under.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fund_returns_timeline_table` (`fundCode` TEXT NOT NULL, `returnHistory` TEXT, `expireAfter` INTEGER, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_returns_timeline_table` (`fundCode` TEXT NOT NULL, `returnHistory` TEXT, `expireAfter` INTEGER, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Also keyed by fundCode alone, with a NOT NULL language that is not part of the key.
          // The assets column is TEXT, so whatever list it holds is stored as a single string.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fund_similar_assets_table` (`fundCode` TEXT NOT NULL, `title` TEXT, `assets` TEXT, `expireAfter` INTEGER, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_similar_assets_table` (`fundCode` TEXT NOT NULL, `title` TEXT, `assets` TEXT, `expireAfter` INTEGER, `language` TEXT NOT NULL, PRIMARY KEY(`fundCode`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Keyed by graphPrimaryKey, with timeFrames kept as TEXT and an optional expireAfter
          // integer.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fund_graph_time_frame_table` (`graphPrimaryKey` TEXT NOT NULL, `timeFrames` TEXT, `expireAfter` INTEGER, PRIMARY KEY(`graphPrimaryKey`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_graph_time_frame_table` (`graphPrimaryKey` TEXT NOT NULL, `timeFrames` TEXT, `expireAfter` INTEGER, PRIMARY KEY(`graphPrimaryKey`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // One row per graphPrimaryKey. priceHistory holds the series as TEXT beside nullable
          // scalar columns for a single price point, and no column other than the key is NOT NULL.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fund_nav_graph_interval_table` (`graphPrimaryKey` TEXT NOT NULL, `priceHistory` TEXT, `expireAfter` INTEGER, `fundId` INTEGER, `partnerId` INTEGER, `netAssetValue` REAL, `partnerPriceId` INTEGER, `createdAt` TEXT, `priceStatDate` TEXT, `value` REAL, `period` TEXT, PRIMARY KEY(`graphPrimaryKey`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_nav_graph_interval_table` (`graphPrimaryKey` TEXT NOT NULL, `priceHistory` TEXT, `expireAfter` INTEGER, `fundId` INTEGER, `partnerId` INTEGER, `netAssetValue` REAL, `partnerPriceId` INTEGER, `createdAt` TEXT, `priceStatDate` TEXT, `value` REAL, `period` TEXT, PRIMARY KEY(`graphPrimaryKey`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Same columns as the NAV table except that aumHistory replaces priceHistory, so changes
          // to one table's layout usually have to be mirrored in the other.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `fund_aum_graph_interval_table` (`graphPrimaryKey` TEXT NOT NULL, `aumHistory` TEXT, `expireAfter` INTEGER, `fundId` INTEGER, `partnerId` INTEGER, `netAssetValue` REAL, `partnerPriceId` INTEGER, `createdAt` TEXT, `priceStatDate` TEXT, `value` REAL, `period` TEXT, PRIMARY KEY(`graphPrimaryKey`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `fund_aum_graph_interval_table` (`graphPrimaryKey` TEXT NOT NULL, `aumHistory` TEXT, `expireAfter` INTEGER, `fundId` INTEGER, `partnerId` INTEGER, `netAssetValue` REAL, `partnerPriceId` INTEGER, `createdAt` TEXT, `priceStatDate` TEXT, `value` REAL, `period` TEXT, PRIMARY KEY(`graphPrimaryKey`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Keyed by a TEXT table_id rather than by watchlistId. watchlistId is NOT NULL, so a row
          // without an id is rejected even though it is not the key.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `custom_watchlist_table` (`table_id` TEXT NOT NULL, `tiles` TEXT, `watchlistId` INTEGER NOT NULL, `watchlistName` TEXT, `watchlistIcon` TEXT, PRIMARY KEY(`table_id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `custom_watchlist_table` (`table_id` TEXT NOT NULL, `tiles` TEXT, `watchlistId` INTEGER NOT NULL, `watchlistName` TEXT, `watchlistIcon` TEXT, PRIMARY KEY(`table_id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Same layout as custom_watchlist_table but a separate table, so the two sets of
          // watchlists never share keys or rows.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `predefined_watchlist_table` (`table_id` TEXT NOT NULL, `tiles` TEXT, `watchlistId` INTEGER NOT NULL, `watchlistName` TEXT, `watchlistIcon` TEXT, PRIMARY KEY(`table_id`))");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS `predefined_watchlist_table` (`table_id` TEXT NOT NULL, `tiles` TEXT, `watchlistId` INTEGER NOT NULL, `watchlistName` TEXT, `watchlistIcon` TEXT, PRIMARY KEY(`table_id`))");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // Bookkeeping table that RoomOpenHelper reads to find the stored identity hash. It is
          // not one of the eleven data tables and is never dropped or cleared here.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        } else {
          _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          // INSERT OR REPLACE with the fixed id 42 keeps exactly one hash row, so repeated
          // creation overwrites it instead of adding rows. The literal must match the first hash
          // passed to RoomOpenHelper.
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01d50ad87b2208edc3941fbe601980ad')");
        } else {
          _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '01d50ad87b2208edc3941fbe601980ad')");
        }
      }

      // Drops the eleven data tables, each with IF EXISTS, so a partly built database can be
      // dropped without error. room_master_table is left in place because createAllTables
      // overwrites its single row afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `portfolio_position_graph`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `portfolio_position_graph`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `gold_key_stats_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `gold_key_stats_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fund_key_stats_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fund_key_stats_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fund_risk_metrics_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fund_risk_metrics_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fund_returns_timeline_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fund_returns_timeline_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fund_similar_assets_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fund_similar_assets_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fund_graph_time_frame_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fund_graph_time_frame_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fund_nav_graph_interval_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fund_nav_graph_interval_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `fund_aum_graph_interval_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `fund_aum_graph_interval_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `custom_watchlist_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `custom_watchlist_table`");
        }
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `predefined_watchlist_table`");
        } else {
          _db.execSQL("DROP TABLE IF EXISTS `predefined_watchlist_table`");
        }
        // Callbacks hear about the destructive migration only after every table is gone, so any
        // onDestructiveMigration hook sees an empty schema. A null list skips notification.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards creation to the registered callbacks. The tables already exist by the time
      // this runs, so a callback may write seed rows into them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the tracker is set up and before callbacks run, so work
        // triggered from this point goes to the opened handle.
        mDatabase = _db;
        // Prepares change tracking on this connection before callbacks fire, so a write a callback
        // makes can already be reported to observers of the watched tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text search sync triggers before a migration runs. createInvalidationTracker
      // passes an empty shadow-table map, so this schema declares no such tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to do after a migration; schema checking happens separately in onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each data table, reads the real one from the file, and
      // stops at the first table that differs. Tables are checked in a fixed order, so the failure
      // message names only the earliest mismatch, and RoomOpenHelper stops the open or migration
      // with that message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, 5 here. Each Column gets its name,
        // SQL type, a NOT NULL flag, its position within the primary key (0 means not part of the
        // key), no default value, and a marker that it comes from the entity.
        final HashMap<String, TableInfo.Column> _columnsPortfolioPositionGraph = new HashMap<String, TableInfo.Column>(5);
        // Position 1 marks date as the single key column, matching PRIMARY KEY(`date`) in
        // createAllTables. Setting it to 0 would make the expected table differ from the stored
        // one.
        _columnsPortfolioPositionGraph.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioPositionGraph.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioPositionGraph.put("unrealisedGainValue", new TableInfo.Column("unrealisedGainValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioPositionGraph.put("unrealisedGainPercentage", new TableInfo.Column("unrealisedGainPercentage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPortfolioPositionGraph.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any of the eleven tables, so the expected
        // foreign key and index sets stay empty and the comparison mainly comes down to the
        // columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPortfolioPositionGraph = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPortfolioPositionGraph = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPortfolioPositionGraph = new TableInfo("portfolio_position_graph", _columnsPortfolioPositionGraph, _foreignKeysPortfolioPositionGraph, _indicesPortfolioPositionGraph);
        // TableInfo.read loads the table's actual shape from the file, and equals compares it with
        // the expected one built above, including types, nullability and key positions.
        final TableInfo _existingPortfolioPositionGraph = TableInfo.read(_db, "portfolio_position_graph");
        if (!_infoPortfolioPositionGraph.equals(_existingPortfolioPositionGraph)) {
          // The message names the table and its entity class and prints both the expected and the
          // found descriptions, so a mismatch can be spotted by comparing the two blocks.
          return new RoomOpenHelper.ValidationResult(false, "portfolio_position_graph(com.pellator.data.local.Entity.RoomPortfolioGraphResponse).\n"
                  + " Expected:\n" + _infoPortfolioPositionGraph + "\n"
                  + " Found:\n" + _existingPortfolioPositionGraph);
        }
        final HashMap<String, TableInfo.Column> _columnsGoldKeyStatsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsGoldKeyStatsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoldKeyStatsTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoldKeyStatsTable.put("stats", new TableInfo.Column("stats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // language is the only key column here, hence position 1 and a NOT NULL flag, matching the
        // CREATE statement.
        _columnsGoldKeyStatsTable.put("language", new TableInfo.Column("language", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoldKeyStatsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoldKeyStatsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoldKeyStatsTable = new TableInfo("gold_key_stats_table", _columnsGoldKeyStatsTable, _foreignKeysGoldKeyStatsTable, _indicesGoldKeyStatsTable);
        final TableInfo _existingGoldKeyStatsTable = TableInfo.read(_db, "gold_key_stats_table");
        if (!_infoGoldKeyStatsTable.equals(_existingGoldKeyStatsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "gold_key_stats_table(com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse).\n"
                  + " Expected:\n" + _infoGoldKeyStatsTable + "\n"
                  + " Found:\n" + _existingGoldKeyStatsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFundKeyStatsTable = new HashMap<String, TableInfo.Column>(5);
        // fundCode is position 1 and language below is position 2, reproducing the order of
        // PRIMARY KEY(`fundCode`, `language`). Swapping them would describe a different key order
        // and fail validation.
        _columnsFundKeyStatsTable.put("fundCode", new TableInfo.Column("fundCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundKeyStatsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundKeyStatsTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundKeyStatsTable.put("stats", new TableInfo.Column("stats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundKeyStatsTable.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundKeyStatsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundKeyStatsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundKeyStatsTable = new TableInfo("fund_key_stats_table", _columnsFundKeyStatsTable, _foreignKeysFundKeyStatsTable, _indicesFundKeyStatsTable);
        final TableInfo _existingFundKeyStatsTable = TableInfo.read(_db, "fund_key_stats_table");
        if (!_infoFundKeyStatsTable.equals(_existingFundKeyStatsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_key_stats_table(com.pellator.data.local.entitiy.RoomFundKeyStatsResponse).\n"
                  + " Expected:\n" + _infoFundKeyStatsTable + "\n"
                  + " Found:\n" + _existingFundKeyStatsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFundRiskMetricsTable = new HashMap<String, TableInfo.Column>(5);
        // Same composite key positions as fund_key_stats_table: fundCode 1, language 2.
        _columnsFundRiskMetricsTable.put("fundCode", new TableInfo.Column("fundCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundRiskMetricsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundRiskMetricsTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundRiskMetricsTable.put("stats", new TableInfo.Column("stats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundRiskMetricsTable.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundRiskMetricsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundRiskMetricsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundRiskMetricsTable = new TableInfo("fund_risk_metrics_table", _columnsFundRiskMetricsTable, _foreignKeysFundRiskMetricsTable, _indicesFundRiskMetricsTable);
        final TableInfo _existingFundRiskMetricsTable = TableInfo.read(_db, "fund_risk_metrics_table");
        if (!_infoFundRiskMetricsTable.equals(_existingFundRiskMetricsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_risk_metrics_table(com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse).\n"
                  + " Expected:\n" + _infoFundRiskMetricsTable + "\n"
                  + " Found:\n" + _existingFundRiskMetricsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFundReturnsTimelineTable = new HashMap<String, TableInfo.Column>(4);
        _columnsFundReturnsTimelineTable.put("fundCode", new TableInfo.Column("fundCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundReturnsTimelineTable.put("returnHistory", new TableInfo.Column("returnHistory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundReturnsTimelineTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // language is marked NOT NULL (true) but at key position 0, because this table's key is
        // fundCode alone.
        _columnsFundReturnsTimelineTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundReturnsTimelineTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundReturnsTimelineTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundReturnsTimelineTable = new TableInfo("fund_returns_timeline_table", _columnsFundReturnsTimelineTable, _foreignKeysFundReturnsTimelineTable, _indicesFundReturnsTimelineTable);
        final TableInfo _existingFundReturnsTimelineTable = TableInfo.read(_db, "fund_returns_timeline_table");
        if (!_infoFundReturnsTimelineTable.equals(_existingFundReturnsTimelineTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_returns_timeline_table(com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse).\n"
                  + " Expected:\n" + _infoFundReturnsTimelineTable + "\n"
                  + " Found:\n" + _existingFundReturnsTimelineTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFundSimilarAssetsTable = new HashMap<String, TableInfo.Column>(5);
        _columnsFundSimilarAssetsTable.put("fundCode", new TableInfo.Column("fundCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSimilarAssetsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSimilarAssetsTable.put("assets", new TableInfo.Column("assets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundSimilarAssetsTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // As in the timeline table, language is NOT NULL but has key position 0.
        _columnsFundSimilarAssetsTable.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundSimilarAssetsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundSimilarAssetsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundSimilarAssetsTable = new TableInfo("fund_similar_assets_table", _columnsFundSimilarAssetsTable, _foreignKeysFundSimilarAssetsTable, _indicesFundSimilarAssetsTable);
        final TableInfo _existingFundSimilarAssetsTable = TableInfo.read(_db, "fund_similar_assets_table");
        if (!_infoFundSimilarAssetsTable.equals(_existingFundSimilarAssetsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_similar_assets_table(com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse).\n"
                  + " Expected:\n" + _infoFundSimilarAssetsTable + "\n"
                  + " Found:\n" + _existingFundSimilarAssetsTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFundGraphTimeFrameTable = new HashMap<String, TableInfo.Column>(3);
        // graphPrimaryKey is the only column with a nonzero key position, and the table has three
        // columns, matching the capacity of 3.
        _columnsFundGraphTimeFrameTable.put("graphPrimaryKey", new TableInfo.Column("graphPrimaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundGraphTimeFrameTable.put("timeFrames", new TableInfo.Column("timeFrames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundGraphTimeFrameTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundGraphTimeFrameTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundGraphTimeFrameTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundGraphTimeFrameTable = new TableInfo("fund_graph_time_frame_table", _columnsFundGraphTimeFrameTable, _foreignKeysFundGraphTimeFrameTable, _indicesFundGraphTimeFrameTable);
        final TableInfo _existingFundGraphTimeFrameTable = TableInfo.read(_db, "fund_graph_time_frame_table");
        if (!_infoFundGraphTimeFrameTable.equals(_existingFundGraphTimeFrameTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_graph_time_frame_table(com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse).\n"
                  + " Expected:\n" + _infoFundGraphTimeFrameTable + "\n"
                  + " Found:\n" + _existingFundGraphTimeFrameTable);
        }
        // Capacity 11 matches the eleven columns of the NAV interval table. Only graphPrimaryKey
        // has NOT NULL set.
        final HashMap<String, TableInfo.Column> _columnsFundNavGraphIntervalTable = new HashMap<String, TableInfo.Column>(11);
        _columnsFundNavGraphIntervalTable.put("graphPrimaryKey", new TableInfo.Column("graphPrimaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("priceHistory", new TableInfo.Column("priceHistory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("fundId", new TableInfo.Column("fundId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("partnerId", new TableInfo.Column("partnerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("netAssetValue", new TableInfo.Column("netAssetValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("partnerPriceId", new TableInfo.Column("partnerPriceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("priceStatDate", new TableInfo.Column("priceStatDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundNavGraphIntervalTable.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundNavGraphIntervalTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundNavGraphIntervalTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundNavGraphIntervalTable = new TableInfo("fund_nav_graph_interval_table", _columnsFundNavGraphIntervalTable, _foreignKeysFundNavGraphIntervalTable, _indicesFundNavGraphIntervalTable);
        final TableInfo _existingFundNavGraphIntervalTable = TableInfo.read(_db, "fund_nav_graph_interval_table");
        if (!_infoFundNavGraphIntervalTable.equals(_existingFundNavGraphIntervalTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_nav_graph_interval_table(com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse).\n"
                  + " Expected:\n" + _infoFundNavGraphIntervalTable + "\n"
                  + " Found:\n" + _existingFundNavGraphIntervalTable);
        }
        // Eleven columns as well, mirroring the NAV table with aumHistory in place of
        // priceHistory.
        final HashMap<String, TableInfo.Column> _columnsFundAumGraphIntervalTable = new HashMap<String, TableInfo.Column>(11);
        _columnsFundAumGraphIntervalTable.put("graphPrimaryKey", new TableInfo.Column("graphPrimaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("aumHistory", new TableInfo.Column("aumHistory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("expireAfter", new TableInfo.Column("expireAfter", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("fundId", new TableInfo.Column("fundId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("partnerId", new TableInfo.Column("partnerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("netAssetValue", new TableInfo.Column("netAssetValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("partnerPriceId", new TableInfo.Column("partnerPriceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("priceStatDate", new TableInfo.Column("priceStatDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("value", new TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFundAumGraphIntervalTable.put("period", new TableInfo.Column("period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFundAumGraphIntervalTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFundAumGraphIntervalTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFundAumGraphIntervalTable = new TableInfo("fund_aum_graph_interval_table", _columnsFundAumGraphIntervalTable, _foreignKeysFundAumGraphIntervalTable, _indicesFundAumGraphIntervalTable);
        final TableInfo _existingFundAumGraphIntervalTable = TableInfo.read(_db, "fund_aum_graph_interval_table");
        if (!_infoFundAumGraphIntervalTable.equals(_existingFundAumGraphIntervalTable)) {
          return new RoomOpenHelper.ValidationResult(false, "fund_aum_graph_interval_table(com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse).\n"
                  + " Expected:\n" + _infoFundAumGraphIntervalTable + "\n"
                  + " Found:\n" + _existingFundAumGraphIntervalTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCustomWatchlistTable = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomWatchlistTable.put("table_id", new TableInfo.Column("table_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomWatchlistTable.put("tiles", new TableInfo.Column("tiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER and NOT NULL at key position 0: required, but not part of the table_id key.
        _columnsCustomWatchlistTable.put("watchlistId", new TableInfo.Column("watchlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomWatchlistTable.put("watchlistName", new TableInfo.Column("watchlistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomWatchlistTable.put("watchlistIcon", new TableInfo.Column("watchlistIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomWatchlistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomWatchlistTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomWatchlistTable = new TableInfo("custom_watchlist_table", _columnsCustomWatchlistTable, _foreignKeysCustomWatchlistTable, _indicesCustomWatchlistTable);
        final TableInfo _existingCustomWatchlistTable = TableInfo.read(_db, "custom_watchlist_table");
        if (!_infoCustomWatchlistTable.equals(_existingCustomWatchlistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_watchlist_table(com.pellator.data.local.entitiy.RoomCustomWatchlistResponse).\n"
                  + " Expected:\n" + _infoCustomWatchlistTable + "\n"
                  + " Found:\n" + _existingCustomWatchlistTable);
        }
        final HashMap<String, TableInfo.Column> _columnsPredefinedWatchlistTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPredefinedWatchlistTable.put("table_id", new TableInfo.Column("table_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredefinedWatchlistTable.put("tiles", new TableInfo.Column("tiles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Same flags as the custom watchlist table, so both watchlist tables validate against
        // identical column sets.
        _columnsPredefinedWatchlistTable.put("watchlistId", new TableInfo.Column("watchlistId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredefinedWatchlistTable.put("watchlistName", new TableInfo.Column("watchlistName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPredefinedWatchlistTable.put("watchlistIcon", new TableInfo.Column("watchlistIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPredefinedWatchlistTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPredefinedWatchlistTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPredefinedWatchlistTable = new TableInfo("predefined_watchlist_table", _columnsPredefinedWatchlistTable, _foreignKeysPredefinedWatchlistTable, _indicesPredefinedWatchlistTable);
        final TableInfo _existingPredefinedWatchlistTable = TableInfo.read(_db, "predefined_watchlist_table");
        if (!_infoPredefinedWatchlistTable.equals(_existingPredefinedWatchlistTable)) {
          return new RoomOpenHelper.ValidationResult(false, "predefined_watchlist_table(com.pellator.data.local.entitiy.RoomPredefinedWatchlistResponse).\n"
                  + " Expected:\n" + _infoPredefinedWatchlistTable + "\n"
                  + " Found:\n" + _existingPredefinedWatchlistTable);
        }
        // Reached only when all eleven tables matched. A true result with no message lets the open
        // go ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "01d50ad87b2208edc3941fbe601980ad", "9b27c701e6bf4973e632627097caa098");
    // The file name from the Room configuration and the callback above are combined into the
    // configuration passed to the helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // Which SQLite helper is used comes from the factory the configuration carries, so a different
    // factory changes the handle type that the instanceof checks later see.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells the InvalidationTracker which tables to observe, so queries watching them can be
   * notified after writes.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no full-text shadow tables and no views depend on the tracked tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The eleven names must match the CREATE statements exactly. A table missing from this list
    // would not raise change notifications for its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "portfolio_position_graph","gold_key_stats_table","fund_key_stats_table","fund_risk_metrics_table","fund_returns_timeline_table","fund_similar_assets_table","fund_graph_time_frame_table","fund_nav_graph_interval_table","fund_aum_graph_interval_table","custom_watchlist_table","predefined_watchlist_table");
  }

  /**
   * Deletes every row from the eleven data tables while keeping their structure, then tries to
   * reclaim disk space.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes below block on disk I/O.
    super.assertNotMainThread();
    // Uses the writable handle, so this also opens the database if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure partway through rolls back and no table is
      // left half cleared.
      super.beginTransaction();
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `portfolio_position_graph`");
      } else {
        _db.execSQL("DELETE FROM `portfolio_position_graph`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `gold_key_stats_table`");
      } else {
        _db.execSQL("DELETE FROM `gold_key_stats_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fund_key_stats_table`");
      } else {
        _db.execSQL("DELETE FROM `fund_key_stats_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fund_risk_metrics_table`");
      } else {
        _db.execSQL("DELETE FROM `fund_risk_metrics_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fund_returns_timeline_table`");
      } else {
        _db.execSQL("DELETE FROM `fund_returns_timeline_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fund_similar_assets_table`");
      } else {
        _db.execSQL("DELETE FROM `fund_similar_assets_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fund_graph_time_frame_table`");
      } else {
        _db.execSQL("DELETE FROM `fund_graph_time_frame_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fund_nav_graph_interval_table`");
      } else {
        _db.execSQL("DELETE FROM `fund_nav_graph_interval_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `fund_aum_graph_interval_table`");
      } else {
        _db.execSQL("DELETE FROM `fund_aum_graph_interval_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `custom_watchlist_table`");
      } else {
        _db.execSQL("DELETE FROM `custom_watchlist_table`");
      }
      if ((Object) _db instanceof SQLiteDatabase) {
        SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `predefined_watchlist_table`");
      } else {
        _db.execSQL("DELETE FROM `predefined_watchlist_table`");
      }
      // Marks the work as committed; if any delete throws, this line is skipped and endTransaction
      // rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether the deletes succeeded or not, so the handle is never left
      // inside this transaction.
      super.endTransaction();
      // A full checkpoint copies write-ahead log pages into the main file before vacuuming. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. When clearAllTables runs within a caller's
      // outer transaction, inTransaction stays true and the rows are deleted without compacting
      // the file.
      if (!_db.inTransaction()) {
        if ((Object) _db instanceof SQLiteDatabase) {
          SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
        } else {
          _db.execSQL("VACUUM");
        }
      }
    }
  }

  /**
   * Declares no automatic migrations, so upgrades between schema versions rely on migrations or
   * fallbacks set up when the database is built.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns an empty, fresh set: no automatic migration needs a spec object.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the type converters it needs. All four map to an empty list, so
   * none of them requires a converter.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PortfolioDao.class, Collections.emptyList());
    _typeConvertersMap.put(SynoRioAssetDao.class, Collections.emptyList());
    _typeConvertersMap.put(GoldAssetHomeDao.class, Collections.emptyList());
    _typeConvertersMap.put(FundHomeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: the volatile read avoids the lock once the DAO exists. Inside the lock
   * the null check is repeated so two threads arriving together still create only one
   * PortfolioDao_Impl.
   */
  @Override
  public PortfolioDao portfolioDao() {
    if (portfolioDao != null) {
      return portfolioDao;
    } else {
      // The lock is this database object, which the other three accessors also use, so concurrent
      // first calls to different DAOs take turns.
      synchronized(this) {
        if(portfolioDao == null) {
          // The DAO receives this database, so all its queries go through the same open helper and
          // invalidation tracker.
          portfolioDao = new PortfolioDao_Impl(this);
        }
        return portfolioDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as portfolioDao(), building a SynoRioAssetDao_Impl tied to
   * this database.
   */
  @Override
  public SynoRioAssetDao synoRioAssetDao() {
    if (synoRioAssetDao != null) {
      return synoRioAssetDao;
    } else {
      synchronized(this) {
        if(synoRioAssetDao == null) {
          synoRioAssetDao = new SynoRioAssetDao_Impl(this);
        }
        return synoRioAssetDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as portfolioDao(), building a GoldAssetHomeDao_Impl tied to
   * this database.
   */
  @Override
  public GoldAssetHomeDao goldAssetHomeDao() {
    if (goldAssetHomeDao != null) {
      return goldAssetHomeDao;
    } else {
      synchronized(this) {
        if(goldAssetHomeDao == null) {
          goldAssetHomeDao = new GoldAssetHomeDao_Impl(this);
        }
        return goldAssetHomeDao;
      }
    }
  }

  /**
   * Same lazy, lock-guarded creation as portfolioDao(), building a FundHomeDao_Impl tied to this
   * database.
   */
  @Override
  public FundHomeDao fundHomeDao() {
    if (fundHomeDao != null) {
      return fundHomeDao;
    } else {
      synchronized(this) {
        if(fundHomeDao == null) {
          fundHomeDao = new FundHomeDao_Impl(this);
        }
        return fundHomeDao;
      }
    }
  }
}
