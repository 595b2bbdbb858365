/*
 * Carries one crypto asset's deposit details: per-network entries in networks, plus asset-wide
 * suspension, beta, tag-requirement and address-length settings.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

data class CryptoDepositAddressResponse(
    val networks: List<CryptoDepositNetworks>?,
    val isSuspended: Boolean,
    val isBetaEnabled: Boolean,
    val taxInfo: RdnAccountBalanceInformation?,
    val tagTitle: String?,
    val cryptoWalletAddressMaxLength: Int,
    val isTagMandatory: Boolean
)
