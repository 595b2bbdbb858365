package com.pellator.data.local.dao

import java.util.concurrent.Callable

/**
 * Executes the DAO's parameterless graph-time-frame delete statement inside a
 * transaction and returns the affected row count as an [Int].
 */
class DeleteAllGraphTimeFramesCallable(
    private val daoImpl: FundHomeDao_Impl
) : Callable<Int> {
    /**
     * Binds no arguments and returns the count from executeUpdateDelete. The release in finally
     * hands the shared statement back even on failure.
     */
    override fun call(): Int {
      val _stmt = daoImpl.__deleteGraphTimeFrameStatement.acquire()
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        val _result = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
        daoImpl.__deleteGraphTimeFrameStatement.release(_stmt)
      }
    }
}
