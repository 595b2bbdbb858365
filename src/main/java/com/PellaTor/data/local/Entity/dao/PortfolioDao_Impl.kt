/*
 * Keeps portfolio graph points in the portfolio_position_graph table. An insertion adapter writes
 * a list of points, a shared DELETE empties the table and a SELECT reads all rows back. The two
 * writes are wrapped in SingleFromCallable, so nothing touches the database until the Single is
 * subscribed, and each runs its statement inside a transaction. Dates pass through DateConverter
 * on the way in and on the way out. A date that converts to null throws and ends the call with an
 * error.
 */
package com.pellator.data.local.Entity.dao

import android.database.Cursor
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
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import java.util.concurrent.Callable

/**
 * Room implementation of PortfolioDao over portfolio_position_graph, in the shape of
 * FundHomeDao_Impl. The date key is stored as text through RoomPortfolioGraphResponse.DateConverter.
 */
public class PortfolioDao_Impl(
  __db: PluangRoomDatabase,
) : PortfolioDao {
  /**
   * Stored as the base RoomDatabase type; every transaction and query in this class goes through
   * it.
   */
  internal val __db: RoomDatabase

  internal val __insertionAdapterOfRoomPortfolioGraphResponse:
      EntityInsertionAdapter<RoomPortfolioGraphResponse>

  internal val __deleteAllStatement: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfRoomPortfolioGraphResponse = object :
        EntityInsertionAdapter<RoomPortfolioGraphResponse>(__db) {
      // The column order here fixes the bind indexes 1 to 5 used in bind.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `portfolio_position_graph` (`date`,`value`,`unrealisedGainValue`,`unrealisedGainPercentage`,`textColor`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RoomPortfolioGraphResponse) {
        // The !! throws NullPointerException when the converter returns null, which aborts the
        // insert and rolls back the whole list.
        statement.bindString(1, RoomPortfolioGraphResponse.DateConverter.fromTimestamp(entity.date)!!)
        statement.bindDouble(2, entity.value)
        // The gain fields are Float on the entity and are widened to Double for binding.
        statement.bindDouble(3, entity.unrealisedGainValue.toDouble())
        statement.bindDouble(4, entity.unrealisedGainPercentage.toDouble())
        if (entity.textColor == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.textColor)
        }
      }
    }
    // Compiled once and reused, because acquire and release hand out the same statement across
    // calls.
    this.__deleteAllStatement = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM portfolio_position_graph"
    }
  }

  /**
   * Emits the row ids, in the order of the list; a point of an already stored date replaces it.
   */
  public override fun insertAll(portfolio: ArrayList<RoomPortfolioGraphResponse>): SingleFromCallable<*> =
      SingleFromCallable(Callable<List<Long>> {
    // One transaction covers the whole list. If any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction()
    try {
      val _result: List<Long> = __insertionAdapterOfRoomPortfolioGraphResponse.insertAndReturnIdsList(portfolio)
      __db.setTransactionSuccessful()
      _result
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * Emits the number of rows removed.
   */
  public override fun deleteAll(): SingleFromCallable<*> = SingleFromCallable(Callable<Int> {
    // Acquired outside the try so the outer finally can always release it, even when
    // beginTransaction throws.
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

  /**
   * Emits every stored point, an empty list when there is none.
   */
  public override fun getAll(): Single<List<RoomPortfolioGraphResponse>> {
    // The query object is taken from Room's pool when getAll is called, not when the Single is
    // subscribed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM portfolio_position_graph", 0)
    return RxRoom.createSingle(object : Callable<List<RoomPortfolioGraphResponse>> {
      public override fun call(): List<RoomPortfolioGraphResponse> {
        // Neither a cancellation signal nor a cursor copy is requested.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          val _cursorIndexOfGainValue: Int = getColumnIndexOrThrow(_cursor, "unrealisedGainValue")
          val _cursorIndexOfGainPercentage: Int = getColumnIndexOrThrow(_cursor, "unrealisedGainPercentage")
          val _cursorIndexOfTextColor: Int = getColumnIndexOrThrow(_cursor, "textColor")
          val _result = ArrayList<RoomPortfolioGraphResponse>(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(RoomPortfolioGraphResponse(
                value = _cursor.getDouble(_cursorIndexOfValue),
                date = RoomPortfolioGraphResponse.DateConverter.jsonToTimestamp(_cursor.getString(_cursorIndexOfDate))!!,
                unrealisedGainValue = _cursor.getFloat(_cursorIndexOfGainValue),
                unrealisedGainPercentage = _cursor.getFloat(_cursorIndexOfGainPercentage),
                textColor = if (_cursor.isNull(_cursorIndexOfTextColor)) null else _cursor.getString(_cursorIndexOfTextColor)))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The statement goes back to the pool only when this callable is garbage-collected, so the
      // returned Single can be subscribed again with the same query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
