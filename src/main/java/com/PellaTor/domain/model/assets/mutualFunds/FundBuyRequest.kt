/*
 * Mutable buy-order payload: amount starts at 0.0, the other fields start at null.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundBuyRequest {
    var amount: Double = 0.toDouble()
    var bankCode: String? = null
    var callbackUrl: String? = null
    var fundCode: String? = null
    var paymentMethod: String? = null
}
