/*
 * Price point of one fund from a partner, holding its net asset value, value and period
 * timestamps.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.sql.Timestamp

/**
 * As a data class, equals and hashCode compare all eight constructor fields.
 */
data class FundCurrentPrice(
        var fundId: Int,
        var partnerId: Int,
        var netAssetValue: Double,
        var partnerPriceId: Int,
        var createdAt: Timestamp? = null,
        var priceStatDate: Timestamp? = null,
        var value: Double,
        var period: Timestamp? = null
)
