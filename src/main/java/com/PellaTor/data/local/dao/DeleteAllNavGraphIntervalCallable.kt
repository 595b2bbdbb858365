/*
 * Wraps the DAO's __deleteAllNavGraphIntervalStatement in a Callable that executes it inside one
 * transaction.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteAllNavGraphIntervalCallable(
    val dao: FundHomeDao_Impl,
    val fundCode: String?,
) : Callable<Int> {
    /**
     * Returns how many rows were deleted, possibly zero.
     */
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteAllNavGraphIntervalStatement
        val _stmt = _stmtRelease.acquire()
        // The transaction opens after acquire and ends before release, so the shared statement is
        // handed back only once the transaction has closed.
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
