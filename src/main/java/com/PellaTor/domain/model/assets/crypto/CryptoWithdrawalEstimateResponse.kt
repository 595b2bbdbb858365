/*
 * Carries a crypto withdrawal estimate: destination address, network, fee and expected quantity as
 * nullable strings, alongside numeric quantity and dynamic network fee.
 */
package com.pellator.domain.model.assets.crypto

import com.pellator.domain.model.wallet.RdnAccountBalanceInformation

/**
 * Fee and tax each pair a quantity string with an RdnAccountBalanceInformation detail, and
 * isTaxEnabled is a separate flag.
 */
data class CryptoWithdrawalEstimateResponse(
        val destinationDepositAddress: String?,
        val networkName: String?,
        val fee: String?,
        val feeInfo: RdnAccountBalanceInformation?,
        val estimatedQuantity: String?,
        val quantity: Double,
        val disclaimer: String?,
        val isBetaEnabled: Boolean,
        val dynamicNetworkFee: Double,
        //Tax info
        val taxationFeeQuantity: String?,
        val taxInfo: RdnAccountBalanceInformation?,
        val isTaxEnabled: Boolean
)
