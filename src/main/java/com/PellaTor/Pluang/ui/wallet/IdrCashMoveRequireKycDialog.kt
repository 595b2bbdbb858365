/*
 * A callback with no arguments that makes the wallet cash activity show its regulations update
 * dialog.
 */
package com.pellator.Pluang.ui.wallet

class IdrCashMoveRequireKycDialog(
    private val activity: WalletCashActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.showRegulationsUpdateDialog()
    }
}
