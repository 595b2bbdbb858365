/*
 * Runs the DAO's __deleteAllKeyStatsStatement in a transaction and returns the row count that
 * SQLite reports.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteAllKeyStatsCallable(
    val dao: FundHomeDao_Impl,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteAllKeyStatsStatement
        val _stmt = _stmtRelease.acquire()
        this.dao.__db.beginTransaction()
        try {
            // executeUpdateDelete returns the changed-row count, so an already empty table yields
            // 0 rather than an error.
            val _result: Int = _stmt!!.executeUpdateDelete()
            this.dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            this.dao.__db.endTransaction()
            _stmtRelease!!.release(_stmt)
        }
    }
}
