/*
 * Bundles a custodian asset id, a destination address and a tag, each of which may be null.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

data class CryptoValidateAddressRequest(
    val custodianAssetId: String?,

    val destinationAddress: String?,

    val tag: String?
)
