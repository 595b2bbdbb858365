/*
 * Pairs a crypto wallet's total value and quantity with optional account and banner data.
 */
package com.pellator.domain.model.wallet.crypto

data class CryptoWalletDetailsResponse(
    val currentValue: String?,
    val quantity: String?,
    val spotAccountDetails: SpotAccountDetailsData?,
    val pluangCuanBanner: PluangCuanBannerData?
)
