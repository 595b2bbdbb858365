/*
 * Handles taps on the fee info rows of the crypto confirmation screen. Each branch logs an order
 * event through the activity and opens a bottom sheet only when the estimate gives both a title
 * and a description. Kinds 0, 2 and 4 read taxationFeeInfo and build a
 * BaseSingleButtonBottomSheetDialog directly. Kinds 1 and 3 and every other value read
 * transactionFeeInfo and pass its url to the activity's showBottomSheetDialog. The estimate object
 * given at construction is the one read on every click.
 */
package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse

/**
 * Click handler for the tax and transaction fee info rows on the crypto
 * buy/sell confirmation screen; [kind] selects which info is shown.
 */
class TransactionFeeClickListener(
    val activity: CryptoBuySellConfirmationActivity,
    val estimate: EstimateCryptoBuySellResponse,
    val kind: Int,
) : View.OnClickListener {

    /** Shows the tax info dialog before tracking the click. */
    constructor(
        activity: CryptoBuySellConfirmationActivity,
        estimate: EstimateCryptoBuySellResponse,
    ) : this(activity, estimate, 4)

    override fun onClick(v: View) {
        // Every kind except 4 tracks before the null checks, so the event is logged even when no
        // sheet opens.
        when (kind) {
            0 -> {
                val t = activity
                t.trackOrderEvent("tax_info")
                val feeInfo = estimate.taxationFeeInfo
                if (feeInfo != null) {
                    // Elvis return leaves onClick itself, so a missing title or description ends
                    // the whole click with nothing shown.
                    val title = feeInfo.title ?: return
                    val description = feeInfo.description ?: return
                    val url = ""
                    BaseSingleButtonBottomSheetDialog(t, title, description, url).show()
                }
            }
            1 -> {
                val t = activity
                t.trackOrderEvent("transaction_fee_info")
                val feeInfo = estimate.transactionFeeInfo
                if (feeInfo != null) {
                    val title = feeInfo.title ?: return
                    val description = feeInfo.description ?: return
                    val linkurl = feeInfo.url
                    // The fee info's url goes through to the activity helper as it is, while the
                    // tax branches build their sheet without one.
                    t.showBottomSheetDialog(title, description, linkurl)
                }
            }
            2 -> {
                val t = activity
                t.trackOrderEvent("tax_info")
                val feeInfo = estimate.taxationFeeInfo
                if (feeInfo != null) {
                    val title = feeInfo.title ?: return
                    val description = feeInfo.description ?: return
                    val url = ""
                    BaseSingleButtonBottomSheetDialog(t, title, description, url).show()
                }
            }
            3 -> {
                val t = activity
                t.trackOrderEvent("transaction_fee_info")
                val feeInfo = estimate.transactionFeeInfo
                if (feeInfo != null) {
                    val title = feeInfo.title ?: return
                    val description = feeInfo.description ?: return
                    val linkurl = feeInfo.url
                    t.showBottomSheetDialog(title, description, linkurl)
                }
            }
            // Order differs here: with feeInfo null the tracking below still runs, but a null
            // title or description returns first and skips it.
            4 -> {
                val t = activity
                val feeInfo = estimate.taxationFeeInfo
                if (feeInfo != null) {
                    val title = feeInfo.title ?: return
                    val description = feeInfo.description ?: return
                    val url = ""
                    BaseSingleButtonBottomSheetDialog(t, title, description, url).show()
                }
                t.trackOrderEvent("tax_info")
            }
            else -> {
                val t = activity
                t.trackOrderEvent("transaction_fee_info")
                val feeInfo = estimate.transactionFeeInfo
                if (feeInfo != null) {
                    val title = feeInfo.title ?: return
                    val description = feeInfo.description ?: return
                    val linkurl = feeInfo.url
                    t.showBottomSheetDialog(title, description, linkurl)
                }
            }
        }
    }
}
