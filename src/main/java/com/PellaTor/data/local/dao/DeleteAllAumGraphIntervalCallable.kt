/*
 * Runs the statement held in the DAO's __deleteAllAumGraphIntervalStatement field inside a single
 * transaction and returns the changed-row count.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteAllAumGraphIntervalCallable(
    val dao: FundHomeDao_Impl,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteAllAumGraphIntervalStatement
        val _stmt = _stmtRelease.acquire()
        this.dao.__db.beginTransaction()
        try {
            val _result: Int = _stmt!!.executeUpdateDelete()
            this.dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so a thrown error rolls
            // the delete back; the statement is released afterwards so it can be reused.
            this.dao.__db.endTransaction()
            _stmtRelease!!.release(_stmt)
        }
    }
}
