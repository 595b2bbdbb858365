/*
 * Request body for a one-time code; phone may be omitted, and the medium defaults to MASKING_SMS.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class WalletOtpRequest(
    val phone: String? = null,
    val messageMedium: String = "MASKING_SMS"
)
