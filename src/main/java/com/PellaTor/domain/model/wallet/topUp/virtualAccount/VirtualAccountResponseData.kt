/*
 * Holds virtual-account top-up options: bank and e-wallet lists, their fees, KYC flags and popup
 * text. Reading the direct transfer first copies any non-null fee tag from the direct bank
 * transfer fee onto it.
 */
package com.pellator.domain.model.wallet.topUp.virtualAccount

data class VirtualAccountResponseData(
    var banks: List<BankData> = mutableListOf(),
    var eWallets: List<EWallets> = mutableListOf(),
    private val directBankTransferFee: DirectBankTransferFee? = null,
    private val directTransfer: DirectTransfer? = null,
    var eWalletsKycRequired: Boolean,
    var bankVaKycRequired: Boolean,
    var kycPopupInfo: WalletKycPopUpInfo? = null,
    var bankVaFee: BankFeeDetail? = null,
    var eWalletFee: BankFeeDetail? = null
) {
    // Carries the fee tag of the direct bank transfer fee over to the direct transfer.
    fun getDirectTransfer(): DirectTransfer? {
        // A local copy lets the null check below smart-cast the property.
        val directBankTransferFee = this.directBankTransferFee
        if (directBankTransferFee?.feeTag != null) {
            val feeTag = directBankTransferFee.feeTag
            this.directTransfer?.feeTag = feeTag
        }
        return directTransfer
    }
}
