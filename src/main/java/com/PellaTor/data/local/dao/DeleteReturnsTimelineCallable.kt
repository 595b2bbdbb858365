/*
 * Runs the DAO's __deleteReturnsTimelineStatement as it is, with nothing bound, inside a
 * transaction and returns how many rows it changed.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteReturnsTimelineCallable(
    val dao: FundHomeDao_Impl,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteReturnsTimelineStatement
        val _stmt = _stmtRelease.acquire()
        this.dao.__db.beginTransaction()
        try {
            // If this throws, setTransactionSuccessful is skipped, and endTransaction in finally
            // rolls back before the exception propagates.
            val _result: Int = _stmt!!.executeUpdateDelete()
            this.dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            this.dao.__db.endTransaction()
            _stmtRelease!!.release(_stmt)
        }
    }
}
