/*
 * Holds one nullable recipient name, so an absent name is representable as null.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class CryptoWithdrawalSenderNameResponse(
    val recipientName : String?
)
