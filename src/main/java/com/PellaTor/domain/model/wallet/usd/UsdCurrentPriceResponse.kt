/*
 * Carries a price quote as three Long prices plus the partnerPriceId, with optional Double buy and
 * sell limits defaulting to null.
 */
package com.pellator.domain.model.wallet.usd

import java.sql.Timestamp

data class UsdCurrentPriceResponse(
    val midPrice: Long,
    val sellPrice: Long,
    val buyBackPrice: Long,
    val updatedAt: Timestamp? = null,
    val partnerPriceId: Int,
    val forexMinimumBuyThreshold: Double? = null,
    val forexMaximumBuyThreshold: Double? = null,
    val forexMaximumSellThreshold: Double? = null,
    val forexMinimumSellThreshold: Double? = null,
)
