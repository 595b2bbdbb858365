/*
 * Click handler that dismisses the inner dialog of a CryptoWalletInReviewDialog, if it has one;
 * every mode does the same thing.
 */
package app.ui.observers

import android.view.View
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletInReviewDialog

class DialogDismissListener(
    private val dialog: CryptoWalletInReviewDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> dialog.dialog?.dismiss()
            else -> dialog.dialog?.dismiss()
        }
    }
}
