/*
 * Executes the DAO's __deleteAllReturnsTimelineStatement under a transaction and returns how many
 * rows it changed.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteAllReturnsTimelineCallable(
    val dao: FundHomeDao_Impl,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteAllReturnsTimelineStatement
        val _stmt = _stmtRelease.acquire()
        this.dao.__db.beginTransaction()
        try {
            // setTransactionSuccessful runs only after the delete succeeds; if executeUpdateDelete
            // throws, endTransaction in finally rolls the change back.
            val _result: Int = _stmt!!.executeUpdateDelete()
            this.dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            this.dao.__db.endTransaction()
            _stmtRelease!!.release(_stmt)
        }
    }
}
