package app.crypto.buysell

import android.view.View
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationLiteActivity
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse

/**
 * Handles taps on the info buttons of the crypto order confirmation screen, and each tap also
 * tracks an event. Kinds 0 and 2 show the tax info in a single-button sheet. Kinds 1 and 3 pass
 * the transaction fee info, with its url, to the activity's info dialog.
 */
class ConfirmationClickListener(
    private val activity: CryptoBuySellConfirmationLiteActivity,
    private val response: EstimateCryptoBuySellResponse,
    // Selects which info button this listener handles
    private val kind: Int
) : View.OnClickListener {

    /**
     * Without a kind the listener shows the tax info and tracks the event after the sheet is
     * shown.
     */
    constructor(
        activity: CryptoBuySellConfirmationLiteActivity,
        response: EstimateCryptoBuySellResponse
    ) : this(activity, response, 0)

    companion object {
        private const val TAX_CONFIRMATION_EVENT = "tax_info"
        private const val TRANSACTION_FEE_EVENT = "transaction_fee_info"
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // When the info or its description is null no sheet appears, but the event below
                // is still tracked.
                response.taxationFeeInfo?.let { info ->
                    info.description?.let { desc ->
                        BaseSingleButtonBottomSheetDialog(activity, info.title, desc, "").show()
                    }
                }
                activity.trackOrderTypeEvent(TAX_CONFIRMATION_EVENT)
            }

            1 -> {
                activity.trackOrderTypeEvent(TRANSACTION_FEE_EVENT)
                response.transactionFeeInfo?.let { info ->
                    info.description?.let { desc ->
                        activity.showInfoDialog(info.title, desc, info.url)
                    }
                }
            }

            // Same as kind 0, except that the event is tracked before the sheet is shown.
            2 -> {
                activity.trackOrderTypeEvent(TAX_CONFIRMATION_EVENT)
                response.taxationFeeInfo?.let { info ->
                    info.description?.let { desc ->
                        BaseSingleButtonBottomSheetDialog(activity, info.title, desc, "").show()
                    }
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2, including negative ones, acts like kind 1.
                activity.trackOrderTypeEvent(TRANSACTION_FEE_EVENT)
                response.transactionFeeInfo?.let { info ->
                    info.description?.let { desc ->
                        activity.showInfoDialog(info.title, desc, info.url)
                    }
                }
            }
        }
    }
}
