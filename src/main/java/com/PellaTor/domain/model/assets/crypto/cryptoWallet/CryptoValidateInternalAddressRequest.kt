/*
 * Sends a required Long currency id with a nullable destination address and tag.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class CryptoValidateInternalAddressRequest(
    val cryptoCurrencyId: Long,

    val destinationAddress: String?,

    val tag: String?
)
