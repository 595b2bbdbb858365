/*
 * Runs a single risk-metrics insert as a Callable so that it can be executed off the calling
 * thread.
 */
package com.pellator.data.local.dao

import com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse
import java.util.concurrent.Callable

/**
 * Inserts the risk-metrics response inside a transaction and returns the row id.
 */
class InsertRiskMetricsCallable(
    private val daoImpl: FundHomeDao_Impl,
    private val response: RoomFundRiskMetricsResponse
) : Callable<Long> {
    override fun call(): Long {
      val __db = daoImpl.__db
      __db.beginTransaction()
      try {
        val _result = daoImpl.__insertionAdapterOfRoomFundRiskMetricsResponse.insertAndReturnId(response)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Ending without a successful mark rolls back, so an exception during the insert leaves
        // the table unchanged.
        __db.endTransaction()
      }
    }
}
