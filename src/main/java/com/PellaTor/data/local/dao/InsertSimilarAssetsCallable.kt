/*
 * Wraps one similar-assets insert in a Callable, so the caller controls which thread performs the
 * write.
 */
package com.pellator.data.local.dao

import com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse
import java.util.concurrent.Callable

/**
 * Inserts the similar-assets response inside a transaction and returns the
 * row id.
 */
class InsertSimilarAssetsCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val response: RoomFundSimilarAssetsResponse
) : Callable<Long> {
    override fun call(): Long {
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        // The row id comes from insertAndReturnId; a failed insert returns -1 instead.
        val _result = daoImpl.__insertionAdapterOfRoomFundSimilarAssetsResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
}
