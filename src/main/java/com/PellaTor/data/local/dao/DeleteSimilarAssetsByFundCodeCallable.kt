package com.pellator.data.local.dao

import java.util.concurrent.Callable

/**
 * Binds the fund code to the DAO's similar-assets delete statement, executes it
 * inside a transaction, and returns the affected row count as an [Int].
 */
class DeleteSimilarAssetsByFundCodeCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val fundCode: String?
) : Callable<Int> {
    /**
     * The shared statement is acquired before binding. The release in finally pairs with this
     * acquire on every path.
     */
    override fun call(): Int {
      val _stmt = daoImpl.__deleteSimilarAssetsStatement.acquire()
      var _argIndex = 1
      val _tmpFundCode: String? = fundCode
      // Null is bound explicitly rather than skipped, so parameter 1 of the reused statement
      // always holds this call's value.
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
        // Released only after the transaction ends, so the statement is back for reuse whether the
        // delete committed or threw.
        daoImpl.__deleteSimilarAssetsStatement.release(_stmt)
      }
    }
}
