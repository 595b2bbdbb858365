/*
 * Mutable holder for bank option fields, each null until assigned; as a plain class it compares by
 * reference and is not Serializable.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

class BankData {
    var name: String? = null
    var icon: String? = null
    var title: String? = null
    var bannerDescription: String? = null
    var instructionsTitle: String? = null
    var instructionsSubTitle: String? = null
    var transferFromBanks: List<TransferBankItem>? = null
    var listType: String? = null
}
