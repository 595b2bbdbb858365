/*
 * Turns values emitted to the crypto buy/sell screen into updates of a CryptoBuySellFragment, with
 * caseId, fixed at construction, choosing how every value is read: 0 is a socket price push, 1 and
 * 2 are order estimates, 3 is an error, and 4 or any other id is an input event. Price pushes
 * write the fragment's sell, buy-back and mid prices, then recompute the estimate. Estimate
 * branches act only while the fragment's view is resumed: they close the loading dialog, then open
 * a confirmation screen or show a sheet or a toast. State is shared only through the fragment's
 * fields and flags.
 */
package app.crypto.buysell

import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import app.crypto.adapters.DialogClickListener
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellConfirmationActivity
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellFragment
import com.pellator.Pluang.utils.showDefaultToast
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse

/**
 * One instance serves one observed stream, and t is cast to the type its caseId expects, so
 * pairing an id with a stream of another type fails at the cast.
 */
class CryptoBuySellFragmentObserver(
    private val fragment: CryptoBuySellFragment, private val caseId: Int
) : Observer<Any?> {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {

                val response = t as SocketDataResponse

                // A null payload is ignored. An Exception payload is only sent to tracking with
                // its message. Anything else is read as a socket message.
                when (response.data) {
                    null -> {}
                    is Exception -> fragment.eventTracker.trackContentDescription(
                        "exception_socket_connection",
                        (response.data as Exception?)!!.localizedMessage
                    )

                    else -> {
                        // Messages of any other socket event on this stream are dropped. Only the
                        // fragment's transactionSocketEvent is used.
                        if (response.eventName != null && response.eventName == fragment.transactionSocketEvent) {
                            val data = response.data as SocketData?
                            if (data?.success == true && fragment.hasOrderTypes) {
                                // Prices change only when the push carries a current price, but
                                // the estimate below is recomputed on every successful push either
                                // way.
                                val currentPrice = data.currentPrice
                                if (currentPrice != null) {
                                    fragment.sellPrice = currentPrice.sellPrice
                                    fragment.buyBackPrice = currentPrice.buyBackPrice
                                    fragment.midPriceByOrderBook = currentPrice.midPriceByOrderBook
                                }
                                fragment.updateTotalEstimate()
                                // Only market orders refresh the shown values from the live price
                                // here. Other order types are not refreshed by a push.
                                if (fragment.orderType == "MARKET") {
                                    fragment.refreshValues()
                                }
                            }
                        }
                    }
                }
            }


            1 -> {
                // The cast is nullable, so a null estimate reaches the toast below instead of
                // failing the cast.
                val estimateCryptoBuySellResponse = t as EstimateCryptoBuySellResponse?
                if (fragment.viewLifecycleOwner.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    // The loading dialog is closed before the isAdded check, so it is dismissed
                    // even when the fragment is no longer added.
                    fragment.dismissActivityDialog()
                    if (!fragment.isAdded) {
                        return
                    }
                    if (estimateCryptoBuySellResponse == null) {
                        showDefaultToast(
                            fragment.requireActivity(), fragment.getString(R.string.oops_message)
                        )
                        return
                    }
                    // Non-market orders, and any order when the stored preference is true, skip
                    // the estimated-amount sheet. For example, a LIMIT order goes straight to
                    // confirmation.
                    if (fragment.orderType != "MARKET" || fragment.sharedPreferenceHelper.samplePreference.getBooleanValue("is_show_estimated_amount_dialog_crypto")) {
                        fragment.navigateToConfirmation(estimateCryptoBuySellResponse)
                        return
                    }
                    // The sheet is also skipped when the response has no pop-up or when the
                    // estimated amount equals the requested amount.
                    if (estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp == null || estimateCryptoBuySellResponse.amount == estimateCryptoBuySellResponse.estimatedAmount) {
                        fragment.navigateToConfirmation(estimateCryptoBuySellResponse)
                        return
                    }
                    val dialog =
                        BaseBottomSheetDialog(fragment.requireActivity(), R.layout.dialog_limit_order_beta, true)
                    val tvTitle = dialog.findViewById<AppCompatTextView?>(R.id.tv_title)
                    val tvDesc = dialog.findViewById<AppCompatTextView?>(R.id.tv_desc)
                    val ivCancel = dialog.findViewById<AppCompatImageView?>(R.id.iv_cancel)
                    val cbCheck = dialog.findViewById<CheckBox?>(R.id.cb_check)
                    // Title and description are set only when both are present, so a pop-up with
                    // just one of them keeps the layout's own texts.
                    if (estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.title != null && estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.description != null) {
                        tvTitle?.text =
                            estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.title
                        tvDesc?.text =
                            estimateCryptoBuySellResponse.estimatedAmountSummaryPopUp?.description
                    }
                    // A one-element array lets the checkbox listener and the button listener share
                    // one mutable flag. The button sees whatever the checkbox last wrote, starting
                    // from unchecked.
                    val isCheckBoxChecked = booleanArrayOf(false)
                    val btnUnderstand =
                        dialog.findViewById<AppCompatButton?>(R.id.btn_understand)
                    // Each view lookup may return null, and a missing view simply gets no
                    // listener.
                    if (btnUnderstand != null) {
                        btnUnderstand.setOnClickListener(
                            DialogClickListener(
                                fragment,
                                isCheckBoxChecked,
                                estimateCryptoBuySellResponse,
                                dialog,
                                1
                            )
                        )
                    }
                    if (ivCancel != null) {
                        ivCancel.setOnClickListener(BottomSheetDismissClickListener(dialog, 1))
                    }
                    if (cbCheck != null) {
                        cbCheck.setOnCheckedChangeListener(
                            CheckBoxStateListener(
                                isCheckBoxChecked,
                                0
                            )
                        )
                    }
                    dialog.show()
                }
            }


            2 -> {
                val response = t as EstimateCryptoBuySellResponse?
                if (fragment.viewLifecycleOwner.lifecycle.currentState
                        .isAtLeast(Lifecycle.State.RESUMED)
                ) {
                    // Unlike case 1, isAdded is checked before dismissing the loading dialog, so a
                    // fragment that is not added leaves the dialog as it is.
                    if (!fragment.isAdded) {
                        return
                    }
                    fragment.dismissActivityDialog()

                    val precision =
                        fragment.precision
                    // The balance is first rounded to the coin's precision and then formatted with
                    // the locale's separators, and it is passed to the confirmation screen as that
                    // string.
                    val cryptoBalance = NumberFormatHelper.formatWithPrecision(
                        fragment.cryptoBalance, precision
                    )
                    val cryptoBalanceCurrency =
                        NumberFormatHelper.formatAmountForLocale(cryptoBalance)

                    if (response != null) {
                        // The sell confirmation takes its quantity from the server response but
                        // its price from the fragment's buyBackPrice, which case 0 keeps current
                        // from socket pushes.
                        fragment.startActivity(
                            CryptoBuySellConfirmationActivity.buildSellIntent(
                                fragment.getActivity(),
                                fragment.amountInputValue,
                                response.quantity,
                                fragment.buyBackPrice,
                                fragment.cryptoCurrency,
                                fragment.cryptoCurrencyName,
                                fragment.precision,
                                fragment.icon,
                                fragment.orderType,
                                0.0,
                                0.0,
                                response,
                                fragment.pricePrecision,
                                fragment.assetId,
                                fragment.buySellData?.cryptoOrderTypesResponse,
                                fragment.isAmountInput,
                                fragment.orderId,
                                cryptoBalanceCurrency,
                                fragment.redirectScreenName,
                                fragment.influencerCode
                            )
                        )
                    } else {
                        Toast.makeText(
                            fragment.getActivity(),
                            fragment.getString(R.string.oops_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }


            3 -> {
                val errorModel = t as ErrorModel
                fragment.dismissActivityDialog()
                // The loading dialog is always closed, but an error with status code 0 shows no
                // toast. This branch has no lifecycle check.
                if (errorModel.statusCode != 0) {
                    Toast.makeText(
                        fragment.getActivity(), errorModel.message, Toast.LENGTH_SHORT
                    ).show()
                }
            }


            4 -> {
                // isFirstLoad makes the input click tracked only until the flag is set, while
                // refreshValues runs on every event.
                if (!fragment.isFirstLoad) {
                    fragment.trackInputClick()
                    fragment.isFirstLoad = true
                }
                fragment.refreshValues()
            }

            else -> {
                // Other ids act only when isAmountInput is false, and they use their own once-only
                // tracking flag, isFirstLoadSecondInput.
                if (!fragment.isAmountInput) {
                    if (!fragment.isFirstLoadSecondInput) {
                        fragment.trackInputClick()
                        fragment.isFirstLoadSecondInput = true
                    }
                    fragment.refreshValues()
                }

            }
        }
    }
}
