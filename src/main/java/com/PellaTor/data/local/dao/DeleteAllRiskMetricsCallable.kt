/*
 * Runs the DAO's __deleteAllRiskMetricsStatement through a Callable, so the delete happens only
 * when the caller invokes call.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteAllRiskMetricsCallable(
    val dao: FundHomeDao_Impl,
    val fundCode: String?,
) : Callable<Int> {
    /**
     * Deletes inside a transaction and returns the number of rows removed.
     */
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteAllRiskMetricsStatement
        val _stmt = _stmtRelease.acquire()
        this.dao.__db.beginTransaction()
        try {
            val _result: Int = _stmt!!.executeUpdateDelete()
            this.dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // The transaction ends first and the statement is released second, so the shared
            // statement is returned only after the commit or rollback has finished.
            this.dao.__db.endTransaction()
            _stmtRelease!!.release(_stmt)
        }
    }
}
