package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import androidx.appcompat.widget.AppCompatButton
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithRounding
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.EstimateCryptoBuySellProResponse
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Fragment for pro crypto orders (limit, stop, stop-limit, market) on either side, handling new
 * orders and amendments, take profit / stop loss range checks, and the switch between entering a
 * crypto quantity or an IDR amount.
 */
class CryptoBuySellProFragment : BaseAndroidFragment(),
    CryptoOrderTypesAdapter.OnItemClick,
    CryptoBuySellConfirmationAdapter.OnItemClick,GuideListener {


    private lateinit var binding: FragmentCryptoBuySellProBinding

    private var buySellData: CryptoBuySellDataResponse? = null

    private var buyPrice = 0.0
    private var sellPrice = 0.0
    private var amountWatcher: UserInputTextWatcher? = null

    private var takeProfitWatcher: UserInputTextWatcher? = null
    private var stopLossWatcher: UserInputTextWatcher? = null

    // Track previous values for the current pending order
    private var previousTakeProfit: Double = 0.0
    /**
     * A value of 0.0 means no level was set on the order, so the amend branches in placeOrder only
     * send a removal flag when this is non-zero.
     */
    private var previousStopLoss: Double = 0.0

    // Amend mode: when true, the order request amends the existing order
    var isAmendOrder: Boolean = false
    /**
     * Only read when isAmendOrder is true; passed to amendOrder to name the order being changed.
     */
    var orderId: String? = null

    private var takeProfitPrice = 0.0
    private var maxOrderValue = 0.0

    var bottomSheetDialog2: BaseBottomSheetDialog? = null

    // When set, placing an order shows the loading state instead of resetting the activity state
    private var hasPendingError = false

    var viewModel: CryptoBuySellViewModel? = null

    private var isConfirmShowing = false

    /** Precision for crypto amount formatting */
    private var precision: Int = 0

    /** Current cryptocurrency symbol (e.g. "BTC", "ETH") */
    private var cryptocurrency: String = "BTC"

    /** Current order type, sent in the order request. */
    private var orderType: String = "LIMIT"

    /**
     * Input mode toggle:
     * - true: user inputs crypto amount (e.g., 0.001 BTC), IDR is auto-estimated → send quantity
     * - false: user inputs IDR amount (e.g., Rp1,000,000), crypto is auto-estimated → send amount
     */
    private var isInputInQuantity: Boolean = true


//region Validation
    fun validateStopLoss(isFromGrowlevel: Boolean) {
        // Both bounds fall back to 0.0 when the order types response is missing, so every
        // non-empty input then lands outside the range.
        val maxLossPercentage =
            buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.up ?: 0.0

        val minLossPercentage =
            buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.down ?: 0.0
        // The watcher is detached so that writing the computed percentage below does not fire it
        // again; it is re-attached at the end on every path.
        binding.etStopLossPer.editText.removeTextChangedListener(stopLossWatcher)
        val stopLossPrice = getStopLossInput()
        val activeTPSL = getActiveAmount()
        val stopLossDiff = stopLossPrice - activeTPSL

        // Percentage = active amount divided by the gap between the stop loss price and the active
        // amount, times 100.
        maxOrderValue = safeDivide(activeTPSL, stopLossDiff) * 100

        maxOrderValue.toString()
        // An empty weightInput clears the percentage field instead of validating.
        if (binding.weightInput.editText.text.isNullOrEmpty()) {
            resetPercentageInput(binding.etStopLossPer)
        } else if (maxOrderValue >= maxLossPercentage || maxOrderValue <= minLossPercentage) {
            // From the growlevel path the inputs are cleared with an info snackbar; otherwise a
            // dialog explains the valid range and the input is kept.
            if (isFromGrowlevel) {
                activity?.getCustomSnackbar(
                    snackType = SnackbarState.POSITIVE,
                    iconType = SnackbarIconState.ICON_INFO,
                    message = getString(
                        if (isLimitOrder() || isStopLimitOrder())
                            R.string.take_profit_stop_loss_reset_limit
                        else
                            R.string.take_profit_stop_loss_reset_stop
                    )
                )
                resetPercentageInput(binding.etStopLossPer)
                binding.weightInput.editText.setText("")
            } else {
                showSingleButtonDialog(
                    getString(R.string.stop_loss_doesnt_meet_valid_range),
                    getStopLossErrorMessage(maxLossPercentage, minLossPercentage),
                    getString(R.string.understood),
                    false
                )
            }
            // Cleared so a rejected value is never left in maxOrderValue.
            maxOrderValue = 0.0

        } else {
            // Format the max tolerated loss as a positive percentage (absolute value)
            val absVolatility = abs(maxOrderValue)
            val volatilityText: String =
                formatDecimalString(formatWithRounding(absVolatility, 2, 0))
            binding.etStopLossPer.editText.setText(volatilityText)
            binding.etStopLossPer.editText.hint = ""
            binding.etStopLossPer.tvPercent.showView()
        }
        binding.etStopLossPer.editText.addTextChangedListener(stopLossWatcher)
    }
//endregion

//region Order Placement
    fun placeOrder(estimationResponse: EstimateCryptoBuySellProResponse) {
        // A confirmation already showing with no pending error resets the activity state; in every
        // other case the place order button text is cleared so the loading animation shows in its
        // place.
        if (isConfirmShowing && !hasPendingError) {
            resetActivityState()
        } else {
            bottomSheetDialog2?.findViewById<AppCompatButton>(R.id.btn_place_order)
                ?.setText("")
            val animationView =
                bottomSheetDialog2?.findViewById<LottieAnimationView>(R.id.iv_animation)
            animationView?.setAnimation("loading_circle.json")
            // Lottie plays a fixed number of repeats here, not an endless loop.
            animationView?.repeatCount = 500
            animationView?.playAnimation()
        }
        if (isBuySide()) {
            val cryptoBuyRequest = CryptoBuyRequest()

            // Amend requests leave out cryptocurrency, order type and sub order type; only the
            // changed prices and levels are sent.
            if (!isAmendOrder) {
                cryptoBuyRequest.cryptocurrency = cryptocurrency
                cryptoBuyRequest.orderType = orderType
                cryptoBuyRequest.subOrderType =
                    if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT"
            }

            // riskCheckBox controls take profit and termsCheckBox controls stop loss; a level is
            // sent only when its box is checked and the price is non-zero.
            if (binding.riskCheckBox.isChecked && getLimitPriceInput() != 0.0) {
                // BigDecimal.valueOf(...).toPlainString() avoids exponent form, e.g. 1.0E7 becomes
                // "10000000".
                cryptoBuyRequest.takeProfitUnitPrice =
                    BigDecimal.valueOf(getLimitPriceInput()).toPlainString()
            }
            if (binding.termsCheckBox.isChecked && getStopLossInput() != 0.0) {
                cryptoBuyRequest.stopLossUnitPrice =
                    BigDecimal.valueOf(getStopLossInput()).toPlainString()
            }

            // Signal removal of a previously set value that is now unchecked or empty
            if (isAmendOrder) {
                // A removal flag is sent only when a level existed before and is now unchecked or
                // zero.
                if (previousStopLoss != 0.0 && (!binding.termsCheckBox.isChecked || getStopLossInput() == 0.0)) {
                    cryptoBuyRequest.removeStopLoss = true
                }
                if (previousTakeProfit != 0.0 && (!binding.riskCheckBox.isChecked || getLimitPriceInput() == 0.0)) {
                    cryptoBuyRequest.removeTakeProfit = true
                }
            }

            // Limit amends replace the price through limitPrice; new limit orders send unitPrice,
            // the estimated quantity and GOOD_TILL_CANCELLED.
            if (isLimitOrder()) {
                if (isAmendOrder) {
                    // Amend: use limitPrice for price replacement
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                }
            } else if (isStopOrder()) {
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                if (!isAmendOrder) {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    // toLong() drops the fraction, e.g. 150000.75 is sent as "150000".
                    cryptoBuyRequest.amount = estimationResponse.amount.toLong().toString()
                }
            } else if (isStopLimitOrder()) {
                // For stop-limit, the stop price comes from parseRupiahInput and the limit price
                // from getInputAmount.
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                if (isAmendOrder) {
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(getInputAmount()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(getInputAmount()).toPlainString()
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
            } else { // Market Order
                // The market buy always sends the estimated amount; quantity mode also sends the
                // entered quantity formatted to precision.
                if (isInputInQuantity) {
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(getAmountInput(), precision)
                    cryptoBuyRequest.amount = estimationResponse.amount.toLong().toString()
                } else {
                    cryptoBuyRequest.amount = estimationResponse.amount.toLong().toString()
                }
                cryptoBuyRequest.unitPrice = BigDecimal.valueOf(buyPrice).toPlainString()
            }

            if (isAmendOrder) {
                viewModel?.amendOrder(cryptoBuyRequest, orderId)
            } else {
                viewModel?.buyCrypto(cryptoBuyRequest, false)
            }
        } else {
            val cryptoBuyRequest = CryptoBuyRequest()

            if (!isAmendOrder) {
                cryptoBuyRequest.orderType = orderType
                cryptoBuyRequest.cryptocurrency = cryptocurrency
                cryptoBuyRequest.subOrderType =
                    if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT"
            }

            if (isLimitOrder()) {
                if (isAmendOrder) {
                    // Amend: use limitPrice for price replacement
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                }
            } else if (isStopOrder()) {
                // Unlike a stop buy, which sends an amount, a new stop sell sends the estimated
                // quantity.
                if (!isAmendOrder) {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
            } else if (isStopLimitOrder()) {
                cryptoBuyRequest.stopPrice = BigDecimal.valueOf(parseRupiahInput()).toPlainString()
                if (isAmendOrder) {
                    cryptoBuyRequest.limitPrice = BigDecimal.valueOf(getInputAmount()).toPlainString()
                } else {
                    cryptoBuyRequest.timeInForce = "GOOD_TILL_CANCELLED"
                    cryptoBuyRequest.unitPrice = BigDecimal.valueOf(getInputAmount()).toPlainString()
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
            } else {
                if (isInputInQuantity) {
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(getAmountInput(), precision)
                } else {
                    // In amount mode the market sell sends both getQuantity() as the amount and
                    // the estimated quantity.
                    cryptoBuyRequest.amount = getQuantity().toString()
                    cryptoBuyRequest.quantity = NumberFormatHelper.formatWithPrecision(estimationResponse.cryptocurrencyUnits, precision)
                }
                cryptoBuyRequest.unitPrice = BigDecimal.valueOf(sellPrice).toPlainString()
            }

            if (isAmendOrder) {
                viewModel?.amendOrder(cryptoBuyRequest, orderId)
            } else {
                viewModel?.sellCrypto(cryptoBuyRequest, false)
            }
        }
    }
//endregion


//region Helpers
    // ====================================================================
    //  CURRENCY / MODE TOGGLE
    // ====================================================================

    /**
     * Swap the input currency label and decimal digits, flip the input mode,
     * refresh the chips, clear the amount input and refocus the keyboard.
     */
    fun toggleCurrencyInput() {
        // Read before the flip below: true means the input is switching from crypto quantity to
        // IDR.
        val isToIdr = isInputInQuantity
        val targetCurrency = if (isToIdr) "IDR" else cryptocurrency
        binding.currencyLabel.text = targetCurrency
        // IDR is entered in whole rupiah, so no decimals; crypto allows up to precision digits.
        amountWatcher?.decimalDigits = if (isToIdr) 0 else precision
        isInputInQuantity = !isInputInQuantity
        updateChips(getOrderTypeChips())
        // The entered value is cleared because it belongs to the previous unit.
        binding.goldAmountInput.editText.setText("")
        updateEstimateViews()
        binding.goldAmountInput.editText.requestFocus()
    }

    /** Sends the current buy inputs, with take profit and stop loss, to the view model. */
    fun submitBuyOrder() {
        // Fields that do not apply to the current mode are sent as 0L, "0.0" or 0.0 instead of
        // being left out.
        viewModel?.placeProOrder(
            orderSide = "BUY",
            quantity = if (isInputInQuantity) 0L else getQuantity(),
            cryptocurrency = cryptocurrency,
            orderType = orderType,
            unitPrice = if (isStopLimitOrder()) getInputAmount() else if (isLimitOrder()) parseRupiahInput() else 0.0,
            orderQuantity = if (isInputInQuantity) NumberFormatHelper.formatWithPrecision(getAmountInput(), precision) else "0.0",
            subOrderType = if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT",
            stopPrice = if (!isLimitOrder() && !isMarketOrder()) parseRupiahInput() else 0.0,
            cryptoTp = if (binding.riskCheckBox.isChecked && getLimitPriceInput() != 0.0) BigDecimal.valueOf(getLimitPriceInput()).toPlainString() else null,
            cryptoSl = if (binding.termsCheckBox.isChecked && getStopLossInput() != 0.0) BigDecimal.valueOf(getStopLossInput()).toPlainString() else null
        )
    }

//endregion

    //region Validation
    fun validateTakeProfit(isFromGrowlevel: Boolean) {
        val minProfitPercentage =
            buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.down ?: 0.0

        val maxProfitPercentage =
            buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.up ?: 0.0
        // Detached while writing the computed percentage, then re-attached at the end, as in
        // validateStopLoss.
        binding.etTakeProfitPer.editText.removeTextChangedListener(takeProfitWatcher)
        val takeProfitInput = getLimitPriceInput()
        val activeTPSL = getActiveAmount()
        val takeProfitDiff = takeProfitInput - activeTPSL

        // Same ratio as the stop loss: active amount over (take profit price minus active amount),
        // times 100, but the sign is kept for display.
        takeProfitPrice =
            safeDivide(activeTPSL, takeProfitDiff) * 100


        // An empty feeInput clears the take profit percentage instead of validating.
        if (binding.feeInput.editText.text.isNullOrEmpty()) {
            resetPercentageInput(binding.etTakeProfitPer)
        } else if (takeProfitPrice <= minProfitPercentage || takeProfitPrice >= maxProfitPercentage
        ) {
            if (isFromGrowlevel) {
                activity?.getCustomSnackbar(
                    snackType = SnackbarState.POSITIVE,
                    iconType = SnackbarIconState.ICON_INFO,
                    message = getString(
                        if (isLimitOrder() || isStopLimitOrder())
                            R.string.take_profit_stop_loss_reset_limit
                        else
                            R.string.take_profit_stop_loss_reset_stop
                    )
                )
                resetPercentageInput(binding.etTakeProfitPer)
                binding.feeInput.editText.setText("")
            } else {
                showSingleButtonDialog(
                    getString(R.string.take_profit_doesnt_meet_valid_range),
                    getTakeProfitErrorMessage(minProfitPercentage, maxProfitPercentage),
                    getString(R.string.understood),
                    true
                )
            }
            // Cleared so a rejected value is never left in takeProfitPrice.
            takeProfitPrice = 0.0

        } else {
            val takeProfitPercentage = formatDecimalString(formatWithRounding(takeProfitPrice, 2, 0))
            binding.etTakeProfitPer.editText.setText(takeProfitPercentage)
            binding.etTakeProfitPer.editText.hint = ""
            binding.etTakeProfitPer.tvPercent.showView()
        }
        binding.etTakeProfitPer.editText.addTextChangedListener(takeProfitWatcher)
    }

//endregion

//region Order Placement
    fun submitSellOrder() {
        // Unlike submitBuyOrder, the activity state is reset before the request is made.
        resetActivityState()
        viewModel?.placeProOrder(
            orderSide = "SELL",
            quantity = if (isInputInQuantity) 0L else getQuantity(),
            cryptocurrency = cryptocurrency,
            orderType = orderType,
            unitPrice = if (isStopLimitOrder()) getInputAmount() else if (isLimitOrder()) parseRupiahInput() else 0.0,
            orderQuantity = if (isInputInQuantity) NumberFormatHelper.formatWithPrecision(getAmountInput(), precision) else "0.0",
            subOrderType = if (isInputInQuantity) "INPUT_IN_QUANTITY" else "INPUT_IN_AMOUNT",
            stopPrice = if (isLimitOrder()) 0.0 else parseRupiahInput(),
            cryptoTp = null,
            cryptoSl = null
        )
    }
//endregion


}
