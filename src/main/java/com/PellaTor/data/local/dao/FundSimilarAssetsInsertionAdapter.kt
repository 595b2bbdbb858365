/*
 * Binds a RoomFundSimilarAssetsResponse to one row of fund_similar_assets_table. fundCode, title,
 * expireAfter and language go in as plain values and the assets list as JSON text, with NULL for
 * any absent value.
 */
package com.pellator.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

@Suppress("UNCHECKED_CAST")
internal class FundSimilarAssetsInsertionAdapter(
  val dao: FundHomeDao_Impl,
  database: PluangRoomDatabase,
) : EntityInsertionAdapter<RoomFundSimilarAssetsResponse>(database) {
  /**
   * INSERT OR REPLACE means a row that conflicts on a primary key or unique constraint is swapped
   * for this one instead of causing an error.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `fund_similar_assets_table` (`fundCode`,`title`,`assets`,`expireAfter`,`language`) VALUES (?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, `entity`: RoomFundSimilarAssetsResponse) {
    val _tmpFundCode: String? = `entity`.fundCode
    if (_tmpFundCode == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpFundCode)
    }
    val _tmpTitle: String? = `entity`.title
    if (_tmpTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpTitle)
    }
    // An absent or empty list is stored as NULL, otherwise as JSON.
    val _tmpAssets = `entity`.assets
    // Each call builds a new Gson, so a list of two assets becomes JSON array text with two
    // elements.
    val _tmp: String? =
        if (_tmpAssets == null || _tmpAssets.isEmpty()) null else GsonInstrumentation.toJson(Gson(), _tmpAssets)
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    val _tmpExpireAfter: Long? = `entity`.expireAfter
    if (_tmpExpireAfter == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpExpireAfter)
    }
    // language is stored exactly as given, with no change of case made here.
    val _tmpLanguage: String? = `entity`.language
    if (_tmpLanguage == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpLanguage)
    }
  }
}
