/*
 * Wraps a single nav-graph-interval insert in a Callable, so the write can run on whichever thread
 * the caller picks.
 */
package com.pellator.data.local.dao

import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse
import java.util.concurrent.Callable

/**
 * Inserts the nav-graph-interval response inside a transaction and returns the
 * row id.
 */
class InsertNavGraphIntervalCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val response: RoomFundNavGraphIntervalResponse
) : Callable<Long> {
    override fun call(): Long {
      val __db = daoImpl.__db
      // The insert commits only once setTransactionSuccessful has been called before
      // endTransaction.
      __db.beginTransaction()
      try {
        val _result = daoImpl.__insertionAdapterOfRoomFundNavGraphIntervalResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
}
