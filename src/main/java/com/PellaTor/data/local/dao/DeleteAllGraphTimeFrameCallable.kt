/*
 * Executes the DAO's __deleteAllGraphTimeFrameStatement once within a transaction and returns the
 * number of rows it changed.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteAllGraphTimeFrameCallable(
    val dao: FundHomeDao_Impl,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteAllGraphTimeFrameStatement
        // acquire hands out the shared compiled statement when it is free, and the finally block
        // gives it back through release even if execution throws.
        val _stmt = _stmtRelease.acquire()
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
