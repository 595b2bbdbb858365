/*
 * Wraps one insert of an aum-graph-interval response in a Callable, so the caller chooses which
 * thread runs the write.
 */
package com.pellator.data.local.dao

import com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse
import java.util.concurrent.Callable

/**
 * Inserts the aum-graph-interval response inside a transaction and returns the
 * row id.
 */
class InsertAumGraphIntervalCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val response: RoomFundAumGraphIntervalResponse
) : Callable<Long> {
    override fun call(): Long {
      val __db = daoImpl.__db
      // If setTransactionSuccessful is not reached, endTransaction rolls the insert back instead
      // of committing it.
      __db.beginTransaction()
      try {
        val _result = daoImpl.__insertionAdapterOfRoomFundAumGraphIntervalResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
}
