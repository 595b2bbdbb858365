package com.pellator.domain.model.assets.gold.goldTransaction

import java.io.Serializable

/**
 * A gold buy or sell as the user set it up; handed to the confirmation screen as an intent extra.
 * Only amount, unitPrice and pin go to the server (WelbeVexRequestNw).
 */
class WelbeVexRequest : Serializable {
    var amount: Double = 0.0
    var unitPrice: Long = 0
    var totalPrice: Long = 0
    var feePercentage: Double = 0.0
    var feeValue: Long = 0
    var pin: String? = null
}
