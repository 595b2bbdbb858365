/*
 * Provides Room with a reusable DELETE that needs no bound values and clears one table.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that clears the risk-metrics table.
 */
class DeleteAllRiskMetricsStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * Compiled by Room on demand, then handed out by acquire and returned by release.
     */
    override fun createQuery(): String = "DELETE FROM fund_risk_metrics_table"
}
