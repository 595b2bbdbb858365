package com.pellator.domain.model.wallet.topUp.danaTopUp

/**
 * A DANA top-up; the DANA page returns to callbackURL when done.
 */
class DanaTopUpRequest(
    var amount: Double,
    var callbackURL: String?
)
