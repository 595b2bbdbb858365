/*
 * Turns live data from the limit order fragment into screen updates: socket messages refresh the
 * fragment's buy, sell and mid prices, and an estimate starts the confirmation flow. An error
 * closes the progress dialog and may show a toast, and input changes revalidate the form. The
 * observer keeps no state of its own; it reads and writes fields on the fragment. Estimate and
 * error handling run only while the fragment's view is resumed.
 */
package app.crypto.buysell

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import android.widget.Toast
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellLimitFragment
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse

/**
 * Shared observer for the limit order screen; caseId selects which live data it handles:
 * 0 socket updates, 1 order estimates, 2 errors, anything else input changes.
 */
class CryptoBuySellLimitObserver(private val fragment: CryptoBuySellLimitFragment, private val caseId: Int):
    Observer<Any?> {
    /**
     * The cast at the top of each branch assumes the caller registered this observer with the live
     * data matching its caseId; any other type throws ClassCastException.
     */
    override fun onChanged(it: Any?) {
        when (caseId) {
            0 -> {
                val response = it as SocketDataResponse
                // Messages whose data is null are ignored, and an Exception payload is only
                // reported to the event tracker, with no change to prices.
                if (response.data != null) {
                    when (response.data) {
                        is Exception -> fragment.eventTracker.trackContentDescription(
                            "exception_socket_connection",
                            (response.data as Throwable).localizedMessage
                        )
                        else -> {
                            if (response.eventName != null) {
                                // Event names are compared by equality against the fragment's two
                                // subscribed names, in order, so a name matching neither does
                                // nothing and a null transactionBidAskEvent never matches a
                                // non-null event.
                                when (response.eventName) {
                                    fragment.transactionSocketEvent -> {
                                        val data = response.data as SocketData
                                        // Prices from the ticker event are used only when the
                                        // message succeeded and the fragment has order types.
                                        if (data.success && fragment.hasOrderTypes()) {
                                            // When an order book subscription exists, sell and buy
                                            // back prices come from it instead, so the ticker only
                                            // updates them while transactionBidAskEvent is null.
                                            if (data.currentPrice != null && fragment.transactionBidAskEvent == null) {
                                                fragment.sellPrice =
                                                    data.currentPrice?.sellPrice.toDoubleOrZero()
                                                fragment.buyBackPrice =
                                                    data.currentPrice?.buyBackPrice.toDoubleOrZero()
                                                fragment.updateBalanceText()
                                            }
                                            // The mid price is still taken from every successful
                                            // ticker message, whether or not an order book is
                                            // subscribed and even when currentPrice is null.
                                            fragment.midPrice =
                                                data.currentPrice?.midPrice.toDoubleOrZero()
                                        }
                                    }
                                    fragment.transactionBidAskEvent -> {
                                        val data = response.data as CryptoOrderBookData
                                        // The first ask becomes sellPrice and the first bid
                                        // becomes buyBackPrice; for asks at 100.5 and 101 and bids
                                        // at 99.8 the fragment gets 100.5 and 99.8, and a first
                                        // entry with a null price gives 0.0.
                                        if (data.asks.isNullOrEmpty().not()) {
                                            fragment.sellPrice =
                                                data.asks?.get(0)?.price ?: 0.0
                                        }
                                        if (data.bids.isNullOrEmpty().not()) {
                                            fragment.buyBackPrice =
                                                data.bids?.get(0)?.price ?: 0.0
                                        }
                                        // The balance text is refreshed even when both lists are
                                        // empty, in which case the previous prices stay.
                                        fragment.updateBalanceText()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A null estimate is allowed here and leads to the oops toast further down rather than
            // a crash.
            1 -> {
                val response = it as EstimateCryptoBuySellResponse?
                val lifeCycle = fragment.viewLifecycleOwner.lifecycle.currentState
                // Estimates that arrive while the view is not resumed are dropped without closing
                // the activity dialog.
                if (lifeCycle == Lifecycle.State.RESUMED) {
                    if (fragment.isBuy) {
                        // In the buy path the activity dialog is closed before the isAdded check,
                        // so it is closed even for a detached fragment.
                        fragment.dismissActivityDialog()
                        if (fragment.isAdded) {
                            if (response != null) {
                                // Each order type keeps its own preference, and when the value
                                // read is true the summary pop-up is skipped; limit is checked
                                // first, then stop, and anything else counts as stop limit.
                                val isShowEstimatedPopUp = if(  fragment.isLimitOrder()){
                                    fragment.sharedPreferenceHelper.samplePreference.getBooleanValue(
                                        "is_show_estimated_amount_dialog_crypto_limit")
                                }
                                else if( fragment.isStopOrder){
                                    fragment.sharedPreferenceHelper.samplePreference.getBooleanValue(
                                        "is_show_estimated_amount_dialog_crypto_stop")
                                }
                                else{
                                    fragment.sharedPreferenceHelper.samplePreference.getBooleanValue(
                                        "is_show_estimated_amount_dialog_crypto_stop_limit")
                                }
                                // A one-element array gives the checkbox listener and the button
                                // listener one shared, writable flag; it starts unchecked.
                                val isCheckBoxChecked = booleanArrayOf(false)
                                // A false value here sends the flow to the risk dialog and a true
                                // value to the rupiah confirmation; stop limit orders use true and
                                // so skip the risk dialog.
                                val showRiskLimitDialog = if ( fragment.isLimitOrder()){
                                    fragment.sharedPreferenceHelper.samplePreference.getBooleanValue(
                                        "is_crypto_limit_order_risk_popup_shown")
                                }
                                else if ( fragment.isStopOrder){
                                    fragment.sharedPreferenceHelper.samplePreference.getBooleanValue(
                                        "is_crypto_stop_order_risk_popup_shown")
                                }
                                else{
                                    true
                                }
                                // There are three outcomes: the summary pop-up when the saved flag
                                // is false and the response carries one, otherwise the risk dialog
                                // or the confirmation chosen by showRiskLimitDialog.
                                if (isShowEstimatedPopUp.not()) {
                                    if (response.estimatedAmountSummaryPopUp != null) {
                                        val bottomSheetDialog = BaseBottomSheetDialog(
                                            fragment.requireActivity(), R.layout.dialog_limit_order_beta, true
                                        )
                                        val tvTitle =
                                            bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_title)
                                        val tvDesc =
                                            bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_desc)
                                        val cbCheck =
                                            bottomSheetDialog.findViewById<CheckBox>(R.id.cb_check)
                                        // Title and description replace the layout's text only
                                        // when both are present; if either is missing the layout's
                                        // own text is shown.
                                        if (response.estimatedAmountSummaryPopUp?.title != null && response.estimatedAmountSummaryPopUp?.description != null) {
                                            tvTitle?.text =
                                                response.estimatedAmountSummaryPopUp?.title
                                            tvDesc?.text =
                                                response.estimatedAmountSummaryPopUp?.description
                                        }

                                        // Pressing the button saves the checkbox state under the
                                        // preference read above, so ticking the box means later
                                        // estimates of this order type skip the pop-up; it then
                                        // continues with the same risk or confirmation choice.
                                        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_understand)
                                            ?.setOnClickListener {
                                                if ( fragment.isLimitOrder()){
                                                    fragment.sharedPreferenceHelper.samplePreference
                                                    .setBooleanValue(
                                                        "is_show_estimated_amount_dialog_crypto_limit",
                                                        isCheckBoxChecked[0]
                                                    )
                                                }
                                                else if ( fragment.isStopOrder){
                                                    fragment.sharedPreferenceHelper.samplePreference
                                                        .setBooleanValue(
                                                            "is_show_estimated_amount_dialog_crypto_stop",
                                                            isCheckBoxChecked[0]
                                                        )
                                                }
                                                else{
                                                    fragment.sharedPreferenceHelper.samplePreference
                                                        .setBooleanValue(
                                                            "is_show_estimated_amount_dialog_crypto_stop_limit",
                                                            isCheckBoxChecked[0]
                                                        )
                                                }

                                                // showRiskLimitDialog was read when the estimate
                                                // arrived, so a preference change while the sheet is
                                                // open does not affect this choice.
                                                if (showRiskLimitDialog.not()) {
                                                    fragment.showLimitOrderRiskDialog(response)
                                                } else {
                                                    fragment.openConfirmationForRupiah(response)
                                                }
                                                // The sheet is dismissed after the next dialog or
                                                // screen has been requested.
                                                bottomSheetDialog.dismiss()
                                            }


                                        // Only the shared flag is updated here and nothing is
                                        // saved until the button is pressed, so closing the sheet
                                        // another way keeps the old preference.
                                        cbCheck?.setOnCheckedChangeListener { _, isChecked ->
                                            if (isChecked) {
                                                isCheckBoxChecked[0] = true
                                            } else {
                                                isCheckBoxChecked[0] = false
                                            }
                                        }
                                        bottomSheetDialog.show()

                                    } else if (showRiskLimitDialog.not()) {
                                        fragment.showLimitOrderRiskDialog(response)
                                    } else {
                                        fragment.openConfirmationForRupiah(response)
                                    }
                                } else {
                                    if (showRiskLimitDialog.not()) {
                                        fragment.showLimitOrderRiskDialog(response)
                                    } else {
                                        fragment.openConfirmationForRupiah(response)
                                    }
                                }
                            } else {
                                // A null estimate for a buy shows the generic oops message.
                                showDefaultToast(
                                    fragment.requireActivity(),
                                    this.fragment.getString(R.string.oops_message)
                                )
                            }
                        }
                    } else {
                        // The sell path never shows the summary pop-up and goes to the quantity
                        // confirmation instead of the rupiah one.
                        if (fragment.isAdded) {
                            fragment.dismissActivityDialog()
                            if (response != null) {
                                // Starts true so stop limit sell orders, which match neither
                                // branch below, skip the risk dialog.
                                var showRiskLimitDialog = true
                                if ( fragment.isLimitOrder()){
                                    showRiskLimitDialog = fragment.sharedPreferenceHelper.samplePreference
                                        .getBooleanValue("is_crypto_limit_order_risk_popup_shown")
                                }
                                else if ( fragment.isStopOrder){
                                    showRiskLimitDialog = fragment.sharedPreferenceHelper.samplePreference
                                        .getBooleanValue("is_crypto_stop_order_risk_popup_shown")
                                }
                                if (showRiskLimitDialog.not()) {
                                    fragment.showLimitOrderRiskDialog(response)
                                } else {
                                    fragment.openConfirmationForQuantity(response)
                                }
                            } else {
                                Toast.makeText(
                                    fragment.activity,
                                    fragment.getString(R.string.oops_message), Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
            2 -> {
                val errorModel = it as ErrorModel
                // Errors are handled only while the view is resumed; otherwise the activity dialog
                // stays open.
                val lifeCycle = fragment.viewLifecycleOwner.lifecycle.currentState
                if (lifeCycle == Lifecycle.State.RESUMED) {
                    fragment.dismissActivityDialog()
                    // An error with statusCode 0 only closes the activity dialog, with no toast.
                    if (errorModel.statusCode != 0) {
                        fragment.activity?.let { activity ->
                            showCustomToast(
                                100,
                                activity,
                                errorModel.errorMessage
                            )
                        }
                    }
                }
            }
            // caseIds 3, 4 and any other value run the same two calls: the continue button state
            // is updated before the input is validated.
            3 -> {
                fragment.updateContinueButtonState()
                fragment.validateInput()
            }
            4 -> {
                fragment.updateContinueButtonState()
                fragment.validateInput()
            }
            else -> {
                fragment.updateContinueButtonState()
                fragment.validateInput()
            }
        }
    }
}
