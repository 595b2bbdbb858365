/*
 * Holds a reusable DELETE whose one placeholder takes a fund code, so a single compiled statement
 * handles any fund.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that deletes a single fund's risk-metrics row.
 */
class DeleteRiskMetricsByFundCodeStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * The fund code binds at index 1; a bound null matches no rows, since fundCode = NULL never
     * evaluates true.
     */
    override fun createQuery(): String = "DELETE FROM fund_risk_metrics_table WHERE fundCode = ?"
}
