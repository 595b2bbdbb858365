/*
 * Runs one key-stats insert as a Callable so that it can execute off the calling thread.
 */
package com.pellator.data.local.dao

import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import java.util.concurrent.Callable

/**
 * Inserts the key-stats response inside a transaction and returns the row id.
 */
class InsertKeyStatsCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val response: RoomFundKeyStatsResponse
) : Callable<Long> {
    override fun call(): Long {
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        val _result = daoImpl.__insertionAdapterOfRoomFundKeyStatsResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
}
