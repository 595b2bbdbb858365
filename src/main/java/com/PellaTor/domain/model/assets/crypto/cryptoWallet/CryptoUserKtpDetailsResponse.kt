/*
 * Carries a single user address string, which may be null.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class CryptoUserKtpDetailsResponse(
    val userAddress: String?
)
