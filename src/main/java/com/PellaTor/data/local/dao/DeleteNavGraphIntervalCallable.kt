/*
 * Binds fundCode to the first parameter of the DAO's __deleteNavGraphIntervalStatement, then runs
 * it in one transaction and returns the changed-row count.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteNavGraphIntervalCallable(
    val dao: FundHomeDao_Impl,
    val fundCode: String?,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteNavGraphIntervalStatement
        val _stmt = _stmtRelease.acquire()
        // Parameter indices start at 1, and a null fundCode is bound with bindNull because
        // bindString accepts only a non-null String.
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
