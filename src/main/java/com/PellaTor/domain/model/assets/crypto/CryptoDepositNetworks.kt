/*
 * Describes one deposit network for an asset: address, optional tag, suspension flag, optional
 * disclaimer popup and address warning text.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.transactionHistory.InfoPopup

data class CryptoDepositNetworks(
    val depositAddress: String?,
    val custodianAssetId: String?,
    val networkName: String?,
    val isAssetSuspended: Boolean,
    val tag: TagData?,
    val networkDisclaimer: InfoPopup?,
    val addressWarningText: String?
)
