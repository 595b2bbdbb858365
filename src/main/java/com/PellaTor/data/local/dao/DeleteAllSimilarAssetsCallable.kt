/*
 * Executes the DAO's __deleteAllSimilarAssetsStatement in one transaction and returns the
 * changed-row count, which is 0 when nothing matched.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST")
internal class DeleteAllSimilarAssetsCallable(
    val dao: FundHomeDao_Impl,
    val fundCode: String?,
) : Callable<Int> {
    override fun call(): Int {
        val _stmtRelease: SharedSQLiteStatement = this.dao.__deleteAllSimilarAssetsStatement
        val _stmt = _stmtRelease.acquire()
        this.dao.__db.beginTransaction()
        try {
            val _result: Int = _stmt!!.executeUpdateDelete()
            this.dao.__db.setTransactionSuccessful()
            return _result
        } finally {
            this.dao.__db.endTransaction()
            // release lets later calls reuse this compiled statement, and it sits in finally so an
            // exception does not leave the statement marked as in use.
            _stmtRelease!!.release(_stmt)
        }
    }
}
