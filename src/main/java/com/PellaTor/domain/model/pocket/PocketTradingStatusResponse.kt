/*
 * Reports whether trading is enabled, with an optional popup giving the reason when it is not.
 */
package com.pellator.domain.model.pocket

data class PocketTradingStatusResponse(
    val tradingEnabled: Boolean,
    val tradingDisabledReason: PocketInfoPopUp?
)
