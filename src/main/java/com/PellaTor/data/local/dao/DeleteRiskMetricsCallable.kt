/*
 * Binds fundCode to the first parameter of the DAO's __deleteRiskMetricsStatement, then executes
 * it in a transaction and returns the changed-row count.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteRiskMetricsCallable(
    val dao: FundHomeDao_Impl,
    val fundCode: String?,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteRiskMetricsStatement
        val _stmt = _stmtRelease.acquire()
        // A null fundCode goes in through bindNull; otherwise the string fills index 1, which is
        // the first placeholder.
        if (this.fundCode == null) {
            _stmt!!.bindNull(1)
        } else {
            _stmt!!.bindString(1, this.fundCode)
        }
        this.dao.__db.beginTransaction()
        try {
            val _result: Int = _stmt!!.executeUpdateDelete()
            this.dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            this.dao.__db.endTransaction()
            _stmtRelease!!.release(_stmt)
        }
    }
}
