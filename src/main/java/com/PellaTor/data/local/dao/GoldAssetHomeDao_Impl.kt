/*
 * Stores gold key statistics per language in gold_key_stats_table. insert writes one row,
 * getByLanguage reads a row back by a case-insensitive language match, and deleteAll empties the
 * table. A single ListConverters instance turns the stats list into text for binding and back into
 * a list when reading, so both directions share its format.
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
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable

/**
 * Room implementation of GoldAssetHomeDao over gold_key_stats_table, in the shape of
 * FundHomeDao_Impl: cold Singles, writes inside a transaction, and a read that fails with
 * EmptyResultSetException instead of emitting null.
 */
public class GoldAssetHomeDao_Impl(
  __db: PluangRoomDatabase,
) : GoldAssetHomeDao {
  internal val __db: RoomDatabase

  /**
   * One instance serves both the write path in bind and the read path in getByLanguage.
   */
  internal val __statsConverter: RoomGoldKeyStatsResponse.ListConverters =
      RoomGoldKeyStatsResponse.ListConverters()

  internal val __insertionAdapterOfRoomGoldKeyStatsResponse:
      EntityInsertionAdapter<RoomGoldKeyStatsResponse>

  internal val __deleteAllStatement: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfRoomGoldKeyStatsResponse = object :
        EntityInsertionAdapter<RoomGoldKeyStatsResponse>(__db) {
      // Columns 1 to 4 here line up with the bind indexes below: title, expireAfter, stats,
      // language.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `gold_key_stats_table` (`title`,`expireAfter`,`stats`,`language`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomGoldKeyStatsResponse) {
        // title, expireAfter and the converted stats may be null and are then bound as SQL NULL;
        // language is bound without a check.
        if (entity.title == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.title)
        }
        if (entity.expireAfter == null) {
          statement.bindNull(2)
        } else {
          // expireAfter is smart-cast from Long? to Long after the null test.
          statement.bindLong(2, entity.expireAfter)
        }
        val _tmp: String? = __statsConverter.keyStatsToJson(entity.stats)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        statement.bindString(4, entity.language)
      }
    }
    this.__deleteAllStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM gold_key_stats_table"
    }
  }

  /**
   * Emits the row id of the stored row; a row of the same language is replaced.
   */
  public override fun insert(goldKeyStats: RoomGoldKeyStatsResponse): SingleFromCallable<*> =
      SingleFromCallable(Callable<Long> {
    __db.beginTransaction()
    try {
      // If the insert throws, endTransaction rolls it back and the Single fails with that error.
      val _result: Long = __insertionAdapterOfRoomGoldKeyStatsResponse.insertAndReturnId(goldKeyStats)
      __db.setTransactionSuccessful()
      _result
    } finally {
      __db.endTransaction()
    }
  })

  public override fun getByLanguage(language: String): Single<RoomGoldKeyStatsResponse> {
    // Both sides go through lower(), so asking for "EN" finds a row stored as "en". SQLite's
    // built-in lower() folds ASCII letters only.
    val _sql: String = "SELECT * FROM gold_key_stats_table WHERE lower(language) = lower(?)"
    // There is one argument slot, and it is bound right away, so the language is fixed when
    // getByLanguage is called rather than on subscription.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, language)
    return RxRoom.createSingle(object : Callable<RoomGoldKeyStatsResponse> {
      public override fun call(): RoomGoldKeyStatsResponse {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfExpireAfter: Int = getColumnIndexOrThrow(_cursor, "expireAfter")
          val _cursorIndexOfStats: Int = getColumnIndexOrThrow(_cursor, "stats")
          val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
          // moveToFirst reads just the first match; any further matching rows are ignored.
          if (!_cursor.moveToFirst()) {
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          val _tmpTitle: String? =
              if (_cursor.isNull(_cursorIndexOfTitle)) null else _cursor.getString(_cursorIndexOfTitle)
          val _tmpExpireAfter: Long? =
              if (_cursor.isNull(_cursorIndexOfExpireAfter)) null else _cursor.getLong(_cursorIndexOfExpireAfter)
          // The stats text is read as nullable and handed to jsonToKeyStats, which builds the
          // list.
          val _tmp: String? =
              if (_cursor.isNull(_cursorIndexOfStats)) null else _cursor.getString(_cursorIndexOfStats)
          // The arguments follow the constructor order: title, expireAfter, stats, language.
          return RoomGoldKeyStatsResponse(_tmpTitle, _tmpExpireAfter, __statsConverter.jsonToKeyStats(_tmp),
              _cursor.getString(_cursorIndexOfLanguage))
        } finally {
          _cursor.close()
        }
      }

      // Returns the query to Room's pool only once this callable is garbage-collected, so repeated
      // subscriptions reuse the bound statement.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the number of rows removed.
   */
  public override fun deleteAll(): SingleFromCallable<*> = SingleFromCallable(Callable<Int> {
    // Acquired before the transaction so the outer finally releases it whatever happens inside.
    val _stmt: SupportSQLiteStatement = __deleteAllStatement.acquire()
    try {
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        _result
      } finally {
        __db.endTransaction()
      }
    } finally {
      __deleteAllStatement.release(_stmt)
    }
  })
}
