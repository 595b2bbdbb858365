/*
 * Immutable record for one bank or e-wallet top-up option, with every field nullable; because it
 * implements Serializable, each TransferBankItem in transferFromBanks must also be serializable
 * when it is written out.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

import java.io.Serializable

data class BankAndEWalletItem(
    val name: String?,
    val icon: String?,
    val title: String?,
    val gopayBalance: String?,
    val bannerDescription: String?,
    val instructionsTitle: String?,
    val instructionsSubTitle: String?,
    val toShowShimmer: Boolean?,
    val defaultIcon: String?,
    val transferFromBanks: List<TransferBankItem>?,
    val listType: String?
) : Serializable
