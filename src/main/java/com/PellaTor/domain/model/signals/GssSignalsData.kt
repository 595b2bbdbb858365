/*
 * Holds a signal's four price levels and order type; only orderType is reassignable.
 */
package com.pellator.domain.model.signals

data class GssSignalsData(
    val stopLoss: Double,
    val takeProfit: Double,
    val limitPrice: Double,
    val stopPrice: Double,
    var orderType: String,
    val signalId:String?,
    val analystId:String?
)
