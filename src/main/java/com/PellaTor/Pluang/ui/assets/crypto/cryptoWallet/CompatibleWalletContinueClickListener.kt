/*
 * Handles the continue tap on the compatible-wallet notice. It first stores a preference flag and
 * closes the notice. It then shows an error dialog or opens the send/receive screen for the chosen
 * asset in the activity's current mode.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.view.View
import com.pellator.Pluang.base.dialogs.BaseFullScreenDialog
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletData

/**
 * The continue button of the compatible-wallet notice on the choose-wallet screen: case 14 of the
 * merged app.dialogs.ActionClickListener, whose other cases stay there.
 */
class CompatibleWalletContinueClickListener(firstArg: Any?, secondArg: Any?, thirdArg: Any?) : View.OnClickListener {
    val firstArg: Any? = firstArg
    val secondArg: Any? = secondArg
    val thirdArg: Any? = thirdArg

    override fun onClick(v: View?) {
                val activity = firstArg as CryptoChooseWalletActivity
                val dialog = secondArg as BaseFullScreenDialog
                val assetData = thirdArg as CryptoChooseWalletData
                // The flag is set before any outcome is known, so it is stored even when an error
                // dialog follows.
                activity.sharedPreferenceHelper.appPreference.setBooleanTrue("is_send_to_compatible_wallet_shown")
                dialog.dismiss()
                // Unsupported is checked before suspended, so an asset with both flags set gets
                // the unsupportedError dialog.
                if (assetData.isDepositWithdrawalUnsupported) {
                    activity.showErrorDialog("unsupportedError")
                } else if (assetData.isDepositWithdrawalSuspended) {
                    activity.showErrorDialog("suspendedError")
                } else {
                    val intent = CryptoSendReceiveActivity.createIntent(activity, activity.mode, assetData.displaySymbol, assetData.name, assetData.assetId, assetData.logo)
                    activity.startActivity(intent)
                }
    }
}
