package com.pellator.domain.model.pocket

/**
 * The one-time pocket buy input: the amount to start from, what can be spent and the buying power
 * popup.
 */
class PocketInputResponse {
    var value: Double? = null
    var availableAmount: Double? = null
    var buyingPowerPopup: BuyingPowerPopup? = null
}
