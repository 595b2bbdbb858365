/*
 * Submits the entered codes; each defaults to null, so either one may be left out.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class WalletVerifyOtpRequest(
    val otp: String? = null,
    val emailOtp: String? = null
)
