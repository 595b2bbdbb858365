package com.pellator.data.local.dao

import java.util.concurrent.Callable

/**
 * Executes the DAO's parameterless aum-graph-interval delete statement inside a
 * transaction and returns the affected row count as an [Int].
 */
class DeleteAumGraphIntervalCallable(
    private val daoImpl: FundHomeDao_Impl
) : Callable<Int> {
    /**
     * No parameters are bound. Returns the number of deleted rows, and the finally block releases
     * the shared statement even if execution fails.
     */
    override fun call(): Int {
      val _stmt = daoImpl.__deleteAumGraphIntervalStatement.acquire()
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        val _result = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
        daoImpl.__deleteAumGraphIntervalStatement.release(_stmt)
      }
    }
}
