package com.pellator.domain.model.wallet.topUp.goPayTopUp

/**
 * A GoPay tokenization for a top-up (amount only) or a fund buy (amount and fundCode).
 */
class GoPayTokenizationRequest {
    var amount: Double = 0.0
    var fundCode: String? = null
}
