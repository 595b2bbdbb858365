/*
 * Flattens a RoomFundNavGraphIntervalResponse into one row of fund_nav_graph_interval_table for
 * Room's insert path. createQuery names eleven columns. bind writes graphPrimaryKey, priceHistory
 * as JSON text and expireAfter into the first three, then the fields of the nested currentPrice
 * object into columns 4 to 11. Any missing value, including a wholly missing currentPrice, is
 * bound as NULL, so every placeholder is set.
 */
package com.pellator.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.pellator.data.local.Entity.RoomPortfolioGraphResponse
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse
import com.pellator.domain.model.assets.mutualFunds.FundCurrentPrice
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

@Suppress("UNCHECKED_CAST")
internal class FundNavGraphIntervalInsertionAdapter(
  val dao: FundHomeDao_Impl,
  database: PluangRoomDatabase,
) : EntityInsertionAdapter<RoomFundNavGraphIntervalResponse>(database) {
  /**
   * With OR REPLACE, SQLite removes any row that clashes on a primary key or unique constraint
   * before inserting, so a repeat insert replaces the row rather than throwing.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `fund_nav_graph_interval_table` (`graphPrimaryKey`,`priceHistory`,`expireAfter`,`fundId`,`partnerId`,`netAssetValue`,`partnerPriceId`,`createdAt`,`priceStatDate`,`value`,`period`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Each placeholder number is tied to its position in the column list above, from 1 for
   * graphPrimaryKey to 11 for period.
   */
  override fun bind(statement: SupportSQLiteStatement, `entity`: RoomFundNavGraphIntervalResponse) {
    val _tmpGraphPrimaryKey: String? = `entity`.graphPrimaryKey
    if (_tmpGraphPrimaryKey == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpGraphPrimaryKey)
    }
    // An absent or empty list is stored as NULL, otherwise as JSON.
    val _tmpPriceHistory = `entity`.priceHistory
    // Serialising uses a new Gson per call, so a two-point history becomes a two-element JSON
    // array, while null and an empty list both end up as the same NULL.
    val _tmp: String? =
        if (_tmpPriceHistory == null || _tmpPriceHistory.isEmpty()) null else GsonInstrumentation.toJson(Gson(), _tmpPriceHistory)
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmp)
    }
    val _tmpExpireAfter: Long? = `entity`.expireAfter
    if (_tmpExpireAfter == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpExpireAfter)
    }
    val _tmpCurrentPrice: FundCurrentPrice? = `entity`.currentPrice
    if (_tmpCurrentPrice != null) {
      // The ids go through toLong for bindLong, and the two numeric amounts go through bindDouble.
      statement.bindLong(4, _tmpCurrentPrice.fundId.toLong())
      statement.bindLong(5, _tmpCurrentPrice.partnerId.toLong())
      statement.bindDouble(6, _tmpCurrentPrice.netAssetValue)
      statement.bindLong(7, _tmpCurrentPrice.partnerPriceId.toLong())
      // createdAt, priceStatDate and period are stored as the strings returned by
      // DateConverter.fromTimestamp, or as NULL when it returns null.
      val _tmp_1: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(_tmpCurrentPrice.createdAt)
      if (_tmp_1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, _tmp_1)
      }
      val _tmp_2: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(_tmpCurrentPrice.priceStatDate)
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, _tmp_2)
      }
      statement.bindDouble(10, _tmpCurrentPrice.value)
      val _tmp_3: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(_tmpCurrentPrice.period)
      if (_tmp_3 == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, _tmp_3)
      }
    } else {
      statement.bindNull(4)
      statement.bindNull(5)
      statement.bindNull(6)
      statement.bindNull(7)
      statement.bindNull(8)
      statement.bindNull(9)
      statement.bindNull(10)
      statement.bindNull(11)
    }
  }
}
