/*
 * Holds a single nullable voucher code, which defaults to null when omitted.
 */
package com.pellator.domain.model.wallet.topUp.voucherTopUp

data class VoucherTopUpRequest(
    var voucherCode: String? = null
)
