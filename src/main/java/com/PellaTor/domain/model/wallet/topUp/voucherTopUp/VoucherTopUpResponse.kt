/*
 * Holds a message, a Long value defaulting to zero, and that value's formatted text.
 */
package com.pellator.domain.model.wallet.topUp.voucherTopUp

data class VoucherTopUpResponse(
    var message: String? = null,
    var value: Long = 0,
    var formattedValue: String? = null
)
