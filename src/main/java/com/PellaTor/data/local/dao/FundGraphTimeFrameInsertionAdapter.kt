/*
 * Binds a RoomFundGraphTimeFrameResponse to one row of fund_graph_time_frame_table. The key and
 * expireAfter go in as plain values and the timeFrames list as JSON text, each bound as NULL when
 * absent.
 */
package com.pellator.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation

@Suppress("UNCHECKED_CAST")
internal class FundGraphTimeFrameInsertionAdapter(
  val dao: FundHomeDao_Impl,
  database: PluangRoomDatabase,
) : EntityInsertionAdapter<RoomFundGraphTimeFrameResponse>(database) {
  /**
   * With INSERT OR REPLACE, a conflicting row is deleted and replaced, so inserting an existing
   * key overwrites its timeFrames and expireAfter.
   */
  override fun createQuery(): String =
      "INSERT OR REPLACE INTO `fund_graph_time_frame_table` (`graphPrimaryKey`,`timeFrames`,`expireAfter`) VALUES (?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, `entity`: RoomFundGraphTimeFrameResponse) {
    val _tmpGraphPrimaryKey: String? = `entity`.graphPrimaryKey
    if (_tmpGraphPrimaryKey == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, _tmpGraphPrimaryKey)
    }
    // An absent or empty list is stored as NULL, otherwise as JSON.
    val _tmpTimeFrames = `entity`.timeFrames
    // Gson turns a list of three items into JSON array text with three elements, while an empty
    // list is never written as "[]".
    val _tmp: String? =
        if (_tmpTimeFrames == null || _tmpTimeFrames.isEmpty()) null else GsonInstrumentation.toJson(Gson(), _tmpTimeFrames)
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
  }
}
