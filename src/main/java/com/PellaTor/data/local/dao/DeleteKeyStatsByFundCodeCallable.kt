package com.pellator.data.local.dao

import java.util.concurrent.Callable

/**
 * Binds the fund code to the DAO's key-stats delete statement, executes it inside
 * a transaction, and returns the affected row count as an [Int].
 */
class DeleteKeyStatsByFundCodeCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val fundCode: String?
) : Callable<Int> {
    override fun call(): Int {
      // The statement is shared across calls. Every acquire must be paired with the release in
      // finally below, even when the delete throws.
      val _stmt = daoImpl.__deleteKeyStatsStatement.acquire()
      var _argIndex = 1
      val _tmpFundCode: String? = fundCode
      // Null is bound explicitly, so parameter 1 of the reused statement is always set on this
      // call.
      if (_tmpFundCode == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmpFundCode)
      }
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        val _result = _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
        // Released after endTransaction, and within finally, so the shared statement returns for
        // reuse on every path.
        daoImpl.__deleteKeyStatsStatement.release(_stmt)
      }
    }
}
