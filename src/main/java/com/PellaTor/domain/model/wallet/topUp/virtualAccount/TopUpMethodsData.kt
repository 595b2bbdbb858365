/*
 * Describes the available top-up methods, whether bank virtual accounts and e-wallets need KYC,
 * and their fees.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

/**
 * The method list starts empty, is reassignable and holds items of any type.
 */
data class TopUpMethodsData(
    val bankVaKycRequired: Boolean?,
    val eWalletsKycRequired: Boolean?,
    val kycPopupInfo: WalletKycPopUpInfo? = null,
    var topUpMethodsList: MutableList<Any> = mutableListOf(),
    val bankVaFee: BankFeeDetail?,
    val eWalletFee: BankFeeDetail?,
    val directTransfer: DirectTransfer?,
)
