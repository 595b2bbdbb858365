/*
 * Gives the minimum buy amount as a raw Double, plus an optional preformatted string.
 */
package com.pellator.domain.model.pocket

data class PocketMinBuyPriceResponse(
     val minimumBuyAmount: Double,
     val minimumBuyAmountFormatted: String?
)
