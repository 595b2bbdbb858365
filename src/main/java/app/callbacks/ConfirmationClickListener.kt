/*
 * Handles clicks on the withdrawal confirmation screen, with behaviour fixed by the action code
 * given at construction. Code 0 shows the fee explanation and code 1 shows the tax explanation.
 * Any other code goes back. Both explanation sheets read from the activity's estimate response. A
 * sheet stays closed when the response, its info block, or the title or description is null.
 */
package app.callbacks

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoWallet.CryptoWalletConfirmationActivity

class ConfirmationClickListener(
    val activity: CryptoWalletConfirmationActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.estimateResponse?.also {
                    it.feeInfo?.also { info ->
                        val tagName = info.title
                        val desc = info.description
                        // These sheets are shown with an empty button label.
                        val buttonText = ""
                        if (tagName != null && desc != null) {
                            BaseSingleButtonBottomSheetDialog(activity, tagName, desc, buttonText).show()
                        }
                    }
                }
            }
            1 -> {
                activity.estimateResponse?.also {
                    it.taxInfo?.also { info ->
                        val tagName = info.title
                        val desc = info.description
                        val buttonText = ""
                        if (tagName != null && desc != null) {
                            BaseSingleButtonBottomSheetDialog(activity, tagName, desc, buttonText).show()
                        }
                    }
                }
            }
            else -> {
                // Any action other than 0 or 1, including negative codes, behaves as a back press.
                activity.onBackPressed()
            }
        }
    }
}
