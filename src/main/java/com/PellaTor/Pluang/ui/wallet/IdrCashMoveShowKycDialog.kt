/*
 * A callback with no arguments that makes the wallet balance fragment call its showGssKycDialog.
 */
package com.pellator.Pluang.ui.wallet

class IdrCashMoveShowKycDialog(
    private val fragment: WalletBalanceFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.showGssKycDialog()
    }
}
