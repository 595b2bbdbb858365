/*
 * Carries a withdrawal result's status, estimated quantity and display text, each a nullable
 * string.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class CryptoWithdrawalTransactionResponse(
    val status:String?,
    val estimatedQuantity:String?,
    val description:String?,
    val title:String?
)
