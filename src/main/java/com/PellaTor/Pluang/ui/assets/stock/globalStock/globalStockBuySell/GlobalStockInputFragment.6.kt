package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.content.Intent
import android.text.InputFilter
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.signals.SignalsActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.parseLocalizedDouble
import com.pellator.Pluang.utils.roundToCents
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomEditText
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal
import kotlin.math.absoluteValue

@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener, GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick, GlobalStockBuySellDialogHelper.DialogListener {

    var isLoading: Boolean = false
    var isStopLossSet = false
    var isAmendMode2 = false
    var amendOrderId: String? = null
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var lastPrice: Double = 0.0
    var currencyCode2: String? = null
    var stockSymbol: String? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var orderType = "MARKET"
    var stockDescription: GlobalStockDescriptionResponse? = null
    var buyPrice = 0.0
    var sellPrice = 0.0
    var isAmendMode = false
    var quantityTextWatcher: UserInputTextWatcher? = null
    var amountTextWatcher3: UserInputTextWatcher? = null
    var isInitialOrder = false
    var fromDetail = false
    var lastBuyPrice = 0.0
    var lastSellPrice = 0.0
    var minMarketBuyShares = 0.0
    var minMarketSellShares = 0.0
    var isInputReady = false

    var decimalPlaces: Int = 0
    var isSubmitting = false
    var dialogHelper: GlobalStockBuySellDialogHelper? = null
    var binding: FragmentStockInputBinding? = null
    var comparisonPrice: Double = 0.0
    var netAmount: Double = 0.0
    var amendSharesOffset: Double = 0.0

    var maxMarketBuyShares = 0.0
    var maxLimitBuyShares = 0.0
    var maxMarketSellShares = 0.0
    var maxLimitSellShares = 0.0

    fun reviewOrder() {
        // Both the share quantity and the price are required
        if (getFractionalLotQuantity() == 0.0 || getEnteredAmount() == 0.0) {
            activity?.let {
                showCustomToast(100, it, getString(R.string.please_add_quantity_and_amount_to_continue_text))
            }
            return
        }
        // Throws if binding is null, so this must only run while the view exists.
        val binding = this.binding!!

        // Validate the quantity field when it is shown
        if (binding.quantityInput.isVisible && !validateOrderInput()) {
            return
        }

        // Cleared on every review. The amend paths below are decided by isAmendMode2, not this
        // flag.
        isAmendMode = false

        if (binding.feeInput.isVisible) {
            if (!validateStopPrice()) {
                return
            }
        }

        // Perform basic input validation before any order processing
        if (!validateInputs()) {
            return
        }

        if (isBuy()) {
            val correctAmount = getEnteredAmount()

            // Calculate the net amount of the order
            val calculatedNetAmount = calculateEstimatedTotal(getFractionalLotQuantity() * correctAmount, animate = false)

            // The view model and the amend log both receive this rounded value.
            val netAmount = roundToCents(calculatedNetAmount, 1)
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    getEnteredAmount(),
                    if (isLimitOrder()) "Limit Buy" else "Stop Limit Buy"
                )
            } else {
                // This view-model call runs before the no-change, maximum and minimum checks
                // below, so it happens even when a toast then stops submitOrder3.
                viewModel?.placeOrderWithDefaults(
                    shares = getFractionalLotQuantity(),
                    netAmount = netAmount,
                    buyPrice = buyPrice.toString(),
                    orderType = if (isLimitOrder()) "Limit" else "Stop Limit",
                    currencyCode = currencyCode2 ?: "",
                    stockName = stockSymbol ?: "",
                    isBuy = isBuy(),
                    amount = getEnteredAmount(),
                    referenceValue = getFeeValue(),
                    priceValue = getPriceValue(),
                    totalValue = getTotalValue()
                )
            }
            // In amend mode an unchanged order is reported before the size limits are checked.
            if (isAmendMode2 && !hasAmendedFields()) {
                activity?.let {
                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                }
            } else if (getFractionalLotQuantity() > maxLimitBuyShares) {
                activity?.let {
                    Toast.makeText(
                        it,
                        String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxLimitBuyShares))),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (getFractionalLotQuantity() < lastBuyPrice) {
                showFormattedToast(lastBuyPrice, getString(R.string.min_share_quantity))
            } else {
                submitOrder3()
            }
        } else {
            // In this branch the netAmount field is used as it stands; it is not recalculated
            // here.
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    getEnteredAmount(),
                    if (isLimitOrder()) "Limit Sell" else "Stop Limit Sell"
                )
            } else {
                val correctAmount = getEnteredAmount()
                viewModel?.placeOrderWithDefaults(
                    shares = getFractionalLotQuantity(),
                    netAmount = netAmount,
                    sellPrice = sellPrice.toString(),
                    orderType = if (isLimitOrder()) "Limit" else "Stop Limit",
                    currencyCode = currencyCode2 ?: "",
                    stockName = stockSymbol ?: "",
                    isBuy = isBuy(),
                    amount = correctAmount,
                    referenceValue = getFeeValue(),
                    priceValue = getPriceValue(),
                    totalValue = getTotalValue()
                )
            }

            if (isAmendMode2 && !hasAmendedFields()) {
                activity?.let {
                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                }
            } else {
                // When amending, the shares held by the order being amended count as available
                val isSellBalanceInsufficient = if (isAmendMode2) {
                    (getAccountBalance() + amendSharesOffset) < getFractionalLotQuantity()
                } else {
                    getAccountBalance() < getFractionalLotQuantity()
                }

                // Checks run in this order: balance, then maximum, then minimum. Only the first
                // failing one is reported. fromDetail is cleared before the dialog opens.
                if (isSellBalanceInsufficient) {
                    fromDetail = false
                    dialogHelper?.showInsufficientSharesDialog()
                } else if (getFractionalLotQuantity() > maxLimitSellShares) {
                    activity?.let {
                        Toast.makeText(
                            it,
                            String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxLimitSellShares))),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                else if (getFractionalLotQuantity() < lastSellPrice) {
                    showFormattedToast(lastSellPrice, getString(R.string.min_share_quantity))
                } else {
                    submitOrder3()
                }
            }
        }
    }

    fun getReferenceValue() : Double  {
        val binding = this.binding!!
        val text = binding.referenceInput.editText.text.toString()
        return text.parseLocalizedDouble()
    }

    /**
     * Unlike the limit path, this does not require a non-zero price or run validateOrderInput. The
     * stop price is checked only when its field is shown.
     */
    fun reviewMarketOrder() {
        val binding = this.binding!!
        if (binding.feeInput.isVisible) {
            if (!validateStopPrice()) {
                return
            }
        }

        if (isBuy()) {
            val netAmount = roundToCents(calculateTotalAmount(animate = false), 1)
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    buyPrice,
                    if (isMarketOrder()) "Market Buy" else "Stop Buy"
                )
            } else {
                viewModel?.placeOrderWithDefaults(
                    shares = getFractionalLotQuantity(),
                    netAmount = netAmount,
                    buyPrice = buyPrice.toString(),
                    orderType = if (isMarketOrder()) "Market" else "Stop",
                    currencyCode = currencyCode2 ?: "",
                    stockName = stockSymbol ?: "",
                    isBuy = isBuy(),
                    amount = getEnteredAmount(),
                    referenceValue = getFeeValue(),
                    priceValue = getPriceValue(),
                    totalValue = getTotalValue()
                )
            }
            // When validateInputs fails, this path shows nothing itself. Otherwise the checks are
            // zero quantity, no change, minimum, then maximum.
            if (validateInputs()) {
                if (getFractionalLotQuantity() == 0.0) {
                    Toast.makeText(activity, getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show()
                } else if (isAmendMode2 && !hasAmendedFields()) {
                    activity?.let {
                        showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                    }
                } else if (getFractionalLotQuantity() < minMarketBuyShares) {
                    // Market buys use the separate market minimum and maximum share limits.
                    showFormattedToast(minMarketBuyShares, getString(R.string.min_share_quantity))
                } else if (getFractionalLotQuantity() > maxMarketBuyShares) {
                    activity?.let {
                        Toast.makeText(
                            it,
                            String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxMarketBuyShares))),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    submitOrder3()
                }
            }
        } else if (getFractionalLotQuantity() == 0.0) {
            activity?.let {
                Toast.makeText(it, getString(R.string.please_add_amount_to_continue_text), Toast.LENGTH_SHORT).show()
            }
        } else {
            if (isAmendMode2) {
                logAmendReviewClicked(
                    getFractionalLotQuantity(),
                    netAmount,
                    sellPrice,
                    if (isMarketOrder()) "Market Sell" else "Stop Sell"
                )
            } else {
                viewModel?.placeOrderWithDefaults(
                    shares = getFractionalLotQuantity(),
                    netAmount = netAmount,
                    sellPrice = sellPrice.toString(),
                    orderType = if (isMarketOrder()) "Market" else "Stop",
                    currencyCode = currencyCode2 ?: "",
                    stockName = stockSymbol ?: "",
                    isBuy = isBuy(),
                    amount = getEnteredAmount(),
                    referenceValue = getFeeValue(),
                    priceValue = getPriceValue(),
                    totalValue = getTotalValue()
                )
            }
            if (isAmendMode2 && !hasAmendedFields()) {
                activity?.let {
                    showCustomToast(100, it, getString(R.string.no_changes_made_yet))
                }
            } else if (!((if (isAmendMode2) getAccountBalance() + amendSharesOffset else getAccountBalance()) >= getFractionalLotQuantity())) {
                dialogHelper?.showInsufficientSharesDialog()
            } else if (getFractionalLotQuantity() < minMarketSellShares) {
                showFormattedToast(minMarketSellShares, getString(R.string.min_share_quantity))
            } else if (getFractionalLotQuantity() > maxMarketSellShares) {
                activity?.let {
                    showCustomToast(
                        100,
                        it,
                        String.format(getString(R.string.max_share_per_transaction), NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(maxMarketSellShares)))
                    )
                }
            } else {
                submitOrder3()
            }
        }
    }

    fun getFeeValue() : Double {
        val binding = this.binding!!
        val text = binding.feeInput.editText.text.toString()
        // The fee field is read with NumberFormatHelper, while the reference, total and note
        // fields use parseLocalizedDouble.
        return NumberFormatHelper.parseLocalizedDouble(text)
    }

    /**
     * Fills the percentage chips with the balance chips configured for the given order type.
     * @param orderType The order type whose chip values are used
     */
    fun setupPercentChips(orderType: String?) {
        val binding = this.binding!!
        // Get balance chips for the current order type
        val balanceChips = orderTypesResponse?.orderTypes
            ?.firstOrNull { it.value?.equals(orderType) == true }
            ?.balanceChips ?: emptyList()

        // Four chip views are filled below. With fewer than four configured chips none are
        // labelled; the stop-loss flag is reset and the buying power layout redrawn instead.
        if (balanceChips.size < 4) {
            isStopLossSet = false
            updateBuyingPowerLayout()
            return
        }

        // Apply the values to chip TextViews as percentages
        val chipViews = listOf(
            binding.subtitleText,
            binding.amountText,
            binding.priceText,
            binding.titleText
        )

        chipViews.forEachIndexed { index, textView ->
            val percentage = GlobalStockHelper.formatUnits(balanceChips.getOrNull(index)).toInt().absoluteValue
            textView.text = getString(R.string.percentage_format, percentage.toString())

            // Each listener gets the full chip list and its own index, so the click handler reads
            // the same values the label shows.
            textView.setOnClickListener {
                onPercentChipClick(balanceChips, index, orderType)
            }
        }
    }

    fun getTotalValue() : Double {
        val binding = this.binding!!
        val text = binding.totalInput.editText.text.toString()
        return text.parseLocalizedDouble()
    }

    /**
     * Updates the comparison price based on the order type and input values.
     */
    fun updateComparisonPrice() {
        // Order type names match case-insensitively. Any type other than market, limit or stop
        // limit takes the fee field as the comparison price.
        comparisonPrice = when {
            orderType.equals("MARKET", ignoreCase = true) -> if (isBuy()) buyPrice else sellPrice
            orderType.equals("LIMIT", ignoreCase = true) -> getEnteredAmount() // for limit orders, use the entered amount directly
            orderType.equals("STOP_LIMIT", ignoreCase = true) -> getEnteredAmount() // for stop limit orders, use the entered amount directly
            else -> getFeeValue()
        }
    }

    fun getNoteValue() : Double  {
        val binding = this.binding!!
        val text = binding.noteInput.editText.text.toString()
        return text.parseLocalizedDouble()
    }

    /**
     * Updates the submit button text based on order type and context
     */
    fun updateSubmitButtonText() {
        val binding = this.binding!!
        // Initial orders get the direct place or amend label. Otherwise the label asks for a
        // review, with an amend variant.
        binding.submitButton.let { button ->
            if (isInitialOrder) {
                if(isAmendMode2) {
                    button.text = getString(R.string.amend_order)
                } else {
                    button.text = getString(R.string.place_order_text)
                }
            } else {
                if (isAmendMode2) {
                    button.text = getString(R.string.review_amend_text)
                } else {
                    button.text = getString(R.string.review_order)
                }
            }
        }
    }

    fun setEditTextFrameBackground(customEditText : CustomEditText, hasFocus:Boolean) {
        // A focused field gets the blue frame and an unfocused one the grey frame. Without a
        // context the background is left unchanged.
        if(hasFocus) {
            val editTextFrame = customEditText.editTextFrame
            val context = getContext() ?: return
            editTextFrame.background = ContextCompat.getDrawable(context,
                R.drawable.background_rect_blue_corner_4_empty_body)
        } else {
            val editTextFrame = customEditText.editTextFrame
            val context = getContext() ?: return
            editTextFrame.background = ContextCompat.getDrawable(context,
                R.drawable.background_rect_grey_e6_corner_4_empty_body)
        }

    }

    fun applyAmountFilter(editText: AppCompatEditText) {
        // Caps the field's total character count, separator included. With 2 decimal places the
        // limit is 10 characters; with 0 it is 7.
        val maxLength = if (decimalPlaces != 0) decimalPlaces + 8 else 7
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    fun navigateAfterOrder(isError: Boolean = false) {
        // Close the current screen before opening the next one
        activity?.finish()

        // CFD stocks scroll to the cfd stock id, all others to the paln id. A missing id becomes 0
        // through toLongOrZero.
        val scrollToStockId: Long = if (viewModel?.stockType == GssStockType.CFD) {
            stockDescription?.cfd?.stockId.toLongOrZero()
        } else {
            stockDescription?.paln?.stockId.toLongOrZero()
        }
        // The same message and error flag are passed to whichever screen is opened.
        val message = if (isError) resources.getString(R.string.transaction_failed) else getString(
            R.string.order_placed
        )
        // Routing: when amending here, go to the stock home if the view model shows loading,
        // otherwise to transaction history. A view-model amend goes to signals. Every other case
        // goes to the stock home.
        val intent = if (isAmendMode2) {
            if (viewModel?.isLoadingShown == true) {
                GlobalStockHomeActivity.createIntent(
                    activity ?: return,
                    stockSymbol,
                    currencyCode2,
                    scrollToStockId.toInt(),
                    false,
                    toastMessage = message,
                    isError = isError
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else if (isLoading) {
                NewTransactionActivity.createIntent(
                    activity ?: return,
                    "global-stock",
                    null,
                    stockSymbol,
                    null,
                    false,
                    viewModel?.decimalPlaces,
                    toastMessage = message,
                    isError = isError
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                NewTransactionActivity.createIntent(
                    activity ?: return,
                    "global-stock",
                    null,
                    stockSymbol,
                    null,
                    false,
                    viewModel?.decimalPlaces,
                    toastMessage = message,
                    isError = isError
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else if (viewModel?.isAmendMode == true) {
            val currentActivity = activity ?: return
            val technicalSignal = sharedPreferenceHelper.settings.isTechnicalSignalEnabled
            SignalsActivity.createIntent(
                currentActivity,
                isTechnicalSignalEnabled = technicalSignal,
                toastMessage = message,
                isError = isError
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else {
            GlobalStockHomeActivity.createIntent(
                activity ?: return,
                stockSymbol,
                currencyCode2,
                scrollToStockId.toInt(),
                false,
                toastMessage = message,
                isError = isError
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
    }

    /**
     * Updates the approximate shares display based on the current amount.
     * @param amount The amount to use for calculating approximate shares
     */
    fun updateApproxShares(amount: Double) {
        val binding = this.binding!!
        val textView = binding.feeText
        // A zero lot quantity disables submit and shows 0.0, so no division happens below.
        if (getLotQuantity() == 0.0) {
            disableSubmitButton()
            textView.text = getString(R.string.approx_shares_format, "0.0".formatDecimalString())
            return
        }
        // Example: amount 150 with a lot quantity of 50 gives 3, shown with decimalPlaces digits.
        val approx = amount.safeDivide(getLotQuantity())
        val formatDouble = approx.formatWithDecimals(decimalPlaces)
        textView.text = getString(R.string.approx_shares_format, formatDouble.formatDecimalString())
        // Submit is re-enabled whenever a non-zero lot quantity produces an estimate.
        enableSubmitButton()
    }
}
