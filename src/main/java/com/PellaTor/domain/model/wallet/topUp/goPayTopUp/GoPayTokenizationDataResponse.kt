package com.pellator.domain.model.wallet.topUp.goPayTopUp

/**
 * The transaction that the GoPay checkout charges: its id, amount and the user's phone.
 */
class GoPayTokenizationDataResponse {
    var id: String? = null
    var amount: Double = 0.0
    var phone: String? = null
}
