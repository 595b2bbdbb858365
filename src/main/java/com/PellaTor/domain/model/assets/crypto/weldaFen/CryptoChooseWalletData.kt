/*
 * Describes one wallet asset to pick from; the id, the balance and both deposit and withdrawal
 * flags are non-null, unlike the text fields.
 */
package com.pellator.domain.model.assets.crypto.weldaFen

data class CryptoChooseWalletData(
    val displaySymbol: String?,
    val name: String?,
    val assetId: Long,
    val logo: String?,
    val balance: Double,
    val isDepositWithdrawalSuspended: Boolean,
    val isDepositWithdrawalUnsupported: Boolean
)
