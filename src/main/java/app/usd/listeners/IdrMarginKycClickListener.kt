/*
 * Handles a tap on a bottom-sheet option that moves IDR cash toward USD cash. It logs the choice
 * through the helper's event tracker, then either opens the IDR margin conversion screen or shows
 * the KYC-required prompt, depending on a flag fixed when the listener is built. The sheet is
 * dismissed on both paths, after the screen starts or the prompt shows.
 */
package app.usd.listeners

import android.content.Context
import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity
import com.pellator.Pluang.ui.wallet.usd.UsdMarginDialogHelper
import com.pellator.domain.model.wallet.usd.ForexFeesDetails

class IdrMarginKycClickListener(
    private val helper: UsdMarginDialogHelper,
    private val fromDetailPage: Boolean,
    private val canConvert: Boolean,
    private val context: Context,
    private val marginTransactionType: String,
    private val cashAmount: Double,
    private val balance: Long,
    private val marginAmount: Double,
    private val fees: ForexFeesDetails?,
    private val showGssKycRequireDialog: () -> Unit,
    private val bottomDialog: BaseBottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        helper.eventHelper.trackConvertToClicked(
            "Move",
            "IDR Cash",
            if (fromDetailPage) "Detail page" else "Balance page",
            "USD Cash"
        )
        // canConvert is a constructor value, so a listener built before the user's status changed
        // keeps the old answer.
        if (canConvert) {
            // Passes false as the sixth argument, where IdrMarginTransferClickListener passes true
            // in the same position.
            val intent = IdrMarginConversionActivity.createIntent(
                context, marginTransactionType, cashAmount, balance, marginAmount, false, fees)
            context.startActivity(intent)
        } else {
            showGssKycRequireDialog()
        }
        bottomDialog.dismiss()
    }
}
