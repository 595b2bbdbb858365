/*
 * Implements the watchlist DAO on Room's low-level helpers over one database. Insert adapters and
 * reusable delete statements are built once in init, and each DAO method wraps its SQL in a Single
 * that runs only when subscribed. The predefined and custom tables follow identical paths. Writes
 * run in a transaction that commits only after the statement succeeds. Reads bind table_id into a
 * pooled query and map the first cursor row to an entity, with the tiles list crossing the
 * boundary as a string through one shared converter.
 */
package com.pellator.data.local.dao

import android.database.Cursor
import androidx.room.EmptyResultSetException
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomCustomWatchlistResponse
import com.pellator.data.local.entitiy.RoomPredefinedWatchlistResponse
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class SynoRioAssetDao_Impl(
  private val __db: PluangRoomDatabase
) : SynoRioAssetDao {
  /**
   * Binds a predefined entity into the five placeholders of its INSERT OR REPLACE, in the column
   * order that createQuery lists.
   */
  private val __insertionAdapterOfRoomPredefinedWatchlistResponse:
      EntityInsertionAdapter<RoomPredefinedWatchlistResponse>

  /**
   * One converter instance serves the tiles column of both tables, for reads and writes alike, so
   * both tables store tiles in the same string format.
   */
  private val __converters: RoomPredefinedWatchlistResponse.ListConverters =
      RoomPredefinedWatchlistResponse.ListConverters()

  private val __insertionAdapterOfRoomCustomWatchlistResponse:
      EntityInsertionAdapter<RoomCustomWatchlistResponse>

  /**
   * Reusable compiled DELETE; the acquire/release pair around each use lets Room hand back the
   * same statement instead of building a new one.
   */
  private val __preparedStmtOfDeletePredefinedWatchlist: SharedSQLiteStatement

  private val __preparedStmtOfDeleteCustomWatchlist: SharedSQLiteStatement

  /**
   * Must finish before any DAO method runs, since every method body reads these fields; it only
   * builds objects and executes no SQL.
   */
  init {
    this.__insertionAdapterOfRoomPredefinedWatchlistResponse = object :
        EntityInsertionAdapter<RoomPredefinedWatchlistResponse>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `predefined_watchlist_table` (`table_id`,`tiles`,`watchlistId`,`watchlistName`,`watchlistIcon`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          `value`: RoomPredefinedWatchlistResponse) {
        // A null table_id is stored as SQL NULL, and NULL never equals the bound id in the lookup
        // query, so getPredefinedWatchlist cannot find such a row.
        if (value.table_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.table_id)
        }
        // tiles are stored as JSON; a null list is stored as NULL
        val _tmp: String? = value.tiles?.let { __converters.fromList(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        // watchlistId is a non-null Int widened for binding, e.g. 42 is bound as 42L; the read
        // side narrows it back with getInt.
        statement.bindLong(3, value.watchlistId.toLong())
        if (value.watchlistName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.watchlistName)
        }
        if (value.watchlistIcon == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.watchlistIcon)
        }
      }
    }
    // Same bind layout as the predefined adapter, aimed at custom_watchlist_table; keep both
    // adapters and both read mappers in step with the entity fields.
    this.__insertionAdapterOfRoomCustomWatchlistResponse = object :
        EntityInsertionAdapter<RoomCustomWatchlistResponse>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `custom_watchlist_table` (`table_id`,`tiles`,`watchlistId`,`watchlistName`,`watchlistIcon`) VALUES (?,?,?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement,
          `value`: RoomCustomWatchlistResponse) {
        if (value.table_id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, value.table_id)
        }
        // tiles are stored as JSON; a null list is stored as NULL
        val _tmp: String? = value.tiles?.let { __converters.fromList(it) }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, _tmp)
        }
        statement.bindLong(3, value.watchlistId.toLong())
        if (value.watchlistName == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.watchlistName)
        }
        if (value.watchlistIcon == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.watchlistIcon)
        }
      }
    }
    // These DELETE statements take no arguments, so one compiled instance per table can be reused
    // for every call.
    this.__preparedStmtOfDeletePredefinedWatchlist = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM PREDEFINED_WATCHLIST_TABLE"
    }
    this.__preparedStmtOfDeleteCustomWatchlist = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM CUSTOM_WATCHLIST_TABLE"
    }
  }

  /**
   * Each subscription performs a new insert. If insertAndReturnId throws, endTransaction in
   * finally rolls back and the Single errors. Otherwise the Single emits the SQLite rowid, or -1
   * when the insert fails without throwing.
   */
  public override fun insertPredefinedWatchlist(response: RoomPredefinedWatchlistResponse):
      SingleFromCallable<Long> = Single.fromCallable(object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long =
            __insertionAdapterOfRoomPredefinedWatchlistResponse.insertAndReturnId(response)
        // Must come after the insert and before endTransaction; without it, endTransaction rolls
        // the insert back.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  }) as SingleFromCallable<Long>

  /**
   * The query is acquired and bound once, when this method is called, and each subscription of the
   * returned Single reuses it.
   */
  public override fun getPredefinedWatchlist(id: String): Single<RoomPredefinedWatchlistResponse>
      {
    val _sql: String = "SELECT * FROM PREDEFINED_WATCHLIST_TABLE WHERE table_id = ?"
    // Pooled statement sized for one argument; it returns to the pool only through finalize below,
    // not after each query.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    return RxRoom.createSingle(object : Callable<RoomPredefinedWatchlistResponse> {
      public override fun call(): RoomPredefinedWatchlistResponse {
        // The cursor is read directly, without a copy, and the finally block closes it whether
        // mapping succeeds or throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws, and the Single errors.
          val _cursorIndexOfTableId: Int = getColumnIndexOrThrow(_cursor, "table_id")
          val _cursorIndexOfTiles: Int = getColumnIndexOrThrow(_cursor, "tiles")
          val _cursorIndexOfWatchlistId: Int = getColumnIndexOrThrow(_cursor, "watchlistId")
          val _cursorIndexOfWatchlistName: Int = getColumnIndexOrThrow(_cursor, "watchlistName")
          val _cursorIndexOfWatchlistIcon: Int = getColumnIndexOrThrow(_cursor, "watchlistIcon")
          val _result: RoomPredefinedWatchlistResponse
          // Only the first matching row is mapped; any further rows with the same table_id are
          // ignored.
          if (_cursor.moveToFirst()) {
            val _tmpTableId: String?
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpTableId = null
            } else {
              _tmpTableId = _cursor.getString(_cursorIndexOfTableId)
            }
            val _tmpTiles: List<AssetInfo>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTiles)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTiles)
            }
            // NULL column text reads back as a null list.
            _tmpTiles = _tmp?.let { __converters.toList(it) }
            val _tmpWatchlistId: Int
            // Read as Int, matching the Long bound on insert as long as the stored value fits in
            // 32 bits.
            _tmpWatchlistId = _cursor.getInt(_cursorIndexOfWatchlistId)
            val _tmpWatchlistName: String?
            if (_cursor.isNull(_cursorIndexOfWatchlistName)) {
              _tmpWatchlistName = null
            } else {
              _tmpWatchlistName = _cursor.getString(_cursorIndexOfWatchlistName)
            }
            val _tmpWatchlistIcon: String?
            if (_cursor.isNull(_cursorIndexOfWatchlistIcon)) {
              _tmpWatchlistIcon = null
            } else {
              _tmpWatchlistIcon = _cursor.getString(_cursorIndexOfWatchlistIcon)
            }
            // The non-null assertion holds because the WHERE clause only matches a row whose
            // table_id equals the given id, so table_id cannot be NULL here.
            _result = RoomPredefinedWatchlistResponse(_tmpTableId!!,_tmpTiles,_tmpWatchlistId,_tmpWatchlistName,_tmpWatchlistIcon)
          } else {
            // No match becomes an EmptyResultSetException error on the Single rather than a null
            // result, e.g. for an id that was never inserted or a lookup after
            // deletePredefinedWatchlist.
            throw EmptyResultSetException("Query returned empty result set: " + _statement.sql)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, so the
      // bound query stays usable for every resubscription until then.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Acquires the shared statement, runs it inside a transaction and emits the number of rows
   * removed, which is 0 when the table is already empty.
   */
  public override fun deletePredefinedWatchlist(): SingleFromCallable<Int> = Single.fromCallable(object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeletePredefinedWatchlist.acquire()
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
        // Runs after endTransaction, so the statement goes back to its shared slot even if
        // execution threw.
        __preparedStmtOfDeletePredefinedWatchlist.release(_stmt)
      }
    }
  }) as SingleFromCallable<Int>

  /**
   * Same transaction flow and rowid result as insertPredefinedWatchlist, using the custom-table
   * adapter.
   */
  public override fun insertCustomWatchlist(response: RoomCustomWatchlistResponse): SingleFromCallable<Long> =
      Single.fromCallable(object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        val _result: Long =
            __insertionAdapterOfRoomCustomWatchlistResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  }) as SingleFromCallable<Long>

  /**
   * Mirrors getPredefinedWatchlist for custom_watchlist_table, with the same one-time binding,
   * first-row mapping and empty-result error.
   */
  public override fun getCustomWatchlist(id: String): Single<RoomCustomWatchlistResponse> {
    val _sql: String = "SELECT * FROM CUSTOM_WATCHLIST_TABLE WHERE table_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    if (id == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, id)
    }
    return RxRoom.createSingle(object : Callable<RoomCustomWatchlistResponse> {
      public override fun call(): RoomCustomWatchlistResponse {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfTableId: Int = getColumnIndexOrThrow(_cursor, "table_id")
          val _cursorIndexOfTiles: Int = getColumnIndexOrThrow(_cursor, "tiles")
          val _cursorIndexOfWatchlistId: Int = getColumnIndexOrThrow(_cursor, "watchlistId")
          val _cursorIndexOfWatchlistName: Int = getColumnIndexOrThrow(_cursor, "watchlistName")
          val _cursorIndexOfWatchlistIcon: Int = getColumnIndexOrThrow(_cursor, "watchlistIcon")
          val _result: RoomCustomWatchlistResponse
          if (_cursor.moveToFirst()) {
            val _tmpTableId: String?
            if (_cursor.isNull(_cursorIndexOfTableId)) {
              _tmpTableId = null
            } else {
              _tmpTableId = _cursor.getString(_cursorIndexOfTableId)
            }
            val _tmpTiles: List<AssetInfo>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfTiles)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTiles)
            }
            // Decoded with the converter that also encodes this table's tiles on insert, so both
            // directions use the same format.
            _tmpTiles = _tmp?.let { __converters.toList(it) }
            val _tmpWatchlistId: Int
            _tmpWatchlistId = _cursor.getInt(_cursorIndexOfWatchlistId)
            val _tmpWatchlistName: String?
            if (_cursor.isNull(_cursorIndexOfWatchlistName)) {
              _tmpWatchlistName = null
            } else {
              _tmpWatchlistName = _cursor.getString(_cursorIndexOfWatchlistName)
            }
            val _tmpWatchlistIcon: String?
            if (_cursor.isNull(_cursorIndexOfWatchlistIcon)) {
              _tmpWatchlistIcon = null
            } else {
              _tmpWatchlistIcon = _cursor.getString(_cursorIndexOfWatchlistIcon)
            }
            // As in the predefined read, the equality match on table_id keeps the non-null
            // assertion from failing.
            _result = RoomCustomWatchlistResponse(_tmpTableId!!,_tmpTiles,_tmpWatchlistId,_tmpWatchlistName,_tmpWatchlistIcon)
          } else {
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
   * Same flow as deletePredefinedWatchlist, but it clears only custom_watchlist_table and leaves
   * the predefined table untouched.
   */
  public override fun deleteCustomWatchlist(): SingleFromCallable<Int> = Single.fromCallable(object : Callable<Int> {
    public override fun call(): Int {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCustomWatchlist.acquire()
      __db.beginTransaction()
      try {
        val _result: Int = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteCustomWatchlist.release(_stmt)
      }
    }
  }) as SingleFromCallable<Int>
}
