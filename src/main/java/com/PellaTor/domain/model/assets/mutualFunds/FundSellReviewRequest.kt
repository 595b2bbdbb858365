/*
 * Same sell fields as FundSellRequest minus pin, currency and payment method.
 */
package com.pellator.domain.model.assets.mutualFunds

class FundSellReviewRequest {
    var userBankId: Long = 0
    var fundCode: String? = null
    var amount = 0.0
    var sellType: String? = null
}
