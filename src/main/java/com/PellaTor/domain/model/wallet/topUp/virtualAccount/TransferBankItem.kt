/*
 * Carries what a virtual account transfer page shows: icon, title, account number, info texts and
 * instruction groups.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

import java.io.Serializable

data class TransferBankItem(
    val detailPageIcon: String?,
    val viaAccountTitle: String?,
    val virtualAccountNumber: String?,
    val vaInfoText: String?,
    val additionalInfo: String?,
    val instructionsData: List<Instructions>?
) : Serializable
