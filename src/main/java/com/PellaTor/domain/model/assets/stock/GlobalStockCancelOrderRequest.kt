/*
 * Pairs an integer stock id with an optional exit-strategy string, which may be null, in a
 * cancel-order request.
 */
package com.pellator.domain.model.assets.stock

data class GlobalStockCancelOrderRequest(
    val stockId : Int,
    val exitStrategy: String?
)
