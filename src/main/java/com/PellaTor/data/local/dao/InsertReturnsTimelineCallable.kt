/*
 * Packages one returns-timeline insert as a Callable, so the caller decides which thread does the
 * database write.
 */
package com.pellator.data.local.dao

import com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse
import java.util.concurrent.Callable

/**
 * Inserts the returns-timeline response inside a transaction and returns the
 * row id.
 */
class InsertReturnsTimelineCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val response: RoomFundReturnsTimelineResponse
) : Callable<Long> {
    override fun call(): Long {
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        val _result = daoImpl.__insertionAdapterOfRoomFundReturnsTimelineResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Because this is in finally, it still runs after the return in try, and it closes the
        // transaction on errors too.
        __db.endTransaction()
      }
    }
}
