/*
 * Caches per-fund data in seven SQLite tables through Room: key stats, risk metrics, returns
 * timeline, similar assets, graph time frames, and NAV and AUM graph intervals. Every public
 * method returns an RxJava Single, so no database work starts until that Single is subscribed.
 * Writes run inside their own transaction, and reads open a cursor, map the first row and then
 * close it. List and date fields pass through the converter objects held as fields: they become
 * strings on the way in and are parsed back on the way out, so a table's insert adapter and its
 * reader must use the same converter. Deletes come in three forms: by exact key, by key prefix for
 * the two graph-interval tables, and whole-table wipes.
 */
package com.pellator.data.local.dao

import android.database.Cursor
import androidx.room.EmptyResultSetException
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.pellator.data.local.Entity.RoomPortfolioGraphResponse
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse
import com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse
import com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse
import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.SimilarAssetItem
import com.pellator.domain.model.assets.mutualFunds.FundCurrentPrice
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistory
import com.pellator.domain.model.assets.mutualFunds.FundReturnHistoryItem
import com.pellator.domain.model.assets.mutualFunds.GraphTimeFrameItem
import io.reactivex.Single
import java.sql.Timestamp
import java.util.concurrent.Callable

/**
 * Implements FundHomeDao against the given database. The init block builds every insertion adapter
 * and shared delete statement up front, so one instance serves all later calls. The unchecked-cast
 * warning is silenced for the whole class.
 */
@Suppress("UNCHECKED_CAST")
public class FundHomeDao_Impl(
  __db: PluangRoomDatabase,
) : FundHomeDao {
  /**
   * The database that the public methods open transactions on and run queries against. The
   * adapters and statements built in init receive the same database object through the constructor
   * parameter.
   */
  internal val __db: RoomDatabase

  /**
   * Shared by the key-stats and risk-metrics tables. Both write their stats column with
   * keyStatsToJson and read it back with jsonToKeyStats, so the two tables store stats in the same
   * string form, and changing this converter changes both tables.
   */
  internal val __statsConverter: RoomGoldKeyStatsResponse.ListConverters =
      RoomGoldKeyStatsResponse.ListConverters()

  /**
   * Used only by the returns-timeline table. returnHistoryToJson runs on insert and
   * jsonToReturnHistory runs in getReturnsTimeline.
   */
  internal val __returnHistoryConverter: RoomFundReturnsTimelineResponse.ListConverters =
      RoomFundReturnsTimelineResponse.ListConverters()

  /**
   * Used only by the similar-assets table. fromSimilarAssets runs on insert and toSimilarAssets
   * runs in getSimilarAssets.
   */
  internal val __similarAssetsConverter: RoomFundSimilarAssetsResponse.ListConverters =
      RoomFundSimilarAssetsResponse.ListConverters()

  /**
   * Used only by the graph-time-frame table. fromGraphTimeFrame runs on insert and
   * toGraphTimeFrame runs in getGraphTimeFrame.
   */
  internal val __timeFrameConverter: RoomFundGraphTimeFrameResponse.ListConverters =
      RoomFundGraphTimeFrameResponse.ListConverters()

  /**
   * Serves both graph-interval tables. priceHistory in the NAV table and aumHistory in the AUM
   * table are both written with fromPriceHistory and read with toPriceHistory, so the two columns
   * share one string format.
   */
  internal val __priceHistoryConverter: RoomFundNavGraphIntervalResponse.ListConverters =
      RoomFundNavGraphIntervalResponse.ListConverters()

  /**
   * There is one insertion adapter per table. Each pairs an INSERT OR REPLACE statement with a
   * bind method, and the bind method's 1-based parameter positions must follow the column list in
   * that statement's string exactly.
   */
  internal val __insertionAdapterOfRoomFundKeyStatsResponse:
      EntityInsertionAdapter<RoomFundKeyStatsResponse>

  internal val __insertionAdapterOfRoomFundRiskMetricsResponse:
      EntityInsertionAdapter<RoomFundRiskMetricsResponse>

  internal val __insertionAdapterOfRoomFundReturnsTimelineResponse:
      EntityInsertionAdapter<RoomFundReturnsTimelineResponse>

  internal val __insertionAdapterOfRoomFundSimilarAssetsResponse:
      EntityInsertionAdapter<RoomFundSimilarAssetsResponse>

  internal val __insertionAdapterOfRoomFundGraphTimeFrameResponse:
      EntityInsertionAdapter<RoomFundGraphTimeFrameResponse>

  /**
   * Writes an eleven-column row in which the embedded current price is spread across columns 2 to
   * 9.
   */
  internal val __insertionAdapterOfRoomFundNavGraphIntervalResponse:
      EntityInsertionAdapter<RoomFundNavGraphIntervalResponse>

  /**
   * Writes the same eleven-column layout as the NAV adapter, with lastAum in place of currentPrice
   * and aumHistory in place of priceHistory.
   */
  internal val __insertionAdapterOfRoomFundAumGraphIntervalResponse:
      EntityInsertionAdapter<RoomFundAumGraphIntervalResponse>

  /**
   * Statements that delete by a single key. Key stats, similar assets, risk metrics and returns
   * timeline delete by exact fundCode, and graph time frames delete by exact graphPrimaryKey.
   */
  internal val __deleteKeyStatsStatement: SharedSQLiteStatement

  internal val __deleteGraphTimeFrameStatement: SharedSQLiteStatement

  internal val __deleteSimilarAssetsStatement: SharedSQLiteStatement

  /**
   * Deletes by graphPrimaryKey prefix rather than by exact key; the NAV statement below works the
   * same way.
   */
  internal val __deleteAumGraphIntervalStatement: SharedSQLiteStatement

  internal val __deleteRiskMetricsStatement: SharedSQLiteStatement

  internal val __deleteReturnsTimelineStatement: SharedSQLiteStatement

  internal val __deleteNavGraphIntervalStatement: SharedSQLiteStatement

  /**
   * These whole-table wipes, one per table, bind no arguments.
   */
  internal val __deleteAllKeyStatsStatement: SharedSQLiteStatement

  internal val __deleteAllRiskMetricsStatement: SharedSQLiteStatement

  internal val __deleteAllReturnsTimelineStatement: SharedSQLiteStatement

  internal val __deleteAllSimilarAssetsStatement: SharedSQLiteStatement

  internal val __deleteAllGraphTimeFrameStatement: SharedSQLiteStatement

  internal val __deleteAllNavGraphIntervalStatement: SharedSQLiteStatement

  internal val __deleteAllAumGraphIntervalStatement: SharedSQLiteStatement

  /**
   * acquire on a SharedSQLiteStatement hands out its reused compiled statement when that statement
   * is free and a new one otherwise. That is why every acquire in the public methods is matched by
   * a release in a finally block.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfRoomFundKeyStatsResponse = object :
        EntityInsertionAdapter<RoomFundKeyStatsResponse>(__db) {
      // INSERT OR REPLACE makes this an upsert. A row that collides on a primary-key or unique
      // constraint is removed and the new row is written, so inserting again with the same key
      // overwrites the row instead of raising a constraint error.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fund_key_stats_table` (`fundCode`,`title`,`expireAfter`,`stats`,`language`) VALUES (?,?,?,?,?)"

      // Binds positions 1 to 5 in the order of the column list above. Each nullable field becomes
      // SQL NULL rather than a string or a number.
      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomFundKeyStatsResponse) {
        if (entity.fundCode == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.fundCode)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(3)
        } else {
          // Inside this branch expireAfter is known to be non-null, so it is bound as a 64-bit
          // integer.
          statement.bindLong(3, entity.expireAfter)
        }
        // The stats value is turned into a string by the converter. If the converter returns null,
        // the column is stored as NULL, and getKeyStats later passes that NULL straight back to
        // jsonToKeyStats.
        val _tmp: String? = __statsConverter.keyStatsToJson(entity.stats)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        if (entity.language == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.language)
        }
      }
    }
    // Same five columns, the same order and the same stats converter as the key-stats adapter, but
    // it writes fund_risk_metrics_table. Keep the two adapters in step if the stats format
    // changes.
    this.__insertionAdapterOfRoomFundRiskMetricsResponse = object :
        EntityInsertionAdapter<RoomFundRiskMetricsResponse>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fund_risk_metrics_table` (`fundCode`,`title`,`expireAfter`,`stats`,`language`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomFundRiskMetricsResponse) {
        if (entity.fundCode == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.fundCode)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.expireAfter)
        }
        // Risk-metric stats go through the key-stats converter, matching getRiskMetrics, which
        // parses them with jsonToKeyStats.
        val _tmp: String? = __statsConverter.keyStatsToJson(entity.stats)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        if (entity.language == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.language)
        }
      }
    }
    // Four columns and no title. returnHistory is last in the column list, so its converted string
    // binds at position 4 even though getReturnsTimeline looks it up second.
    this.__insertionAdapterOfRoomFundReturnsTimelineResponse = object :
        EntityInsertionAdapter<RoomFundReturnsTimelineResponse>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fund_returns_timeline_table` (`fundCode`,`expireAfter`,`language`,`returnHistory`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomFundReturnsTimelineResponse) {
        if (entity.fundCode == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.fundCode)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.expireAfter)
        }
        if (entity.language == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.language)
        }
        val _tmp: String? = __returnHistoryConverter.returnHistoryToJson(entity.returnHistory)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
      }
    }
    // Here assets sits at position 3, between title and expireAfter. The bind order therefore
    // differs from the key-stats adapter even though several column names are the same.
    this.__insertionAdapterOfRoomFundSimilarAssetsResponse = object :
        EntityInsertionAdapter<RoomFundSimilarAssetsResponse>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fund_similar_assets_table` (`fundCode`,`title`,`assets`,`expireAfter`,`language`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomFundSimilarAssetsResponse) {
        if (entity.fundCode == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.fundCode)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, entity.title)
        }
        // A null assets list, or a null result from the converter, stores NULL, which
        // toSimilarAssets receives again on read.
        val _tmp: String? = __similarAssetsConverter.fromSimilarAssets(entity.assets)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, entity.expireAfter)
        }
        if (entity.language == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.language)
        }
      }
    }
    // This table is keyed by graphPrimaryKey rather than by fund code and language, and it stores
    // only the converted time frames and expireAfter.
    this.__insertionAdapterOfRoomFundGraphTimeFrameResponse = object :
        EntityInsertionAdapter<RoomFundGraphTimeFrameResponse>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fund_graph_time_frame_table` (`graphPrimaryKey`,`timeFrames`,`expireAfter`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomFundGraphTimeFrameResponse) {
        if (entity.graphPrimaryKey == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.graphPrimaryKey)
        }
        val _tmp: String? = __timeFrameConverter.fromGraphTimeFrame(entity.timeFrames)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, entity.expireAfter)
        }
      }
    }
    // Spreads the embedded currentPrice over columns 2 to 9 and puts priceHistory and expireAfter
    // at 10 and 11. All eleven placeholders must stay aligned with the column list.
    this.__insertionAdapterOfRoomFundNavGraphIntervalResponse = object :
        EntityInsertionAdapter<RoomFundNavGraphIntervalResponse>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fund_nav_graph_interval_table` (`graphPrimaryKey`,`fundId`,`partnerId`,`netAssetValue`,`partnerPriceId`,`createdAt`,`priceStatDate`,`value`,`period`,`priceHistory`,`expireAfter`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomFundNavGraphIntervalResponse) {
        if (entity.graphPrimaryKey == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.graphPrimaryKey)
        }
        // A null currentPrice sets all eight embedded columns to NULL. getNavGraphInterval turns a
        // row whose eight columns are all NULL back into a null price.
        if (entity.currentPrice == null) {
          statement.bindNull(2)
          statement.bindNull(3)
          statement.bindNull(4)
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        } else {
          // The Int ids are widened to Long for bindLong. These fields and the two Double fields
          // are bound with no null checks, so a non-null currentPrice always fills columns 2, 3,
          // 4, 5 and 8.
          statement.bindLong(2, entity.currentPrice.fundId.toLong())
          statement.bindLong(3, entity.currentPrice.partnerId.toLong())
          statement.bindDouble(4, entity.currentPrice.netAssetValue)
          statement.bindLong(5, entity.currentPrice.partnerPriceId.toLong())
          // The three Timestamp fields are stored as strings from DateConverter.fromTimestamp. A
          // null result leaves only that column NULL while the other embedded columns are still
          // filled.
          val _tmp: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(entity.currentPrice.createdAt)
          if (_tmp == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmp)
          }
          val _tmp_1: String? =
              RoomPortfolioGraphResponse.DateConverter.fromTimestamp(entity.currentPrice.priceStatDate)
          if (_tmp_1 == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmp_1)
          }
          statement.bindDouble(8, entity.currentPrice.value)
          val _tmp_2: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(entity.currentPrice.period)
          if (_tmp_2 == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmp_2)
          }
        }
        // priceHistory and expireAfter are bound whether currentPrice was null or not.
        val _tmp_3: String? = __priceHistoryConverter.fromPriceHistory(entity.priceHistory)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_3)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.expireAfter)
        }
      }
    }
    // Same layout as the NAV adapter but writes fund_aum_graph_interval_table. getAumGraphInterval
    // reads the flattened lastAum back into a FundCurrentPrice.
    this.__insertionAdapterOfRoomFundAumGraphIntervalResponse = object :
        EntityInsertionAdapter<RoomFundAumGraphIntervalResponse>(__db) {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `fund_aum_graph_interval_table` (`graphPrimaryKey`,`fundId`,`partnerId`,`netAssetValue`,`partnerPriceId`,`createdAt`,`priceStatDate`,`value`,`period`,`aumHistory`,`expireAfter`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomFundAumGraphIntervalResponse) {
        if (entity.graphPrimaryKey == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.graphPrimaryKey)
        }
        // Applies the same all-or-nothing NULL rule as the NAV adapter, here to lastAum. This
        // keeps the all-NULL test in getAumGraphInterval meaningful.
        if (entity.lastAum == null) {
          statement.bindNull(2)
          statement.bindNull(3)
          statement.bindNull(4)
          statement.bindNull(5)
          statement.bindNull(6)
          statement.bindNull(7)
          statement.bindNull(8)
          statement.bindNull(9)
        } else {
          statement.bindLong(2, entity.lastAum.fundId.toLong())
          statement.bindLong(3, entity.lastAum.partnerId.toLong())
          statement.bindDouble(4, entity.lastAum.netAssetValue)
          statement.bindLong(5, entity.lastAum.partnerPriceId.toLong())
          val _tmp: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(entity.lastAum.createdAt)
          if (_tmp == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, _tmp)
          }
          val _tmp_1: String? =
              RoomPortfolioGraphResponse.DateConverter.fromTimestamp(entity.lastAum.priceStatDate)
          if (_tmp_1 == null) {
            statement.bindNull(7)
          } else {
            statement.bindString(7, _tmp_1)
          }
          statement.bindDouble(8, entity.lastAum.value)
          val _tmp_2: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(entity.lastAum.period)
          if (_tmp_2 == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmp_2)
          }
        }
        // aumHistory uses the price-history converter, which matches getAumGraphInterval parsing
        // it with toPriceHistory.
        val _tmp_3: String? = __priceHistoryConverter.fromPriceHistory(entity.aumHistory)
        if (_tmp_3 == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp_3)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, entity.expireAfter)
        }
      }
    }
    // Removes key-stats rows whose fundCode equals the bound value exactly, for every language at
    // once.
    this.__deleteKeyStatsStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_key_stats_table WHERE fundCode = ?"
        return _query
      }
    }
    // Exact match on graphPrimaryKey, unlike the prefix deletes used for the NAV and AUM tables.
    this.__deleteGraphTimeFrameStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_graph_time_frame_table WHERE graphPrimaryKey = ?"
        return _query
      }
    }
    // Removes every similar-assets row for the fund code, whatever its language.
    this.__deleteSimilarAssetsStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_similar_assets_table WHERE fundCode = ?"
        return _query
      }
    }
    // A prefix delete: the bound value is joined with '%'. Binding "F1" removes keys such as "F1",
    // "F1_3M" and also "F10". LIKE in SQLite ignores ASCII case by default, and a '_' or '%'
    // inside the bound value also acts as a wildcard.
    this.__deleteAumGraphIntervalStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_aum_graph_interval_table WHERE graphPrimaryKey LIKE ? || '%'"
        return _query
      }
    }
    // Removes every risk-metrics row for the fund code, whatever its language.
    this.__deleteRiskMetricsStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_risk_metrics_table WHERE fundCode = ?"
        return _query
      }
    }
    // Removes every returns-timeline row for the fund code, whatever its language.
    this.__deleteReturnsTimelineStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_returns_timeline_table WHERE fundCode = ?"
        return _query
      }
    }
    // Same prefix rule as the AUM delete, applied to the NAV table's graphPrimaryKey.
    this.__deleteNavGraphIntervalStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_nav_graph_interval_table WHERE graphPrimaryKey LIKE ? || '%'"
        return _query
      }
    }
    // No WHERE clause, so every cached key-stats row goes, whatever its fund or language.
    this.__deleteAllKeyStatsStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_key_stats_table"
        return _query
      }
    }
    this.__deleteAllRiskMetricsStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_risk_metrics_table"
        return _query
      }
    }
    this.__deleteAllReturnsTimelineStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_returns_timeline_table"
        return _query
      }
    }
    this.__deleteAllSimilarAssetsStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_similar_assets_table"
        return _query
      }
    }
    this.__deleteAllGraphTimeFrameStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_graph_time_frame_table"
        return _query
      }
    }
    this.__deleteAllNavGraphIntervalStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_nav_graph_interval_table"
        return _query
      }
    }
    this.__deleteAllAumGraphIntervalStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM fund_aum_graph_interval_table"
        return _query
      }
    }
  }

  /**
   * Runs only when subscribed. The insert then runs in its own transaction. If binding or the
   * insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the write back and
   * the Single emits the error.
   */
  public override fun insertKeyStats(data: RoomFundKeyStatsResponse): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      // beginTransaction is called before the try, so the endTransaction in finally only runs for
      // a transaction that was actually opened.
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoomFundKeyStatsResponse.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds the arguments when called but runs the query only on subscription. A subscriber receives
   * the first matching row or an EmptyResultSetException, never a null value, despite the nullable
   * type.
   */
  public override fun getKeyStats(language: String?, fundCode: String):
      Single<RoomFundKeyStatsResponse?> {
    // lower() on both sides makes the language match case-insensitive for ASCII, so a stored "EN"
    // matches an argument "en". fundCode must still match exactly.
    val _sql: String = "SELECT * FROM fund_key_stats_table WHERE lower(language) = lower(?) AND fundCode = ?"
    // The 2 is the number of ? placeholders. acquire returns a pooled query object sized for that
    // many arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // A null language binds NULL. Any comparison with NULL is not true in SQL, so no row matches
    // and the Single fails with EmptyResultSetException.
    if (language == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, language)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, fundCode)
    return RxRoom.createSingle(object : Callable<RoomFundKeyStatsResponse?> {
      public override fun call(): RoomFundKeyStatsResponse? {
        // The query runs on whichever thread subscribes, with cursor copying turned off and no
        // cancellation signal.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Columns are found by name, so the order that SELECT * returns does not matter. A
          // missing column throws IllegalArgumentException and fails the Single.
          val _cursorIndexOfFundCode: Int = getColumnIndexOrThrow(_cursor, "fundCode")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          val _cursorIndexOfStats: Int = getColumnIndexOrThrow(_cursor, "stats")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          // Only the first row is mapped. Any further rows matching the same language and fund
          // code are ignored.
          val _result: RoomFundKeyStatsResponse?
          if (_cursor.moveToFirst()) {
            val _tmpFundCode: String?
            if (_cursor.isNull(_cursorIndexOfFundCode)) {
              _tmpFundCode = null
            } else {
              _tmpFundCode = _cursor.getString(_cursorIndexOfFundCode)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpExpireAfter: Long?
            if (_cursor.isNull(_cursorIndexOfExpireAfter)) {
              _tmpExpireAfter = null
            } else {
              _tmpExpireAfter = _cursor.getLong(_cursorIndexOfExpireAfter)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStats)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStats)
            }
            // The stats string, including NULL, goes straight to the converter, which decides what
            // a missing value becomes.
            val _tmpStats = __statsConverter.jsonToKeyStats(_tmp)
            val _tmpLanguage: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
            }
            // Named arguments, so the values cannot land in the wrong fields. The key columns are
            // NOT NULL.
            _result = RoomFundKeyStatsResponse(fundCode = _tmpFundCode!!, title = _tmpTitle,
                expireAfter = _tmpExpireAfter, stats = _tmpStats, language = _tmpLanguage!!)
          } else {
            _result = null
          }
          // Turns the no-row case into an error, so the Single signals onError instead of emitting
          // null. The message carries the SQL text.
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          // The cursor is closed on every path, including the throw above.
          _cursor.close()
        }
      }

      // The pooled query goes back to the pool only when this callable is finalized. Until then
      // every subscription to the same Single reruns the query with the same bound arguments.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The shared statement is acquired and bound first, then run in a transaction. The outer finally
   * returns it to the shared slot even when the delete or the transaction fails.
   */
  public override fun deleteKeyStatsByFundCode(fundCode: String): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteKeyStatsStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, fundCode)
      try {
        __db.beginTransaction()
        try {
          // The count of deleted rows is discarded, so a fund code with no cached rows still
          // completes normally.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteKeyStatsStatement.release(_stmt)
      }
    }
  })

  /**
   * Deletes the time frames for one exact graphPrimaryKey. Keys that merely share a prefix are
   * kept.
   */
  public override fun deleteGraphTimeFrame(graphPrimaryKey: String): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteGraphTimeFrameStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, graphPrimaryKey)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteGraphTimeFrameStatement.release(_stmt)
      }
    }
  })

  /**
   * Same transaction pattern as insertKeyStats, applied to the risk-metrics adapter.
   */
  public override fun insertRiskMetrics(data: RoomFundRiskMetricsResponse): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoomFundRiskMetricsResponse.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same lookup rules as getKeyStats, applied to the risk-metrics table: case-insensitive
   * language, exact fundCode, first row only, and EmptyResultSetException when nothing matches.
   */
  public override fun getRiskMetrics(language: String?, fundCode: String):
      Single<RoomFundRiskMetricsResponse?> {
    val _sql: String = "SELECT * FROM fund_risk_metrics_table WHERE lower(language) = lower(?) AND fundCode = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (language == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, language)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, fundCode)
    return RxRoom.createSingle(object : Callable<RoomFundRiskMetricsResponse?> {
      public override fun call(): RoomFundRiskMetricsResponse? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFundCode: Int = getColumnIndexOrThrow(_cursor, "fundCode")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          val _cursorIndexOfStats: Int = getColumnIndexOrThrow(_cursor, "stats")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _result: RoomFundRiskMetricsResponse?
          if (_cursor.moveToFirst()) {
            val _tmpFundCode: String?
            if (_cursor.isNull(_cursorIndexOfFundCode)) {
              _tmpFundCode = null
            } else {
              _tmpFundCode = _cursor.getString(_cursorIndexOfFundCode)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpExpireAfter: Long?
            if (_cursor.isNull(_cursorIndexOfExpireAfter)) {
              _tmpExpireAfter = null
            } else {
              _tmpExpireAfter = _cursor.getLong(_cursorIndexOfExpireAfter)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStats)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStats)
            }
            // Parsed with the key-stats converter, the same one the risk-metrics insert adapter
            // writes with.
            val _tmpStats = __statsConverter.jsonToKeyStats(_tmp)
            val _tmpLanguage: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
            }
            // As in getKeyStats, a NULL fundCode or language in the row would make the !! throw
            // and fail the Single.
            _result = RoomFundRiskMetricsResponse(fundCode = _tmpFundCode!!, title = _tmpTitle,
                expireAfter = _tmpExpireAfter, stats = _tmpStats, language = _tmpLanguage!!)
          } else {
            _result = null
          }
          if (_result == null) {
            // An empty result becomes an error here too, so callers must handle onError for a fund
            // not yet cached.
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Keeps the bound query alive for resubscription until this callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Clears one fund's risk metrics across all languages, in a transaction, and releases the shared
   * statement in every case.
   */
  public override fun deleteRiskMetricsByFundCode(fundCode: String): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteRiskMetricsStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, fundCode)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteRiskMetricsStatement.release(_stmt)
      }
    }
  })

  /**
   * Upserts one returns-timeline row in its own transaction. Any exception rolls it back and
   * surfaces through the Single.
   */
  public override fun insertReturnsTimeline(data: RoomFundReturnsTimelineResponse): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoomFundReturnsTimelineResponse.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Looks up a returns timeline by case-insensitive language and exact fundCode. A null language
   * never matches any row.
   */
  public override fun getReturnsTimeline(language: String?, fundCode: String):
      Single<RoomFundReturnsTimelineResponse?> {
    val _sql: String = "SELECT * FROM fund_returns_timeline_table WHERE lower(language) = lower(?) AND fundCode = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (language == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, language)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, fundCode)
    return RxRoom.createSingle(object : Callable<RoomFundReturnsTimelineResponse?> {
      public override fun call(): RoomFundReturnsTimelineResponse? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFundCode: Int = getColumnIndexOrThrow(_cursor, "fundCode")
          // Looked up by name, so it does not matter that returnHistory is read here before
          // expireAfter while the insert writes it last.
          val _cursorIndexOfReturnHistory: Int = getColumnIndexOrThrow(_cursor, "returnHistory")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _result: RoomFundReturnsTimelineResponse?
          if (_cursor.moveToFirst()) {
            val _tmpFundCode: String?
            if (_cursor.isNull(_cursorIndexOfFundCode)) {
              _tmpFundCode = null
            } else {
              _tmpFundCode = _cursor.getString(_cursorIndexOfFundCode)
            }
            val _tmpReturnHistory: List<FundReturnHistoryItem>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfReturnHistory)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfReturnHistory)
            }
            // jsonToReturnHistory is handed the raw column text, or null when the column is NULL.
            _tmpReturnHistory = __returnHistoryConverter.jsonToReturnHistory(_tmp)
            val _tmpExpireAfter: Long?
            if (_cursor.isNull(_cursorIndexOfExpireAfter)) {
              _tmpExpireAfter = null
            } else {
              _tmpExpireAfter = _cursor.getLong(_cursorIndexOfExpireAfter)
            }
            val _tmpLanguage: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
            }
            _result = RoomFundReturnsTimelineResponse(fundCode = _tmpFundCode!!,
                returnHistory = _tmpReturnHistory, expireAfter = _tmpExpireAfter, language = _tmpLanguage!!)
          } else {
            _result = null
          }
          if (_result == null) {
            // No matching row means onError with EmptyResultSetException, not an empty or null
            // emission.
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes all returns-timeline rows for the fund code in one transaction. Zero matches is not an
   * error.
   */
  public override fun deleteReturnsTimelineByFundCode(fundCode: String): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteReturnsTimelineStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, fundCode)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteReturnsTimelineStatement.release(_stmt)
      }
    }
  })

  /**
   * Upserts one similar-assets row through its adapter inside a transaction that rolls back if the
   * insert throws.
   */
  public override fun insertSimilarAssets(data: RoomFundSimilarAssetsResponse): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoomFundSimilarAssetsResponse.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Same matching as the other per-fund reads. The extra space before fundCode in the SQL has no
   * effect on the query.
   */
  public override fun getSimilarAssets(language: String?, fundCode: String):
      Single<RoomFundSimilarAssetsResponse?> {
    val _sql: String = "SELECT * FROM fund_similar_assets_table WHERE lower(language) = lower(?) AND  fundCode = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (language == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, language)
    }
    _argIndex = 2
    _statement.bindString(_argIndex, fundCode)
    return RxRoom.createSingle(object : Callable<RoomFundSimilarAssetsResponse?> {
      public override fun call(): RoomFundSimilarAssetsResponse? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfFundCode: Int = getColumnIndexOrThrow(_cursor, "fundCode")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfAssets: Int = getColumnIndexOrThrow(_cursor, "assets")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          val _result: RoomFundSimilarAssetsResponse?
          if (_cursor.moveToFirst()) {
            val _tmpFundCode: String?
            if (_cursor.isNull(_cursorIndexOfFundCode)) {
              _tmpFundCode = null
            } else {
              _tmpFundCode = _cursor.getString(_cursorIndexOfFundCode)
            }
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpAssets: List<SimilarAssetItem>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAssets)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAssets)
            }
            // toSimilarAssets parses what fromSimilarAssets wrote in the insert adapter, with NULL
            // passed through as null.
            _tmpAssets = __similarAssetsConverter.toSimilarAssets(_tmp)
            val _tmpExpireAfter: Long?
            if (_cursor.isNull(_cursorIndexOfExpireAfter)) {
              _tmpExpireAfter = null
            } else {
              _tmpExpireAfter = _cursor.getLong(_cursorIndexOfExpireAfter)
            }
            val _tmpLanguage: String?
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage)
            }
            _result = RoomFundSimilarAssetsResponse(fundCode = _tmpFundCode!!, title = _tmpTitle,
                assets = _tmpAssets, expireAfter = _tmpExpireAfter, language = _tmpLanguage!!)
          } else {
            _result = null
          }
          if (_result == null) {
            // A missing fund and language pair ends the Single with EmptyResultSetException.
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes the similar assets for one fund code in a transaction and always releases the shared
   * statement.
   */
  public override fun deleteSimilarAssetsByFundCode(fundCode: String): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteSimilarAssetsStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, fundCode)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteSimilarAssetsStatement.release(_stmt)
      }
    }
  })

  /**
   * Upserts one time-frame row keyed by graphPrimaryKey, rolled back if the insert throws.
   */
  public override fun insertGraphTimeFrame(data: RoomFundGraphTimeFrameResponse): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoomFundGraphTimeFrameResponse.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Exact key lookup. A null key binds NULL, which equals no row, so it ends in
   * EmptyResultSetException just like a key that is not stored.
   */
  public override fun getGraphTimeFrame(graphPrimaryKey: String?):
      Single<RoomFundGraphTimeFrameResponse?> {
    val _sql: String = "SELECT * FROM fund_graph_time_frame_table WHERE graphPrimaryKey = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (graphPrimaryKey == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, graphPrimaryKey)
    }
    return RxRoom.createSingle(object : Callable<RoomFundGraphTimeFrameResponse?> {
      public override fun call(): RoomFundGraphTimeFrameResponse? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfGraphPrimaryKey: Int = getColumnIndexOrThrow(_cursor,
              "graphPrimaryKey")
          val _cursorIndexOfTimeFrames: Int = getColumnIndexOrThrow(_cursor, "timeFrames")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          val _result: RoomFundGraphTimeFrameResponse?
          if (_cursor.moveToFirst()) {
            val _tmpGraphPrimaryKey: String?
            if (_cursor.isNull(_cursorIndexOfGraphPrimaryKey)) {
              _tmpGraphPrimaryKey = null
            } else {
              _tmpGraphPrimaryKey = _cursor.getString(_cursorIndexOfGraphPrimaryKey)
            }
            val _tmpTimeFrames: List<GraphTimeFrameItem>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTimeFrames)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTimeFrames)
            }
            // The time-frame list comes from toGraphTimeFrame, the inverse of the
            // fromGraphTimeFrame call used on insert.
            _tmpTimeFrames = __timeFrameConverter.toGraphTimeFrame(_tmp)
            val _tmpExpireAfter: Long?
            if (_cursor.isNull(_cursorIndexOfExpireAfter)) {
              _tmpExpireAfter = null
            } else {
              _tmpExpireAfter = _cursor.getLong(_cursorIndexOfExpireAfter)
            }
            // Positional arguments that rely on the constructor's order of key, time frames and
            // expireAfter. A NULL key in the row would make the !! throw.
            _result = RoomFundGraphTimeFrameResponse(_tmpGraphPrimaryKey!!, _tmpTimeFrames,
                _tmpExpireAfter)
          } else {
            _result = null
          }
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Upserts one NAV interval, including its flattened current price, inside a transaction.
   */
  public override fun insertNavGraphInterval(data: RoomFundNavGraphIntervalResponse):
      Single<Unit> = Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoomFundNavGraphIntervalResponse.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Reads one NAV interval by exact graphPrimaryKey and rebuilds the embedded FundCurrentPrice
   * from eight columns. No row, or a null key, ends in EmptyResultSetException.
   */
  public override fun getNavGraphInterval(graphPrimaryKey: String?):
      Single<RoomFundNavGraphIntervalResponse?> {
    val _sql: String = "SELECT * FROM fund_nav_graph_interval_table WHERE graphPrimaryKey = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (graphPrimaryKey == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, graphPrimaryKey)
    }
    return RxRoom.createSingle(object : Callable<RoomFundNavGraphIntervalResponse?> {
      public override fun call(): RoomFundNavGraphIntervalResponse? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfGraphPrimaryKey: Int = getColumnIndexOrThrow(_cursor,
              "graphPrimaryKey")
          val _cursorIndexOfPriceHistory: Int = getColumnIndexOrThrow(_cursor, "priceHistory")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          // These eight columns hold the currentPrice that the insert adapter flattened, and they
          // are read back into a single FundCurrentPrice further down.
          val _cursorIndexOfFundId: Int = getColumnIndexOrThrow(_cursor, "fundId")
          val _cursorIndexOfPartnerId: Int = getColumnIndexOrThrow(_cursor, "partnerId")
          val _cursorIndexOfNetAssetValue: Int = getColumnIndexOrThrow(_cursor, "netAssetValue")
          val _cursorIndexOfPartnerPriceId: Int = getColumnIndexOrThrow(_cursor, "partnerPriceId")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfPriceStatDate: Int = getColumnIndexOrThrow(_cursor, "priceStatDate")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfPeriod: Int = getColumnIndexOrThrow(_cursor, "period")
          val _result: RoomFundNavGraphIntervalResponse?
          if (_cursor.moveToFirst()) {
            val _tmpGraphPrimaryKey: String?
            if (_cursor.isNull(_cursorIndexOfGraphPrimaryKey)) {
              _tmpGraphPrimaryKey = null
            } else {
              _tmpGraphPrimaryKey = _cursor.getString(_cursorIndexOfGraphPrimaryKey)
            }
            val _tmpPriceHistoryValue: List<FundPriceHistory>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPriceHistory)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPriceHistory)
            }
            // The price-history list is parsed with toPriceHistory, matching the fromPriceHistory
            // call on insert.
            _tmpPriceHistoryValue = __priceHistoryConverter.toPriceHistory(_tmp)
            val _tmpExpireAfter: Long?
            if (_cursor.isNull(_cursorIndexOfExpireAfter)) {
              _tmpExpireAfter = null
            } else {
              _tmpExpireAfter = _cursor.getLong(_cursorIndexOfExpireAfter)
            }
            val _tmpPriceIntervalValue: FundCurrentPrice?
            // The embedded price is absent only when every one of its columns is null
            if (_cursor.isNull(_cursorIndexOfFundId) && _cursor.isNull(_cursorIndexOfPartnerId) &&
                _cursor.isNull(_cursorIndexOfNetAssetValue) &&
                _cursor.isNull(_cursorIndexOfPartnerPriceId) &&
                _cursor.isNull(_cursorIndexOfCreatedAt) &&
                _cursor.isNull(_cursorIndexOfPriceStatDate) && _cursor.isNull(_cursorIndexOfValue) &&
                _cursor.isNull(_cursorIndexOfPeriod)) {
              _tmpPriceIntervalValue = null
            } else {
              // Once any embedded column is non-NULL, the numeric fields are read without null
              // checks. Android's cursor returns 0 for a NULL read as a number, so a row with
              // fundId 7 and a NULL netAssetValue yields netAssetValue 0.0.
              val _tmpFundId: Int
              _tmpFundId = _cursor.getInt(_cursorIndexOfFundId)
              val _tmpPartnerId: Int
              _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId)
              val _tmpNetAssetValue: Double
              _tmpNetAssetValue = _cursor.getDouble(_cursorIndexOfNetAssetValue)
              val _tmpPartnerPriceId: Int
              _tmpPartnerPriceId = _cursor.getInt(_cursorIndexOfPartnerPriceId)
              val _tmpCreatedAt: Timestamp?
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt)
              }
              // Dates are parsed with jsonToTimestamp, the reverse of the fromTimestamp call on
              // insert. A NULL column reaches the converter as null.
              _tmpCreatedAt =
                  RoomPortfolioGraphResponse.DateConverter.jsonToTimestamp(_tmp_1)
              val _tmpPriceStatDate: Timestamp?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfPriceStatDate)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPriceStatDate)
              }
              _tmpPriceStatDate =
                  RoomPortfolioGraphResponse.DateConverter.jsonToTimestamp(_tmp_2)
              val _tmpValue: Double
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
              val _tmpPeriod: Timestamp?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfPeriod)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfPeriod)
              }
              _tmpPeriod =
                  RoomPortfolioGraphResponse.DateConverter.jsonToTimestamp(_tmp_3)
              // Positional arguments in the order fundId, partnerId, netAssetValue,
              // partnerPriceId, createdAt, priceStatDate, value, period. This is the same order as
              // columns 2 to 9 of the insert.
              _tmpPriceIntervalValue = FundCurrentPrice(_tmpFundId, _tmpPartnerId, _tmpNetAssetValue,
                  _tmpPartnerPriceId, _tmpCreatedAt, _tmpPriceStatDate, _tmpValue, _tmpPeriod)
            }
            // Positional as well: key, price, history, then expireAfter. Note that the insert
            // writes history after the embedded columns.
            _result = RoomFundNavGraphIntervalResponse(_tmpGraphPrimaryKey!!, _tmpPriceIntervalValue,
                _tmpPriceHistoryValue, _tmpExpireAfter)
          } else {
            _result = null
          }
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The fundCode argument is used as the LIKE prefix. Every NAV row whose graphPrimaryKey starts
   * with it is removed in one transaction.
   */
  public override fun deleteNavGraphIntervalsByPrefix(fundCode: String): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteNavGraphIntervalStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, fundCode)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteNavGraphIntervalStatement.release(_stmt)
      }
    }
  })

  /**
   * Upserts one AUM interval, with lastAum flattened into columns 2 to 9, inside a transaction.
   */
  public override fun insertAumGraphInterval(data: RoomFundAumGraphIntervalResponse):
      Single<Unit> = Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfRoomFundAumGraphIntervalResponse.insert(data)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Mirrors getNavGraphInterval on the AUM table. The lastAum columns become a FundCurrentPrice,
   * and aumHistory is parsed with the price-history converter.
   */
  public override fun getAumGraphInterval(graphPrimaryKey: String?):
      Single<RoomFundAumGraphIntervalResponse?> {
    val _sql: String = "SELECT * FROM fund_aum_graph_interval_table WHERE graphPrimaryKey = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (graphPrimaryKey == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, graphPrimaryKey)
    }
    return RxRoom.createSingle(object : Callable<RoomFundAumGraphIntervalResponse?> {
      public override fun call(): RoomFundAumGraphIntervalResponse? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfGraphPrimaryKey: Int = getColumnIndexOrThrow(_cursor,
              "graphPrimaryKey")
          val _cursorIndexOfAumHistory: Int = getColumnIndexOrThrow(_cursor, "aumHistory")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          val _cursorIndexOfFundId: Int = getColumnIndexOrThrow(_cursor, "fundId")
          val _cursorIndexOfPartnerId: Int = getColumnIndexOrThrow(_cursor, "partnerId")
          val _cursorIndexOfNetAssetValue: Int = getColumnIndexOrThrow(_cursor, "netAssetValue")
          val _cursorIndexOfPartnerPriceId: Int = getColumnIndexOrThrow(_cursor, "partnerPriceId")
          val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
          val _cursorIndexOfPriceStatDate: Int = getColumnIndexOrThrow(_cursor, "priceStatDate")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfPeriod: Int = getColumnIndexOrThrow(_cursor, "period")
          val _result: RoomFundAumGraphIntervalResponse?
          if (_cursor.moveToFirst()) {
            val _tmpGraphPrimaryKey: String?
            if (_cursor.isNull(_cursorIndexOfGraphPrimaryKey)) {
              _tmpGraphPrimaryKey = null
            } else {
              _tmpGraphPrimaryKey = _cursor.getString(_cursorIndexOfGraphPrimaryKey)
            }
            val _tmpAumHistoryValue: List<FundPriceHistory>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAumHistory)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAumHistory)
            }
            // The AUM history is parsed by the same converter as NAV price history, so both lists
            // come back as FundPriceHistory items.
            _tmpAumHistoryValue = __priceHistoryConverter.toPriceHistory(_tmp)
            val _tmpExpireAfter: Long?
            if (_cursor.isNull(_cursorIndexOfExpireAfter)) {
              _tmpExpireAfter = null
            } else {
              _tmpExpireAfter = _cursor.getLong(_cursorIndexOfExpireAfter)
            }
            val _tmpPriceIntervalValue: FundCurrentPrice?
            // The embedded price is absent only when every one of its columns is null
            if (_cursor.isNull(_cursorIndexOfFundId) && _cursor.isNull(_cursorIndexOfPartnerId) &&
                _cursor.isNull(_cursorIndexOfNetAssetValue) &&
                _cursor.isNull(_cursorIndexOfPartnerPriceId) &&
                _cursor.isNull(_cursorIndexOfCreatedAt) &&
                _cursor.isNull(_cursorIndexOfPriceStatDate) && _cursor.isNull(_cursorIndexOfValue) &&
                _cursor.isNull(_cursorIndexOfPeriod)) {
              _tmpPriceIntervalValue = null
            } else {
              val _tmpFundId: Int
              // Same zero default as in the NAV reader for any numeric embedded column that is
              // NULL while another embedded column is not.
              _tmpFundId = _cursor.getInt(_cursorIndexOfFundId)
              val _tmpPartnerId: Int
              _tmpPartnerId = _cursor.getInt(_cursorIndexOfPartnerId)
              val _tmpNetAssetValue: Double
              _tmpNetAssetValue = _cursor.getDouble(_cursorIndexOfNetAssetValue)
              val _tmpPartnerPriceId: Int
              _tmpPartnerPriceId = _cursor.getInt(_cursorIndexOfPartnerPriceId)
              val _tmpCreatedAt: Timestamp?
              val _tmp_1: String?
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_1 = null
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt)
              }
              _tmpCreatedAt =
                  RoomPortfolioGraphResponse.DateConverter.jsonToTimestamp(_tmp_1)
              val _tmpPriceStatDate: Timestamp?
              val _tmp_2: String?
              if (_cursor.isNull(_cursorIndexOfPriceStatDate)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPriceStatDate)
              }
              _tmpPriceStatDate =
                  RoomPortfolioGraphResponse.DateConverter.jsonToTimestamp(_tmp_2)
              val _tmpValue: Double
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue)
              val _tmpPeriod: Timestamp?
              val _tmp_3: String?
              if (_cursor.isNull(_cursorIndexOfPeriod)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfPeriod)
              }
              _tmpPeriod =
                  RoomPortfolioGraphResponse.DateConverter.jsonToTimestamp(_tmp_3)
              _tmpPriceIntervalValue = FundCurrentPrice(_tmpFundId, _tmpPartnerId, _tmpNetAssetValue,
                  _tmpPartnerPriceId, _tmpCreatedAt, _tmpPriceStatDate, _tmpValue, _tmpPeriod)
            }
            // Passes the rebuilt price, or null when all eight columns were NULL, as the second
            // constructor argument.
            _result = RoomFundAumGraphIntervalResponse(_tmpGraphPrimaryKey!!, _tmpPriceIntervalValue,
                _tmpAumHistoryValue, _tmpExpireAfter)
          } else {
            _result = null
          }
          if (_result == null) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Prefix delete on the AUM table. Binding "F1" also removes keys starting with "F10", and '_' or
   * '%' in the argument act as wildcards.
   */
  public override fun deleteAumGraphIntervalsByPrefix(fundCode: String): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAumGraphIntervalStatement.acquire()
      var _argIndex: Int = 1
      _stmt.bindString(_argIndex, fundCode)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAumGraphIntervalStatement.release(_stmt)
      }
    }
  })

  /**
   * Clears the whole key-stats table in one transaction. No argument is bound, and the statement
   * still goes back to its shared slot in the outer finally.
   */
  public override fun deleteAllKeyStats(): Single<Unit> = Single.fromCallable(object : Callable<Unit>
      {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAllKeyStatsStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllKeyStatsStatement.release(_stmt)
      }
    }
  })

  /**
   * Empties the risk-metrics table for every fund and language. An already empty table completes
   * without error.
   */
  public override fun deleteAllRiskMetrics(): Single<Unit> = Single.fromCallable(object : Callable<Unit>
      {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAllRiskMetricsStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllRiskMetricsStatement.release(_stmt)
      }
    }
  })

  /**
   * Empties the returns-timeline table in one transaction, releasing the shared statement even on
   * failure.
   */
  public override fun deleteAllReturnsTimelines(): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAllReturnsTimelineStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllReturnsTimelineStatement.release(_stmt)
      }
    }
  })

  /**
   * Removes every similar-assets row. The Single completes with Unit whether or not any rows
   * existed.
   */
  public override fun deleteAllSimilarAssets(): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAllSimilarAssetsStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllSimilarAssetsStatement.release(_stmt)
      }
    }
  })

  /**
   * Removes every graph-time-frame row, whatever its key.
   */
  public override fun deleteAllGraphTimeFrames(): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAllGraphTimeFrameStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllGraphTimeFrameStatement.release(_stmt)
      }
    }
  })

  /**
   * Removes every NAV interval, which covers the same rows as a prefix delete with an empty prefix
   * but without the LIKE match.
   */
  public override fun deleteAllNavGraphIntervals(): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAllNavGraphIntervalStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllNavGraphIntervalStatement.release(_stmt)
      }
    }
  })

  /**
   * Empties the AUM interval table in one transaction. If the delete throws, the transaction rolls
   * back and the Single emits the error.
   */
  public override fun deleteAllAumGraphIntervals(): Single<Unit> =
      Single.fromCallable(object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __deleteAllAumGraphIntervalStatement.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __deleteAllAumGraphIntervalStatement.release(_stmt)
      }
    }
  })
}
