/*
 * Turns values from several observed streams of the global stock buy/sell input screen into
 * changes on a single GlobalStockInputFragment, with observerType choosing which stream an
 * instance handles. Data loads and price calculations arrive as UIState values and fill the
 * fragment's price, fee and precision fields, which refreshOrderTypes and the estimate updates
 * then read. Socket events update the buy or sell price in place, and error models pick which
 * bottom-sheet dialog to show. All state lives on the fragment and its view model, so every branch
 * works by reading or writing those shared fields.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toIntOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.assets.stock.globalStock.SpecificGlobalStockWrapper
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.robinhood.ticker.TickerView
import app.stock.buysell.BuySellDialogClickListener
import listeners.DialogActionClickListener
import app.stock.buysell.StockInputSheetClickListener
import app.dialogs.DialogDismissClickListener
import app.crypto.adapters.DialogClickListener
import app.crypto.buysell.BottomSheetDismissClickListener
import app.crypto.buysell.CheckBoxStateListener
import app.click.DispatchingClickListener

/**
 * One instance serves one stream: observerType is fixed at construction and selects the branch in
 * onChanged, and values 0 to 10 each have their own handling.
 */
class GlobalStockInputObserver(
    val fragment: GlobalStockInputFragment,
    val observerType: Int
) : Observer<Any?> {

    /**
     * The value arrives untyped and each branch casts it to the type its stream emits; a value of
     * another class makes the cast throw, while generic arguments of UIState are not checked at
     * runtime.
     */
    override fun onChanged(t: Any?) {
        // Any observerType outside 0..10 falls to the last branch, which treats the value as a
        // price calculation and proceeds straight to the primary action.
        when (observerType) {
            // Type 0 carries the account-level buy/sell data: balances and USD/IDR conversion fee
            // details.
            0 -> {
                // Success with a null payload does nothing, so earlier fragment values stay in
                // place.
                when (val result = t as UIState<GlobalBuySellDataResponse?>) {
                    is UIState.Success -> {
                        // The whole response is kept on the fragment first, so later code can read
                        // any part of it, not just the fields copied out below.
                        result.data?.let { buySellData ->
                            fragment.buySellData = buySellData
                            fragment.forexFeesDetails =
                                buySellData.accountBalanceResponse?.usdIdrConversionFeeDetails
                            // lastPrice receives the fee percentage and buyLeverageRate the dummy
                            // fee percentage; both fall back to 0.0 when the response has no
                            // conversion fee details.
                            fragment.lastPrice = fragment.forexFeesDetails?.feePercentage ?: 0.0
                            fragment.buyLeverageRate =
                                fragment.forexFeesDetails?.dummyFeePercentage ?: 0.0

                            fragment.viewModel?.let {
                                buySellData.leverageData?.balance?.let {
                                }
                            }
                            // Called with false here, so the order types are rebuilt as for a
                            // fresh order; type 1 passes the selector flag instead.
                            fragment.refreshOrderTypes(false)
                        }
                    }
                    is UIState.Error -> {
                        // Any activity dialog is dismissed before the error shows, so the two do
                        // not overlap on screen.
                        fragment.dismissActivityDialog()
                        // Requires the error state to carry a non-null error; a null one throws
                        // here.
                        fragment.showError(result.error!!)
                    }
                    is UIState.Loading -> {
                        // On Loading the fragment only resets its activity state; no fields are
                        // cleared, so values from the last success remain.
                        fragment.resetActivityState()
                    }
                }
            }
            // Type 1 carries data for one specific stock: order types, exit-strategy bounds,
            // current quote and price precision.
            1 -> {
                // Nothing is set unless both the wrapper and its buySellDataResponse are non-null.
                when (val result = t as UIState<SpecificGlobalStockWrapper?>) {
                    is UIState.Success -> {
                        result.data?.let { it1 ->
                            it1.buySellDataResponse?.let {
                                // The stock data, its order types and the intraday time-in-force
                                // info are stored before the bounds below, which read
                                // orderTypesResponse.
                                fragment.stockSpecificBuySellData = it
                                fragment.orderTypesResponse = it.orderTypesResponse
                                // timeInForceInfo becomes null when the response has no order
                                // types.
                                fragment.timeInForceInfo =
                                    fragment.orderTypesResponse?.intradayTimeInForceInfo

                                // Each exit-strategy bound falls back on its own default when
                                // missing: leverageOffset -0.25, minStopLossLimit -50.0,
                                // minTakeProfitOffset 0.25 and maxTakeProfitLimit 50.0.
                                fragment.leverageOffset =
                                    fragment.orderTypesResponse?.exitStrategyValidations?.stopLossLowerPercentage
                                        ?: -0.25
                                fragment.minStopLossLimit =
                                    fragment.orderTypesResponse?.exitStrategyValidations?.stopLossUpperPercentage
                                        ?: -50.0
                                // Take-profit bounds are positive and stop-loss bounds negative,
                                // so a partly filled response can mix server values with these
                                // defaults.
                                fragment.minTakeProfitOffset =
                                    fragment.orderTypesResponse?.exitStrategyValidations?.takeProfitLowerPercentage
                                        ?: 0.25
                                fragment.maxTakeProfitLimit =
                                    fragment.orderTypesResponse?.exitStrategyValidations?.takeProfitUpperPercentage
                                        ?: 50.0

                                val globalStockCurrentPrice = it.globalStockCurrentPrice

                                // The extended-hours price wins whenever it is non-null, and the
                                // quote price is used only otherwise; for example a null
                                // extended-hours buy-back price with a quote buy-back of 12.5 sets
                                // sellPrice to 12.5.
                                val buyBackPrice: Double =
                                    globalStockCurrentPrice?.extendedHoursBuyBackPrice
                                        ?: globalStockCurrentPrice?.quoteBuyBackPrice.toDoubleOrZero()
                                fragment.sellPrice = buyBackPrice

                                // buyPrice comes from the sell-side quote, the same mapping the
                                // socket branch uses when it sets buyPrice from
                                // response.sellPrice.
                                fragment.buyPrice =
                                    globalStockCurrentPrice?.extendedHoursSellPrice
                                        ?: globalStockCurrentPrice?.quoteSellPrice.toDoubleOrZero()
                                // currentPrice must be set before pickValue below, which reads it;
                                // for a buy it mirrors buyPrice, otherwise sellPrice.
                                fragment.currentPrice = fragment.run {
                                    if (isBuy()) buyPrice else sellPrice
                                }

                                // The new precision is stored before inputPriceDecimals is
                                // computed below. Defaults are 2 and 4 decimals when the response
                                // gives no bounds.
                                fragment.pricePrecision =
                                    globalStockCurrentPrice?.inputPricePrecision
                                fragment.minPriceDecimals =
                                    (fragment.pricePrecision?.lowerBound ?: 2)
                                fragment.maxPriceDecimals =
                                    (fragment.pricePrecision?.upperBound ?: 4)

                                // Decimals are derived from the new precision stored above
                                fragment.inputPriceDecimals = GlobalStockHelper.pickValue(
                                    fragment.minPriceDecimals,
                                    fragment.maxPriceDecimals,
                                    fragment.pricePrecision?.limit.toIntOrZero(),
                                    fragment.currentPrice
                                )
                                // The toast and display precision come straight from the quote;
                                // priceDecimals defaults to 2 when the quote gives none.
                                fragment.inputPriceToast =
                                    globalStockCurrentPrice?.inputPriceToast

                                // priceDecimals is kept apart from inputPriceDecimals: one comes
                                // directly from the quote, the other from the pickValue result.
                                fragment.priceDecimals =
                                    globalStockCurrentPrice?.pricePrecision ?: 2

                                // Rebuilds the order types as an amend only when the wrapper says
                                // it came from the selector; a null flag counts as false.
                                fragment.refreshOrderTypes(isAmend = result.data?.fromSelector ?: false)
                            }
                        }
                    }
                    is UIState.Error -> {
                        // Handled the same as type 0: dismiss the activity dialog, then show the
                        // error, which must be non-null.
                        fragment.dismissActivityDialog()
                        fragment.showError(result.error!!)
                    }
                    is UIState.Loading -> {
                        fragment.resetActivityState()
                    }
                }
            }
            // Type 2 delivers the leverage onboarding pages to show during the transaction flow.
            2 -> {
                val uiState = t as UIState<LeverageOnboardingPages?>
                // Emissions that arrive while the view lifecycle is below RESUMED are ignored by
                // this call, so no dialog is opened on a view that is not in front.
                if (fragment.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    when (uiState) {
                        is UIState.Error -> {
                            fragment.dismissActivityDialog()
                        }
                        is UIState.Loading -> {
                            fragment.resetActivityState()
                        }
                        is UIState.Success -> {
                            fragment.dismissActivityDialog()
                            // The helper is read from the fragment at the moment of success, and
                            // it is only used when the page data is non-null.
                            val onboardingPagesHelper = fragment.onboardingPagesHelper
                            uiState.data?.let {
                                // The primary button is bound to a LeverageOnboardingPageAction
                                // built on this fragment; the explore flag is false and the source
                                // is the transaction flow.
                                onboardingPagesHelper.showLeverageOnboardingPages(
                                    response = it,
                                    onPrimaryButtonClick = LeverageOnboardingPageAction(fragment),
                                    isExploreFlow = false,
                                    source = GlobalStockOnboardingPagesHelper.Companion.LeverageEducationSource.TXN_FLOW
                                )
                            }
                        }
                    }
                }
            }

            // Types 3 and 4 both send a non-null order response to trackOrderAnalytics and ignore
            // null.
            3 -> {
                val currentState = t as GlobalStockBuySellResponse?
                currentState?.let {
                    fragment.trackOrderAnalytics(currentState)
                }
            }
            // Same handling as type 3 for a second order-response stream.
            4 -> {
                val response = t as GlobalStockBuySellResponse?
                response?.let {
                    fragment.trackOrderAnalytics(response)
                }
            }
            // Type 5 receives order errors and chooses which dialog, if any, to show.
            5 -> {
                val errorType = t as ErrorModel?
                errorType?.let {
                    // Loading and any open bottom sheet are cleared for every non-null error, even
                    // when statusCode is 0 and no dialog follows.
                    fragment.stopLoadingAnimation()
                    fragment.bottomSheetDialog?.dismiss()
                    // A statusCode of 0 ends handling after the cleanup above, with no dialog
                    // shown.
                    if (it.statusCode != 0) {
                        // Codes are compared ignoring case. These two codes show only the
                        // insufficient-balance dialog and skip the dialog selection below.
                        if (it.errorCode.equals("10043", true)) {
                            fragment.showInsufficientBalanceDialog(false)
                            return
                        } else if (it.errorCode.equals("10049", true)) {
                            fragment.showInsufficientBalanceDialog(true)
                            return
                        }
                        // isClick marks the fallback branch, whose error goes through the
                        // fragment's own dialog instead of the one chosen here.
                        var isClick = false
                        val dialog: BaseSingleButtonBottomSheetDialog? = when {
                            it.errorCode.equals("10007", true) -> {
                                // return leaves onChanged as a whole, so with no activity attached
                                // this error shows nothing.
                                val activity = fragment.activity ?: return
                                BaseSingleButtonBottomSheetDialog(
                                    activity,
                                    fragment.resources.getString(R.string.market_has_closed),
                                    it.getMessage(),
                                    fragment.resources.getString(R.string.use_limit_order)
                                )
                            }
                            it.errorCode.equals("10029", true) -> {
                                // The dialog helper builds these dialogs from the error model and
                                // a title string; if the helper is null, dialog is null and
                                // nothing is shown.
                                fragment.dialogHelper?.createErrorDialog(
                                    errorType,
                                    fragment.resources.getString(R.string.order_executed)
                                )
                            }
                            it.errorCode.equals("10030", true) -> {
                                fragment.dialogHelper?.createErrorDialog(
                                    errorType,
                                    fragment.resources.getString(R.string.unexpected_error)
                                )
                            }
                            it.errorCode.equals("10009", true) -> {
                                fragment.dialogHelper?.createErrorDialog(
                                    errorType,
                                    fragment.resources.getString(R.string.trading_halt)
                                )
                            }
                            it.errorCode.equals("10040", true) -> {
                                fragment.dialogHelper?.createErrorDialog(
                                    errorType,
                                    fragment.resources.getString(R.string.margin_call)
                                )
                            }
                            else -> {
                                // Other codes are handled by the fragment's own single-button error dialog
                                val context = fragment.context ?: return
                                // Returning early when the context is null also skips
                                // showSingleButtonErrorDialog below.
                                isClick = true
                                BaseSingleButtonBottomSheetDialog(context)
                            }
                        }

                        // Only dialogs chosen by a specific error code get the ok button listener
                        // and are shown here.
                        if (!isClick) {
                            // The listener receives the dialog, the error, the codes "10007" and
                            // "10040", the fragment and 1; it is attached before show so the first
                            // tap is handled.
                            dialog?.findViewById<View>(R.id.ok_btn)
                                ?.setOnClickListener(
                                    DialogActionClickListener(
                                        dialog,
                                        errorType,
                                        "10007",
                                        "10040",
                                        fragment,
                                        1
                                    )
                                )
                            dialog?.show()
                        } else {
                            // Fallback codes show the fragment's single-button error dialog,
                            // called with true.
                            fragment.showSingleButtonErrorDialog(true)
                        }
                    }
                }
            }
            // Type 6 carries socket events; the payload is either an Exception or a price
            // response.
            6 -> {
                val eventData = t as SocketDataResponse
                // A null payload is ignored, and the cast above requires a non-null
                // SocketDataResponse.
                eventData.data?.let { it ->
                    when (it) {
                        is Exception -> {
                            // Socket exceptions are only tracked as an event; prices and the UI
                            // are left as they are.
                            fragment.eventHelper.trackEvent(
                                "exception_socket_connection"
                            )
                        }
                        else -> {
                            // Ticks are ignored until the view model has a stockId.
                            if (fragment?.viewModel?.stockId != null) {
                                // Only events whose name equals the view model's quote key,
                                // compared case-sensitively, update prices; other subscriptions on
                                // the same socket are skipped.
                                if (eventData.eventName != null && eventData.eventName.equals(fragment.viewModel?.getQuoteKey())) {
                                    // A payload of any other type leaves onChanged quietly.
                                    val response = it as? GlobalStockCurrentPriceResponse ?: return
                                    // Unsuccessful responses are dropped without touching prices.
                                    if (response.success) {
                                        val isPriceUpdated: Boolean
                                        val s2 = fragment.viewModel ?: return
                                        // Only accept price ticks that arrive after the configured interval
                                        isPriceUpdated =
                                            response.timestamp?.let { timestamp ->
                                                val startTime = s2.sessionStartTime.toLongOrZero()
                                                val priceUpdateInterval =
                                                    s2.requestCounter.toLongOrZero()
                                                // The comparison is strict: with sessionStartTime
                                                // 10000 and requestCounter 300, a tick at 10500
                                                // passes (500 > 300) and moves the start to 10500,
                                                // while a later tick at 10700 (200) or 10800
                                                // (exactly 300) is dropped.
                                                if (timestamp.time - startTime > priceUpdateInterval) {
                                                    // Moving the start to the accepted tick's time makes
                                                    // each interval count from the last accepted update,
                                                    // not from the session start.
                                                    s2.sessionStartTime = timestamp.time
                                                    true
                                                } else false
                                            } ?: false

                                        // A tick with no timestamp never counts as updated.
                                        if (isPriceUpdated) {
                                            // Buy and sell read opposite sides of the tick: buy
                                            // takes sellPrice, sell takes buyBackPrice, matching
                                            // how type 1 set them.
                                            if (fragment.isBuy()) {
                                                fragment.buyPrice = response.sellPrice
                                                fragment.currentPrice = response.sellPrice

                                                // The header price is formatted with
                                                // formatDecimalString on the buy side; the sell side
                                                // below uses the locale amount formatter.
                                                fragment.binding.codeText.text =
                                                    fragment.getString(
                                                        R.string.usd_balance_format,
                                                        formatDecimalString(fragment.buyPrice.toString())
                                                    )
                                                // Buy estimates follow live prices only for market
                                                // orders outside amend mode; limit orders and amends
                                                // keep the last estimate.
                                                if (fragment.isMarketOrder() && !fragment.isAmendMode) {
                                                    // In fill-by-amount mode the amount is recomputed
                                                    // from the new price itself; other fill modes
                                                    // refresh all estimated values.
                                                    if (fragment.fillMode != "FILL_BY_AMOUNT")
                                                        fragment.updateEstimatedValues()
                                                    else
                                                        fragment.refreshEstimatedAmount(response.sellPrice)
                                                }
                                            } else {
                                                // currentPrice is copied from sellPrice after it is
                                                // set, so the two stay equal for sells.
                                                fragment.sellPrice = response.buyBackPrice
                                                fragment.currentPrice = fragment.sellPrice

                                                // The sell header uses
                                                // NumberFormatHelper.formatAmountForLocale rather
                                                // than formatDecimalString.
                                                fragment.binding.codeText.text =
                                                    fragment.getString(
                                                        R.string.usd_balance_format,
                                                        NumberFormatHelper.formatAmountForLocale(fragment.sellPrice.toString())
                                                    )
                                                // Unlike the buy side, sell estimates refresh for
                                                // any market order, whether or not amend mode is on.
                                                if (fragment.isMarketOrder()) {
                                                    fragment.updateEstimatedValues()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Type 7 reports socket connection changes.
            7 -> {
                val isConnected = t as SocketResponse
                // Price subscription is requested each time a connected state arrives, so pricing
                // resumes after a reconnect.
                if (isConnected.isConnected) {
                    fragment.viewModel?.subscribeToPricing()
                } else {
                    // A disconnect without an error does nothing; only one carrying an error is
                    // tracked.
                    val error = isConnected.error
                    if (error != null) {
                        fragment.eventHelper.trackEvent(
                            "exception_socket_connection"
                        )
                    }
                }
            }
            // Types 8 and 9 each pass the edited text to showPriceRequiredMessage; the value must
            // be a non-null Editable or the cast throws.
            8 -> {
                val source = t as Editable
                fragment.showPriceRequiredMessage(source)
            }
            // Same handling as type 8 for a second price input.
            9 -> {
                val source = t as Editable
                fragment.showPriceRequiredMessage(source)
            }
            // Type 10 is the price calculation run before an order; on success it either proceeds
            // or shows a popup chosen by popupType.
            10 -> {
                val uiState = t as UIState<GlobalStockPriceCalculateResponse?>
                // As in type 2, results that arrive while the view is below RESUMED are ignored.
                if (fragment.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    when (uiState) {
                        is UIState.Error -> {
                            // detailMode is turned off before the error dialog, so the screen
                            // leaves detail mode whenever the calculation fails.
                            fragment.detailMode = false
                            fragment.dismissActivityDialog()
                            fragment.showErrorDialog(uiState.error!!)
                        }
                        is UIState.Loading -> {
                            fragment.resetActivityState()
                        }
                        is UIState.Success -> {
                            // The dialog is dismissed before the popup logic, so no loader stays
                            // on top of the popups below.
                            fragment.dismissActivityDialog()
                            fragment.dismissActivityDialog()
                            uiState.data?.let { priceCalculationResponse ->
                                fragment.priceCalculation = priceCalculationResponse
                                fragment.buySellPrice =
                                    priceCalculationResponse.estimatedMarketPrice.toDoubleOrZero()
                                fragment.amountWithFees =
                                    fragment.priceCalculation?.estimatedTotalAmount.toDoubleOrZero()

                                // With no popup in the response the order proceeds at once through
                                // onPrimaryActionClick.
                                if (priceCalculationResponse.insufficientBalancePopup != null) {
                                    val insufficientBalancePopup =
                                        priceCalculationResponse.insufficientBalancePopup

                                    // The popup type decides between a conversion notice, a
                                    // buffer-conversion dialog, an insufficient-balance dialog, or
                                    // proceeding; an unknown type proceeds.
                                    when (priceCalculationResponse.popupType) {
                                        "INSTANT_CONVERSION" -> {
                                            val title = insufficientBalancePopup?.title
                                            val description = insufficientBalancePopup?.description
                                            // The notice is shown only while the preference flag
                                            // is unset; once it is set, this popup is skipped and
                                            // the order proceeds.
                                            val shouldShow = !fragment.sharedPreferenceHelper.samplePreference.isFlagSet(
                                                "is_show_action_needed_for_balance_gss"
                                            )
                                            // When the dialog is shown, proceeding is left to the
                                            // dialog's buttons rather than called here.
                                            if (shouldShow) {

                                                // If the dialog helper or its context is null,
                                                // neither the dialog nor the primary action runs.
                                                fragment.dialogHelper?.let { dialogHelper ->
                                                    val sharedPreferenceHelper =
                                                        fragment.sharedPreferenceHelper

                                                    dialogHelper.context?.let {
                                                        // A one-element array is used so the checkbox
                                                        // listener and the proceed listener share one
                                                        // mutable flag: both receive the same array
                                                        // instance, and a change made by one is seen by the
                                                        // other.
                                                        var isNeverAgainChecked = booleanArrayOf(false)

                                                        val actionNeededForBalanceDialog =
                                                            BaseBottomSheetDialog(
                                                                    it,
                                                                    R.layout.dialog_action_needed_for_balance,
                                                                    true
                                                                    )
                                                        val tvTitle =
                                                            actionNeededForBalanceDialog.findViewById<TextView>(
                                                                R.id.tv_title
                                                            )
                                                        val ivCancel =
                                                            actionNeededForBalanceDialog.findViewById<View>(
                                                                R.id.iv_cancel
                                                        )
                                                        val tvSubtitle =
                                                            actionNeededForBalanceDialog.findViewById<AppCompatTextView>(
                                                                R.id.tv_desc
                                                        )
                                                        val btnEdit =
                                                            actionNeededForBalanceDialog.findViewById<View>(
                                                                R.id.btn_edit
                                                        )
                                                        val btnProceed =
                                                            actionNeededForBalanceDialog.findViewById<View>(
                                                                R.id.btn_proceed
                                                        )
                                                        val cbCheck =
                                                            actionNeededForBalanceDialog.findViewById<CompoundButton>(
                                                                R.id.cb_check
                                                        )

                                                        tvTitle?.text = title
                                                        tvSubtitle?.setHtmlText(description)
                                                        // Each control is looked up by id and may be null,
                                                        // so each wiring step is skipped for a missing view
                                                        // instead of failing.
                                                        ivCancel?.setOnClickListener(
                                                            BottomSheetDismissClickListener(
                                                                    actionNeededForBalanceDialog,
                                                                    17
                                                            )
                                                        )

                                                        btnEdit?.setOnClickListener(
                                                            DispatchingClickListener(
                                                                    28,
                                                                    actionNeededForBalanceDialog,
                                                                    dialogHelper
                                                            )
                                                        )

                                                        // The checkbox writes its state into the shared
                                                        // array that the proceed listener below also holds.
                                                        cbCheck?.setOnCheckedChangeListener(
                                                            CheckBoxStateListener(
                                                                    isNeverAgainChecked,
                                                                    6
                                                            )
                                                        )

                                                        // The proceed listener gets the preference helper
                                                        // and the shared flag, so it can act on the checkbox
                                                        // state.
                                                        btnProceed?.setOnClickListener(
                                                            DialogClickListener(
                                                                    actionNeededForBalanceDialog,
                                                                    sharedPreferenceHelper,
                                                                    isNeverAgainChecked,
                                                                    dialogHelper,
                                                                    6
                                                            )
                                                        )

                                                        actionNeededForBalanceDialog.show()
                                                    }
                                                }
                                            } else {
                                                // The flag is already set, so the order proceeds
                                                // with no dialog.
                                                fragment.onPrimaryActionClick()
                                            }
                                        }
                                        "MARKET_ORDER_BUFFER_CONVERSION", "STOP_ORDER_BUFFER_CONVERSION" -> {
                                            val title =
                                                insufficientBalancePopup?.title
                                            val description =
                                                insufficientBalancePopup?.description

                                            // The buffer dialog is built only while the fragment
                                            // is added and its activity exists and is not
                                            // finishing; otherwise nothing is shown and the order
                                            // does not proceed.
                                            if (fragment.isAdded) {
                                                // return here ends onChanged, so an absent activity
                                                // drops this result.
                                                val act = fragment.activity ?: return
                                                if (act.isFinishing) return
                                                    val idrToUsdConversionPriceDialog =
                                                        BaseBottomSheetDialog(
                                                            act, R.layout.dialog_idr_to_usd_conversion, true)
                                                    val tvTitle =
                                                        idrToUsdConversionPriceDialog.findViewById<TextView>(
                                                            R.id.tv_title
                                                    )
                                                    val tvDesc =
                                                        idrToUsdConversionPriceDialog.findViewById<TextView>(
                                                            R.id.tv_desc
                                                    )
                                                    val tvInfo =
                                                        idrToUsdConversionPriceDialog.findViewById<TextView>(
                                                            R.id.tv_desc_two
                                                    )
                                                    val btnEdit =
                                                        idrToUsdConversionPriceDialog.findViewById<AppCompatButton>(
                                                            R.id.btn_edit
                                                    )
                                                    val btnProceed =
                                                        idrToUsdConversionPriceDialog.findViewById<View>(
                                                            R.id.btn_proceed
                                                    )
                                                    val tvIdrConverted =
                                                        idrToUsdConversionPriceDialog.findViewById<AppCompatTextView>(
                                                            R.id.tv_idr_converted
                                                    )
                                                    val tvConversionRateValue =
                                                        idrToUsdConversionPriceDialog.findViewById<AppCompatTextView>(
                                                            R.id.tv_conversion_rate_value
                                                    )
                                                    val tvIdrConvertedValue =
                                                        idrToUsdConversionPriceDialog.findViewById<TickerView>(
                                                            R.id.tv_idr_converted_value
                                                    )
                                                    val tvMarginText =
                                                        idrToUsdConversionPriceDialog.findViewById<AppCompatTextView>(
                                                            R.id.tv_margin_text
                                                    )
                                                    val tvMarginValue =
                                                        idrToUsdConversionPriceDialog.findViewById<AppCompatTextView>(
                                                            R.id.tv_margin_value
                                                    )
                                                    val tvConversionRate =
                                                        idrToUsdConversionPriceDialog.findViewById<TextView>(
                                                            R.id.tv_conversion_rate
                                                    )

                                                    // The shared conversion layout is adapted for buffer
                                                    // conversion: the rate label changes and the margin
                                                    // and converted-IDR rows are hidden below.
                                                    tvConversionRate?.text = fragment.getString(
                                                            R.string.usd_idr_buffer
                                                    )
                                                    // These four views are hidden only when present in
                                                    // the layout.
                                                    tvMarginText?.let { it1 ->
                                                        it1.hideView()
                                                     }
                                                    tvMarginValue?.let { it1 ->
                                                        it1.hideView()
                                                    }
                                                    tvIdrConverted?.let { it1 ->
                                                        it1.hideView()
                                                     }
                                                     tvIdrConvertedValue?.let { it1 ->
                                                        it1.hideView()
                                                    }
                                                    tvDesc?.gravity = Gravity.START

                                                    tvTitle?.text = title
                                                    tvDesc?.setHtmlText(description)

                                                    // Market orders suggest a limit order and other
                                                    // orders a stop-limit order; the edit button text
                                                    // follows the same choice.
                                                    tvInfo?.text = when {
                                                        fragment.isMarketOrder() -> fragment.getString(R.string.use_limit_order_for_guarantee)
                                                        else -> fragment.getString(R.string.use_stop_limit_order_for_guarantee)
                                                    }
                                                    // Uses the same isMarketOrder check as the info
                                                    // text, so the hint and the button always name the
                                                    // same order type.
                                                    btnEdit?.text =
                                                            fragment.getString(
                                                                    if (fragment.isMarketOrder()) R.string.use_limit_order
                                                                    else R.string.use_stop_limit_order
                                                    )

                                                    // The rate shows the fragment's forexSellPrice
                                                    // grouped by NumberFormatHelper and placed in the
                                                    // rupiah format.
                                                    tvConversionRateValue?.text =
                                                            String.format(
                                                                    fragment.getString(R.string.rupiah_balance_format),
                                                                    NumberFormatHelper.formatGroupedText(
                                                                            fragment.forexSellPrice.toString()
                                                                    )
                                                            )

                                                    // In amend mode the suggestion and its button are
                                                    // hidden, leaving only proceed.
                                                    if (fragment.isAmendMode) {
                                                        tvInfo?.hideView()
                                                        btnEdit?.hideView()
                                                    }

                                                    // Both buttons use the same listener class with the
                                                    // dialog and fragment; 1 and 2 pick which action
                                                    // each one runs.
                                                    btnEdit?.setOnClickListener(
                                                            StockInputSheetClickListener(
                                                                    idrToUsdConversionPriceDialog,
                                                                    fragment,
                                                                    1
                                                            )
                                                    )
                                                    btnProceed?.setOnClickListener(
                                                            StockInputSheetClickListener(
                                                                    idrToUsdConversionPriceDialog,
                                                                    fragment,
                                                                    2
                                                            )
                                                    )
                                                    idrToUsdConversionPriceDialog.show()
                                            }
                                        }
                                        "INSUFFICIENT_BALANCE" -> {
                                            // detailMode is turned off as soon as the balance is
                                            // known to be short, before the dialog helper is
                                            // checked.
                                            fragment.detailMode = false
                                            // Without a dialog helper or its context the dialog is
                                            // not shown and the order does not proceed.
                                            fragment.dialogHelper?.let {
                                                val title =
                                                    insufficientBalancePopup?.title
                                                val description =
                                                    insufficientBalancePopup?.description

                                                    it.context?.let { context ->
                                                        val cancelBtn =
                                                            context.getString(R.string.cancel_label)
                                                        val topUpBtn = context.getString(R.string.topup)

                                                        // Builds the two-button sheet with cancel and top-up
                                                        // labels and the popup title and description.
                                                        val tvDescNew = BaseTwoButtonBottomSheetDialog(
                                                                        context,
                                                                        title,
                                                                        description,
                                                                        cancelBtn,
                                                                        topUpBtn
                                                                )
                                                        val tvDesc =
                                                            tvDescNew.findViewById<AppCompatTextView>(
                                                                R.id.tv_desc
                                                    )
                                                        // The description is applied again through
                                                        // setHtmlText on tv_desc after construction, so that
                                                        // helper sets the text shown.
                                                        tvDesc?.setHtmlText(description)

                                                            val secondBtn =
                                                                tvDescNew.findViewById<View>(
                                                                        R.id.second_btn
                                                        )
                                                        // The second (top-up) button gets a listener holding
                                                        // this dialog and the dialog helper.
                                                        secondBtn?.setOnClickListener(
                                                            BuySellDialogClickListener(
                                                                        tvDescNew,
                                                                        it
                                                                )
                                                                )

                                                            val firstBtn =
                                                                tvDescNew.findViewById<View>(
                                                                        R.id.first_btn
                                                        )
                                                        // The first (cancel) button gets a dismiss listener
                                                        // for the same dialog.
                                                        firstBtn?.setOnClickListener(
                                                            DialogDismissClickListener(
                                                                        tvDescNew,
                                                                        22
                                                                )
                                                                )
                                                            tvDescNew.show()
                                                        }
                                            }
                                        }
                                        else -> {
                                            // Popup types not listed above do not block the order.
                                            fragment.onPrimaryActionClick()
                                            }
                                    }
                                } else {
                                        // Reached when the response has no popup, so the order
                                        // proceeds.
                                        fragment.onPrimaryActionClick()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // This fallback reuses the price-calculation flow but has no popup handling: a
                // successful result always proceeds.
                val uiState = t as UIState<GlobalStockPriceCalculateResponse?>
                // The same RESUMED check as type 10 guards the result.
                if (fragment.viewLifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
                    when (uiState) {
                        is UIState.Success -> {
                            fragment.dismissActivityDialog()
                            uiState.data?.let { priceCalculationResponse ->
                                fragment.dismissActivityDialog()
                                fragment.priceCalculation = priceCalculationResponse
                                fragment.buySellPrice =
                                    priceCalculationResponse.estimatedMarketPrice.toDoubleOrZero()
                                fragment.amountWithFees =
                                    fragment.priceCalculation?.estimatedTotalAmount.toDoubleOrZero()
                                // Proceeds only when the success carries data; an empty success
                                // just closes the dialog.
                                fragment.onPrimaryActionClick()
                            }
                        }
                        is UIState.Error -> {
                            // Failure handling matches type 10: leave detail mode, dismiss the
                            // dialog, then show the error, which must be non-null.
                            fragment.detailMode = false
                            fragment.dismissActivityDialog()
                            fragment.showErrorDialog(uiState.error!!)
                        }
                        is UIState.Loading -> {
                            fragment.resetActivityState()
                        }
                    }
                }
            }
        }
    }

}
