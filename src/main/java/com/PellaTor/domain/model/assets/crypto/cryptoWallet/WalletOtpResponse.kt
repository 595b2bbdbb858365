/*
 * Reply to a code request; the message, token and both helper texts are all nullable.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class WalletOtpResponse(
    val message: String?,
    val token: String?,
    val emailHelperText: String?,
    val phoneHelperText: String?
)
