/*
 * Review payload carrying only the amount, currency and fund code of a buy.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundBuyReviewRequest {
    var amount: Double = 0.toDouble()
    var currency: String? = null
    var fundCode: String? = null
}
