/*
 * Mutable, Serializable sell order; every field starts at zero or null until set.
 */
package com.pellator.domain.model.assets.mutualFunds

import java.io.Serializable

class FundSellRequest : Serializable {
    var amount = 0.0
    var currency: String? = null
    var userBankId: Long = 0
    var pin: String? = null
    var fundCode: String? = null
    var sellType: String? = null
    var paymentMethod: String? = null
}
