/*
 * Carries market-order limits as Doubles: minimum and maximum buy and sell amounts and quantities,
 * plus a minimum stop-price offset.
 */
package com.pellator.domain.model.assets.stock

data class MarketOrder (
     val maximumBuyAmount: Double,
     val minimumBuyAmount: Double,
     val maximumSellAmount: Double,
     val minimumSellAmount: Double,
     val maximumBuyQuantity: Double,
     val maximumSellQuantity: Double,
     val minimumBuyQuantity: Double,
     val minimumSellQuantity: Double,
     val stopPriceMinimumOffset: Double
)
