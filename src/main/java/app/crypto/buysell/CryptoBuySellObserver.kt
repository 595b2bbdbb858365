/*
 * Routes each value from several LiveData streams into the pro buy/sell fragment. The
 * constructor's kind picks how the value is cast and handled: 0 for socket price and order-book
 * pushes, 1 for the order-estimate UI state, 2 to 4 for order responses, and any other kind for
 * error models. Each branch casts the untyped value without checking it, so pairing a kind with
 * the wrong stream throws ClassCastException. The observer keeps no state of its own. Handlers
 * write prices and the estimate into fragment fields and then call the fragment's label, summary,
 * dialog and order methods. On the estimate path it chooses between placing the order, a risk
 * bottom sheet and the confirmation dialog.
 */
package app.crypto.buysell

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.crypto.adapters.DialogClickListener
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellProFragment
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse
import com.pellator.domain.model.socket.SocketData
import com.pellator.domain.model.socket.SocketDataResponse
import java.math.BigDecimal

// Shared observer for the pro buy/sell screen; kind selects which stream is handled.
class CryptoBuySellObserver(val fragment: CryptoBuySellProFragment, val kind: Int) : Observer<Any?> {
    /**
     * Dispatches on kind only, never on the value's type. A null value fails every non-null cast
     * below, which covers kinds 0, 2, 3 and 4, the error kinds and the UIState cast for kind 1.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val socketDataResponse = value as SocketDataResponse
                when {
                    // Responses with null data are dropped. An Exception payload is only tracked
                    // as a content description, and other payloads are routed by eventName.
                    socketDataResponse.data != null -> {
                        when {
                            socketDataResponse.data is Exception -> {
                                val exception = socketDataResponse.data as Exception
                                fragment.eventTracker.trackContentDescription("exception_socket_connection", exception.localizedMessage)
                            }
                            socketDataResponse.eventName != null -> {
                                when (socketDataResponse.eventName) {
                                    // An event whose name equals fragment.currencyCode carries a
                                    // SocketData ticker. It updates the base price only while
                                    // hasNoOrderTypes() is true, and null or unsuccessful tickers
                                    // are ignored.
                                    fragment.currencyCode -> {
                                        val socketData = socketDataResponse.data as SocketData?
                                        if (socketData != null) {
                                            if (socketData.success) {
                                                if (fragment.hasNoOrderTypes()) {
                                                    if (socketData.currentPrice != null) {
                                                        // midPrice becomes buyBasePrice. When currentPrice
                                                        // is null the old value stays, but the balance label
                                                        // is still refreshed.
                                                        fragment.buyBasePrice = socketData.currentPrice!!.midPrice
                                                    }
                                                    fragment.updateBalanceLabel()
                                                }
                                            }
                                        }
                                    }
                                    // An event whose name equals fragment.errorMessage carries
                                    // order-book data. The first ask becomes buyPrice and the
                                    // first bid becomes sellPrice, so asks [101.5, 102] and bids
                                    // [100.8] give buyPrice 101.5 and sellPrice 100.8. An empty
                                    // side keeps its previous price, while a first entry with a
                                    // null price sets 0.0.
                                    fragment.errorMessage -> {
                                        val orderBookData = socketDataResponse.data as CryptoOrderBookData?
                                        orderBookData?.let {
                                            if (!it.asks.isNullOrEmpty()) {
                                                fragment.buyPrice = it.asks?.get(0)?.price ?: 0.0
                                            }
                                            if (!it.bids.isNullOrEmpty()) {
                                                fragment.sellPrice = it.bids?.get(0)?.price ?: 0.0
                                            }
                                            fragment.updateBalanceLabel()
                                            // Only market orders refresh the summary on each
                                            // order-book update.
                                            if (fragment.isMarketOrder()) {
                                                fragment.updateSummary()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val uiState = value as UIState<*>
                // Estimate states that arrive while the view is not RESUMED are dropped by this
                // observer, so a result landing in the background shows no dialog or snackbar.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (uiState) {
                        is UIState.Success<*> -> {
                            fragment.dismissActivityDialog()
                            // Carries isAmendOrder, under this local name, into the isAmend
                            // analytics field.
                            val appendedPriceAmountWithoutSlash = fragment.isAmendOrder
                            // Quantity input goes through BigDecimal so it is never sent in
                            // exponent form. For example, 0.00001 prints as "1.0E-5" from Double
                            // but becomes "0.000010" through toPlainString. Amount mode sends the
                            // raw amountInput text instead.
                            val amount = if (fragment.isInputInQuantity) BigDecimal.valueOf(fragment.getAmountInput()).toPlainString() else fragment.amountInput
                            // Market and stop orders report no limit price. Limit orders use the
                            // parsed rupiah input, and every remaining type uses inputAmount.
                            val price = when {
                                fragment.isMarketOrder() || fragment.isStopOrder() -> null
                                fragment.isLimitOrder() -> BigDecimal.valueOf(fragment.parseRupiahInput()).toPlainString()
                                else -> BigDecimal.valueOf(fragment.inputAmount).toPlainString()
                            }
                            // Only stop and stop-limit orders report a trigger price, taken from
                            // the same parsed rupiah input.
                            val triggerPrice = when {
                                fragment.isStopOrder() || fragment.isStopLimitOrder() -> BigDecimal.valueOf(fragment.parseRupiahInput()).toPlainString()
                                else -> null
                            }
                            val stopLoss = when {
                                fragment.binding.termsCheckBox.isChecked && fragment.getStopLossInput() != 0.0 -> BigDecimal.valueOf(fragment.getStopLossInput()).toPlainString()
                                else -> null
                            }
                            val limitPrice = when {
                                fragment.binding.riskCheckBox.isChecked && fragment.getLimitPriceInput() != 0.0 -> BigDecimal.valueOf(fragment.getLimitPriceInput()).toPlainString()
                                else -> null
                            }
                            // The review event fires with inputSuccess true before the estimate is
                            // examined, so it is also sent when the Success carries null data.
                            fragment.eventHelper.trackTransactionReview(
                                fragment.isBuySide(), fragment.assetName, fragment.cryptoCurrency, "Crypto", null, advancedOrderType = fragment.orderType, limitPrice = price,
                                stopPrice = triggerPrice, tradingHours = null, inputSuccess = true, failureMessage = null, quantity = amount, totalAmount = fragment.amountText?.toString().toString(),
                                buyPrice = BigDecimal.valueOf(fragment.buyPrice).toPlainString(), sellPrice = BigDecimal.valueOf(fragment.sellPrice).toPlainString(), stopLossPrice = stopLoss, takeProfitPrice = limitPrice,
                                suborderType = if (fragment.isInputInQuantity) "buy in qty" else "buy in amount", influencerCode = fragment.entryPoint,
                                mode = "pro", isAmend = appendedPriceAmountWithoutSlash, redirectScreenName = fragment.redirectScreenName,
                                orderId = fragment.orderId
                            )
                            // A Success without data still reaches the snackbar branch below. Once
                            // the fragment is detached, nothing further happens.
                            val estimateBuySellResponse = uiState.data as EstimateCryptoBuySellProResponse?
                            if (fragment.isAdded) {
                                if (estimateBuySellResponse != null) {
                                    // The estimate is stored on the fragment whichever of the
                                    // three paths follows.
                                    fragment.estimateResponse = estimateBuySellResponse
                                    // Non-market orders keep this true and never see the risk
                                    // sheet. For market orders the stored preference decides, and
                                    // a false value shows the sheet.
                                    var shouldShowMarketOrderRiskBottomSheet = true
                                    if (fragment.isMarketOrder()) {
                                        shouldShowMarketOrderRiskBottomSheet = fragment.sharedPreferenceHelper.samplePreference.getBooleanValue("is_market_order_risk_popup_shown")
                                    }
                                    // A confirmation already on screen with no pending error goes
                                    // straight to placeOrder, taking precedence over both the risk
                                    // sheet and a new confirmation.
                                    if (fragment.isConfirmShowing && !fragment.hasPendingError) {
                                        fragment.placeOrder(estimateBuySellResponse)
                                    } else if (!shouldShowMarketOrderRiskBottomSheet) {
                                        // The sheet's title and description are picked from the
                                        // order type. Its understand button receives the flag, the
                                        // estimate and the dialog itself through
                                        // DialogClickListener with kind 4.
                                        val bottomSheetDialog = BaseBottomSheetDialog(fragment.requireActivity(), R.layout.dialog_limit_order_beta, true)
                                        val tv_title = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_title)
                                        val tv_desc = bottomSheetDialog.findViewById<AppCompatTextView>(R.id.tv_desc)
                                        val checkBox = bottomSheetDialog.findViewById<CheckBox>(R.id.cb_check)
                                        tv_title?.text = fragment.getString(if (fragment.isLimitOrder()) R.string.limit_order_risk else R.string.market_order_risk)
                                        tv_desc?.text = if (fragment.isMarketOrder()) {
                                            fragment.getString(R.string.market_order_risk_desc)
                                        } else if (fragment.isLimitOrder()) {
                                            fragment.getString(R.string.limit_order_risk_desc)
                                        } else {
                                            fragment.getString(R.string.stop_order_risk_desc)
                                        }
                                        // A one-element array, starting false, so the checkbox
                                        // listener and the button listener both hold the same
                                        // mutable flag instance.
                                        val isDialogCheckBoxClicked = booleanArrayOf(false)
                                        bottomSheetDialog.findViewById<AppCompatButton>(R.id.btn_understand)?.setOnClickListener(
                                            DialogClickListener(
                                                fragment,
                                                isDialogCheckBoxClicked,
                                                estimateBuySellResponse,
                                                bottomSheetDialog,
                                                4
                                            )
                                        )
                                        checkBox?.setOnCheckedChangeListener(CheckBoxStateListener(isDialogCheckBoxClicked, 4))
                                        bottomSheetDialog.show()
                                    } else {
                                        // Every non-market order, and any market order whose
                                        // preference reads true, lands here with the estimate.
                                        fragment.showConfirmationDialog(estimateBuySellResponse)
                                    }
                                } else {
                                    val activity = fragment.activity
                                    if (activity != null) {
                                        // A Success with null data shows the generic oops
                                        // snackbar, but only while the fragment still has an
                                        // activity.
                                        activity.getCustomSnackbar(SnackbarState.NEGATIVE, SnackbarIconState.ICON_CROSS, fragment.getString(R.string.oops_message))
                                    }
                                }
                            }
                        }
                        is UIState.Error -> {
                            fragment.dismissActivityDialog()
                            // Clears hasPendingError so that, if the confirmation is showing, the
                            // next successful estimate can place the order directly.
                            fragment.hasPendingError = false
                            // The throwable is converted through ErrorHelper so that the snackbar
                            // can show its errorMessage.
                            val error = ErrorHelper.fromThrowable(uiState.error)
                            val activity = fragment.activity
                            if (activity != null) {
                                activity.getCustomSnackbar(SnackbarState.NEGATIVE, SnackbarIconState.ICON_CROSS, error.errorMessage)
                            }
                        }
                        is UIState.Loading -> fragment.resetActivityState()
                    }
                }
            }
            // Kinds 2, 3 and 4 each cast the value to CryptoBuySellResponse and pass it unchanged
            // to onOrderResponse.
            2 -> {
                val cryptoBuySellResponse = value as CryptoBuySellResponse
                fragment.onOrderResponse(cryptoBuySellResponse)
            }
            3 -> {
                val cryptoBuySellResponse = value as CryptoBuySellResponse
                fragment.onOrderResponse(cryptoBuySellResponse)
            }
            4 -> {
                val cryptoBuySellResponse = value as CryptoBuySellResponse
                fragment.onOrderResponse(cryptoBuySellResponse)
            }
            else -> {
                // Any other kind is treated as the error stream. Loading is hidden and a showing
                // bottomSheetDialog2 is dismissed before the error is tracked and routed by code.
                val errorModel = value as ErrorModel
                fragment.hideLoading()
                val bottomSheetDialog2 = fragment.bottomSheetDialog2
                if (bottomSheetDialog2 != null && bottomSheetDialog2.isShowing) {
                    bottomSheetDialog2.dismiss()
                }
                fragment.eventTracker.trackContentDescription("exception_generic", errorModel.errorMessage)
                // These four codes show a transaction-failed sheet with the server message.
                // Matching ignores case, and a null errorCode matches none of the code checks.
                if (errorModel.errorCode.equals("002", ignoreCase = true) ||
                    errorModel.errorCode.equals("9504", ignoreCase = true) ||
                    errorModel.errorCode.equals("9600", ignoreCase = true) ||
                    errorModel.errorCode.equals("0310", ignoreCase = true)
                ) {
                    val title = fragment.getString(R.string.transaction_failed)
                    val buttonText = fragment.getString(R.string.understood_text)
                    // Dialogs require an attached fragment. A statusCode of 0 suppresses them,
                    // both here and in the redirect branch below.
                    if (fragment.isAdded && errorModel.statusCode != 0) {
                        BaseSingleButtonBottomSheetDialog(fragment.context, title, errorModel.errorMessage, buttonText).show()
                    }
                } else if (errorModel.errorCode.equals("9705", ignoreCase = true)) {
                    // For this code, the sheet's OK button click is handed to
                    // CryptoProClickListener with kind 10.
                    val title = fragment.getString(R.string.open_order_quota_reached)
                    val buttonText = fragment.getString(R.string.open_transaction_history)
                    if (fragment.isAdded && errorModel.statusCode != 0) {
                        val singleButtonBottomSheetDialog = BaseSingleButtonBottomSheetDialog(fragment.context, title, errorModel.errorMessage, buttonText)
                        val btnOK = singleButtonBottomSheetDialog.findViewById<AppCompatButton>(R.id.ok_btn)
                        btnOK?.setOnClickListener(CryptoProClickListener(fragment, 10))
                        singleButtonBottomSheetDialog.show()
                    }
                } else if (!errorModel.errorCode.equals("9599", ignoreCase = true) && errorModel.statusCode != 0) {
                    fragment.redirectAfterTransaction(fragment.getString(R.string.failed_to_place_your_order), true)
                }
            }
        }
    }
}
