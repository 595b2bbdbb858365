/*
 * Converts a RoomFundRiskMetricsResponse into bindings for an upsert into the risk-metrics table.
 * It uses the same five-column layout and the same stats converter as the key-stats adapter. Room
 * calls bind once for each entity after compiling the SQL from createQuery.
 */
package com.pellator.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse
import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse

/**
 * [EntityInsertionAdapter] for [RoomFundRiskMetricsResponse] rows of `fund_risk_metrics_table`.
 *
 *   - `stats` is stored as a string produced by the DAO's
 *     [RoomGoldKeyStatsResponse.ListConverters].
 */
class RiskMetricsInsertionAdapter(
    private val daoImpl: FundHomeDao_Impl,
    database: PluangRoomDatabase
) : EntityInsertionAdapter<RoomFundRiskMetricsResponse>(database) {

    /**
     * INSERT OR REPLACE swaps out a row that clashes on a unique key instead of failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `fund_risk_metrics_table` " +
            "(`fundCode`,`title`,`expireAfter`,`stats`,`language`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: RoomFundRiskMetricsResponse) {
        // Each field is checked for null and bound either as NULL or as a typed value at its
        // 1-based index.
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
        // The DAO's shared __statsConverter turns stats into text, and if it returns null, column
        // 4 is NULL.
        val _tmp = daoImpl.__statsConverter.keyStatsToJson(entity.stats)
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
