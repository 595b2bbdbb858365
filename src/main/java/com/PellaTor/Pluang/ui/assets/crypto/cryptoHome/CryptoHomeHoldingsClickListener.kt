package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.view.View
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import com.pellator.Pluang.utils.showDialogSafely

/**
 * The coin page's holding row: the holdings sheet of the coin. Case 12 of the merged
 * CryptoHomeClickListener (lines unchanged), whose other cases stay there.
 */
class CryptoHomeHoldingsClickListener(val activity: CryptoHomeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
                // Holdings dialog
                activity.apply {
                    // Counts as verified only for a case-insensitive "VERIFIED". A null user or
                    // null status gives false.
                    val isKycVerified =
                        user?.bappebtiKycStatus?.equals("VERIFIED", ignoreCase = true) == true

                    // EDD counts as requested for either REQUESTED or PENDING, case-insensitive. A
                    // null user or null status gives false.
                    val isEddRequested = user?.eddStatus?.equals("REQUESTED", ignoreCase = true) == true || user?.eddStatus?.equals("PENDING", ignoreCase = true) == true

                    // Without a symbol no holdings dialog is shown.
                    cryptoSymbol?.let {
                        val dialog = ElnoLixDialog.newInstance(
                            it,
                            cryptoName,
                            isKycVerified,
                            isEddRequested
                        )
                        // "Holdings" is the fragment tag for this dialog.
                        dialog.showDialogSafely(supportFragmentManager, "Holdings")
                    }
                }
    }
}
