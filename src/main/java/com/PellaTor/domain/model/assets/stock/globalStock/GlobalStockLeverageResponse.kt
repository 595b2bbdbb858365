/*
 * Groups four Double account figures, including buying power and withdrawable balance, into one
 * immutable data-class value.
 */
package com.pellator.domain.model.assets.stock.globalStock

data class GlobalStockLeverageResponse(val buyingPower: Double, val withdrawableBalance: Double, val balance: Double, val buyingPowerForIntraday: Double)
