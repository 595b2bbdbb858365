/*
 * One fund price snapshot for a partner, with open, high, close and low NAV. Numbers default to
 * zero and timestamps to null.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.sql.Timestamp

data class FundPriceHistory(
    var createdDate: Timestamp? = null,
    var priceStatDate: Timestamp? = null,
    var partnerId: Int = 0,
    var fundId: Int = 0,
    var openNav: Double = 0.0,
    var highNav: Double = 0.0,
    var closeNav: Double = 0.0,
    var lowNav: Double = 0.0,
    var value: Double = 0.0,
    var period: Timestamp? = null
)
