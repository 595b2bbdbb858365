/*
 * Packages a single graph-time-frame insert as a Callable, so whoever submits it controls where
 * the database work runs.
 */
package com.pellator.data.local.dao

import com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse
import java.util.concurrent.Callable

/**
 * Inserts the graph-time-frame response inside a transaction and returns the
 * row id.
 */
class InsertGraphTimeFrameCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val response: RoomFundGraphTimeFrameResponse
) : Callable<Long> {
    override fun call(): Long {
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        // insertAndReturnId yields the inserted row id, or -1 when the insert fails.
        val _result = daoImpl.__insertionAdapterOfRoomFundGraphTimeFrameResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Runs on success and on exception alike, so the transaction is never left open.
        __db.endTransaction()
      }
    }
}
