/*
 * Optional popup text for KYC: title, description and two button labels.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class WalletKycPopUpInfo(
    val title: String?,
    val description: String?,
    val primaryButtonText: String?,
    val secondaryButtonText: String?
)
