/*
 * Pairs a required validity flag with a nullable popup model of type RdnAccountBalanceInformation.
 */
package com.pellator.domain.model.assets.crypto.cryptoWallet

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class CryptoValidateAddressResponse(
    val isValid: Boolean,

    val invalidAddressPopup: RdnAccountBalanceInformation?
)
