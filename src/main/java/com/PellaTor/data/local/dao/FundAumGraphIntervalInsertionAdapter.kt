/*
 * Binds a RoomFundAumGraphIntervalResponse to one row of fund_aum_graph_interval_table for Room's
 * insert path. createQuery supplies the eleven-column statement, and bind fills its placeholders
 * from the entity. Plain fields are bound directly, the aumHistory list is stored as JSON text,
 * and the nested lastAum object is spread over columns 4 to 11. Each call sets every placeholder
 * to either a value or NULL.
 */
package com.pellator.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.pellator.data.local.Entity.RoomPortfolioGraphResponse
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse
import com.pellator.domain.model.assets.mutualFunds.FundCurrentPrice
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

@Suppress("UNCHECKED_CAST")
internal class FundAumGraphIntervalInsertionAdapter(
  val dao: FundHomeDao_Impl,
  database: PluangRoomDatabase,
) : EntityInsertionAdapter<RoomFundAumGraphIntervalResponse>(database) {
  /**
   * On a primary-key or unique-constraint conflict, SQLite deletes the existing row and inserts
   * this one, so inserting the same key again overwrites the row instead of failing.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `fund_aum_graph_interval_table` (`graphPrimaryKey`,`aumHistory`,`expireAfter`,`fundId`,`partnerId`,`netAssetValue`,`partnerPriceId`,`createdAt`,`priceStatDate`,`value`,`period`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Bind indices must follow the column order in createQuery, from 1 for graphPrimaryKey through
   * 11 for period.
   */
  override fun bind(statement: SupportSQLiteStatement, `entity`: RoomFundAumGraphIntervalResponse) {
    val _tmpGraphPrimaryKey: String? = `entity`.graphPrimaryKey
    if (_tmpGraphPrimaryKey == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpGraphPrimaryKey)
    }
    // An absent or empty list is stored as NULL, otherwise as JSON.
    val _tmpAumHistory = `entity`.aumHistory
    // A new Gson serialises the list, so two entries become a JSON array with two elements;
    // because null and empty both store NULL, they cannot be told apart afterwards.
    val _tmp: String? =
        if (_tmpAumHistory == null || _tmpAumHistory.isEmpty()) null else GsonInstrumentation.toJson(Gson(), _tmpAumHistory)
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
    // When lastAum is null, the else branch binds NULL to all eight columns from 4 to 11.
    val _tmpLastAum: FundCurrentPrice? = `entity`.lastAum
    if (_tmpLastAum != null) {
      statement.bindLong(4, _tmpLastAum.fundId.toLong())
      statement.bindLong(5, _tmpLastAum.partnerId.toLong())
      statement.bindDouble(6, _tmpLastAum.netAssetValue)
      statement.bindLong(7, _tmpLastAum.partnerPriceId.toLong())
      // The three date fields are turned into strings by DateConverter.fromTimestamp, and a null
      // result binds NULL for that one column only.
      val _tmp_1: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(_tmpLastAum.createdAt)
      if (_tmp_1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindString(8, _tmp_1)
      }
      val _tmp_2: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(_tmpLastAum.priceStatDate)
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindString(9, _tmp_2)
      }
      statement.bindDouble(10, _tmpLastAum.value)
      val _tmp_3: String? = RoomPortfolioGraphResponse.DateConverter.fromTimestamp(_tmpLastAum.period)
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
