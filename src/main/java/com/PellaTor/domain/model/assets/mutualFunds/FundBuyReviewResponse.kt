/*
 * Priced preview of a fund buy, showing the estimated quantity and unit price, the fee and the
 * totals.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.Serializable

/**
 * Every field is a Double or a String, so Java serialization handles every field directly.
 */
class FundBuyReviewResponse: Serializable {
    var amount: Double = 0.toDouble()
    var bankHolder: String? = null
    var estimatedQuantity: Double = 0.toDouble()
    var estimatedUnitPrice: Double = 0.toDouble()
    var fee: Double = 0.toDouble()
    var finalPrice: Double = 0.toDouble()
    var subTotal: Double = 0.toDouble()
}
