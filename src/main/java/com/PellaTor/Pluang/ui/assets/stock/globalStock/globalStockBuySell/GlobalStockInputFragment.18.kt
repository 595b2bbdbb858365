package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.widget.Toast
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.utils.GssStockType
import java.math.BigDecimal

class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    companion object {
        /**
         * fillMode is compared against these values; anything other than FILL_BY_QUANTITY is
         * treated as amount mode.
         */
        private const val FILL_MODE_QUANTITY = "FILL_BY_QUANTITY"
        private const val FILL_MODE_AMOUNT = "FILL_BY_AMOUNT"

        private const val ORDER_TYPE_LIMIT = "LIMIT"
    }

    var binding: FragmentStockInputBinding? = null

    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var stockDescription: GlobalStockDescriptionResponse? = null

    var amountWatcher: UserInputTextWatcher? = null
    var quantityWatcher: UserInputTextWatcher? = null

    /**
     * Compared case-insensitively with ORDER_TYPE_LIMIT; any other value skips the limit-price
     * confirmation checks.
     */
    var orderType = "MARKET"
    /**
     * Fixed at zero; both limit-price messages are formatted with this many decimals.
     */
    val decimalPlaces = 0
    var leverage = 0.0
    var minSellAmount: Double = 0.0
    var buyingPower = 0.0
    var buyPrice: Double = 0.0
    var sellPrice: Double = 0.0
    var lastBuyPrice: Double = 0.0
    var extraMinAmount: Double = 0.0
    var maxQuantity: Double = 0.0
    var maxDummyQuantity: Double = 0.0
    var availableBalance: Double = 0.0
    var minBuyAmount: Double = 0.0
    var minPlanBuyAmount: Double = 0.0
    var fillMode: String? = null
    var isSubmitting = false
    var isAmendMode: Boolean = false
    var isAmendOrder: Boolean = false

    var amendableFields: GssAmendableFields? = null

    var viewModel: NewGlobalStockBuySellViewModel? = null

    fun validateOrderInput(): Boolean {
        // An amend whose limit price is not amendable skips every check below, including the
        // zero-amount check.
        if (isAmendOrder && amendableFields?.limitPrice != true) return true

        if (getEnteredAmount() == 0.0) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    getString(R.string.please_add_amount_to_continue_text)
                )
            }
            return false
        }
        // Without order-type limits the input is rejected silently, with no message to the user.
        val orderTypesResponse = orderTypesResponse ?: return false
        // A minimumLimitPrice of 0.0 means there is no lower bound; an amount equal to the bound
        // passes.
        if (orderTypesResponse.minimumLimitPrice != 0.0 && getEnteredAmount() < orderTypesResponse.minimumLimitPrice) {
            activity?.let {
                Toast.makeText(
                    it,
                    "${getString(R.string.min_limit_price_check)} ${
                        String.format(
                            getString(R.string.usd_balance_format),
                            formatWithDecimals(
                                orderTypesResponse.minimumLimitPrice,
                                decimalPlaces
                            ).formatDecimalString()
                        )
                    }",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        }
        // A maximumLimitPrice of 0.0 means there is no upper bound; an amount equal to the bound
        // passes.
        if (orderTypesResponse.maximumLimitPrice != 0.0 && getEnteredAmount() > orderTypesResponse.maximumLimitPrice) {
            activity?.let {
                Toast.makeText(
                    it,
                    "${getString(R.string.max_limit_price_check)} ${
                        String.format(
                            getString(R.string.usd_balance_format),
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    orderTypesResponse.maximumLimitPrice, decimalPlaces
                                )
                            )
                        )
                    }",
                    Toast.LENGTH_SHORT
                ).show()
            }
            return false
        }

        // For a limit order, a buy above the market buy price or a sell below the sell price is
        // stopped with a confirmation dialog instead of passing. Amend mode skips this, and a
        // market order never reaches it.
        if (orderType.equals(ORDER_TYPE_LIMIT, ignoreCase = true)) {
            if (isBuy()) {
                if (getEnteredAmount() > buyPrice && !isAmendMode) {
                    showConfirmDialog(
                        title = getString(R.string.limit_price_above_buy_price_title),
                        message = getString(R.string.stock_price_above_market_price_desc)
                    )
                    return false
                }
            } else if (getEnteredAmount() < sellPrice && !isAmendMode) {
                showConfirmDialog(
                    title = getString(R.string.limit_price_below_sell_price_title),
                    message = getString(R.string.stock_price_below_market_price_desc)
                )
                return false
            }
        }
        return true
    }

    fun estimateTotalWithFee(estimatedValue: Double, isDummy: Boolean): Double {
        val fractionalQuantity: Double = safeDivide(buyPrice, estimatedValue)

        // Dummy orders take the fee from the dummy fee distribution instead of the regular one.
        val listFee =
            if (isDummy) stockDescription?.paln?.dummyTransactionFeeDistribution else stockDescription?.paln?.transactionFeeDistribution
        val fee = GlobalStockHelper.calculateNetFee(
            estimatedValue, fractionalQuantity, listFee
        )

        val total = (BigDecimal.valueOf(estimatedValue) + BigDecimal.valueOf(fee)).toDouble()
        // A fee negative enough to push the total below zero shows zero dollars, disables confirm
        // and returns 0.0 early, so buyingPower keeps its earlier value.
        if (total < 0.0) {
            binding!!.timeText.text = getString(R.string.zero_dollars)
            hideView(binding!!.tvEstimatedStrikeValue)
            disableConfirmButton()
            return 0.0
        }

        val roundedAmount = calculateRoundedAmount(isAmendOrder, total, isDummy)

        var totalAfterRounding: Double
        // Only a positive rounded amount is added; zero or a negative one leaves the total as is.
        if (roundedAmount > 0.0) {
            totalAfterRounding =
                (BigDecimal(total) + BigDecimal(roundedAmount)).toDouble()
        } else {
            totalAfterRounding = total
        }
        // buyingPower keeps the total before rounding, while the caller gets the rounded figure.
        // For example, a value of 100 with a fee of 1.5 gives a total of 101.5; a rounded amount
        // of 0.5 returns 102.0, but buyingPower stays 101.5.
        buyingPower = total

        return totalAfterRounding
    }

    fun onLeverageTypeSelected(isIntraday: Boolean) {
        val cfdLeverage = stockDescription?.cfdLeverage
        val enableBuyMargin = cfdLeverage?.enableBuy
        val enableSellMargin = cfdLeverage?.enableSell
        val enableBuyMarginIntraDay = cfdLeverage?.enableIntradayBuy
        val enableSellMarginIntraDay = cfdLeverage?.enableIntradaySell
        // The day is closed for a side only when both its regular and its intraday margin flags
        // are off.
        val isDayClosed: Boolean = if (isBuy()) {
            (!enableBuyMargin.toBooleanOrFalse() && !enableBuyMarginIntraDay.toBooleanOrFalse())
        } else {
            (!enableSellMargin.toBooleanOrFalse() && !enableSellMarginIntraDay.toBooleanOrFalse())
        }
        val isPalnAndCfd = getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE
        // The disabled popup blocks selection only for PALN_AND_CFD_LEVERAGE stocks; other types
        // fall through with the day closed.
        if (isPalnAndCfd && isDayClosed) {
            activity?.let {
                BaseSingleButtonBottomSheetDialog(
                    it,
                    cfdLeverage?.disabledPopup?.title,
                    cfdLeverage?.disabledPopup?.description,
                    getString(R.string.understood)
                ).show()
            }
            return
        }
        // A sell on intraday needs isPriceLocked to be true, otherwise the insufficient-shares
        // toast shows.
        if (!isBuy()) {
            if (isIntraday) {
                if (viewModel?.isPriceLocked != true) {
                    activity?.let {
                        showCustomToast(
                            100,
                            it,
                            getString(R.string.insufficient_shares)
                        )
                    }
                    return
                }
            }
        }
        // A sell on the regular option needs isBuyEnabled to be true, otherwise the same toast
        // shows.
        if (!isBuy()) {
            if (!isIntraday) {
                if (viewModel?.isBuyEnabled != true) {
                    activity?.let {
                        showCustomToast(
                            100,
                            it,
                            getString(R.string.insufficient_shares)
                        )
                    }
                    return
                }
            }
        }
        val option = stockDescription?.cfdLeverage?.leverageOptions
        if (isIntraday) {
            // The second leverage option is the day-trade one.
            val enableIntradayBuy = stockDescription?.cfdLeverage?.enableIntradayBuy
            // The intraday option is gated on enableIntradayBuy for both buy and sell. It is
            // re-applied only when the current leverage differs from it.
            if (enableIntradayBuy.toBooleanOrFalse() && (viewModel?.leverage != option?.getOrNull(1)?.leverage)) {
                viewModel?.leverageOptions = option?.getOrNull(1)
                // If the list has no second entry, leverage falls back to 1.0 and the default
                // day-trade label is used.
                viewModel?.leverage = option?.getOrNull(1)?.leverage ?: 1.0
                viewModel?.isFractionalLot =
                    option?.getOrNull(1)?.isIntraday.toBooleanOrFalse()
                val name = option?.getOrNull(1)?.key ?: "4x (Day Trade)"
                updateLeverageSelection(name, true, true)
            }
            // Intraday selection always ends here, so the regular option below is never applied
            // with it.
            return
        }

        val enableBuy = stockDescription?.cfdLeverage?.enableBuy
        // The regular option is gated on enableBuy for both buy and sell.
        if (enableBuy.toBooleanOrFalse()) {
            // The first option is the regular one. If the list is empty, the fallback 1.0 and the
            // "2x" label are used.
            if (viewModel?.leverage != option?.firstOrNull()?.leverage) {
                viewModel?.leverageOptions = option?.firstOrNull()
                viewModel?.leverage = option?.firstOrNull()?.leverage ?: 1.0
                viewModel?.isFractionalLot =
                    option?.firstOrNull()?.isIntraday.toBooleanOrFalse()
                val name = option?.firstOrNull()?.key ?: "2x"
                updateLeverageSelection(name, true, false)
            }
        }
    }

    /**
     * The parameter shadows the buyPrice property. A buy is checked against minPlanBuyAmount and a
     * sell against minSellAmount; equal values pass.
     */
    fun validateMinAmount(buyPrice: Double): Boolean {
        if (isBuy() && buyPrice < minPlanBuyAmount) {
            activity?.let {
                getCustomSnackbar(
                    it,
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_INFO,
                    getString(R.string.min_amount_validation, minPlanBuyAmount.toString()),
                    null, null, null,
                    binding!!.submitButton,
                    56
                )
            }
            return false
        } else if (!isBuy() && buyPrice < minSellAmount) {
            activity?.let {
                getCustomSnackbar(
                    it,
                    SnackbarState.POSITIVE,
                    SnackbarIconState.ICON_INFO,
                    getString(R.string.min_amount_validation, minSellAmount.toString()),
                    null, null, null,
                    binding!!.submitButton,
                    56
                )
            }
            return false
        }
        return true
    }

    fun setStopFieldsVisibility(visibility: Int) {
        binding!!.run {
            setVisibilityOnViews(
                visibility,
                frameEtStopLoss, frameEtTakeProfit
            )
        }
    }

    fun toggleFillMode() {
        binding!!.run {
            // Both watchers are removed before the field is cleared, so setting empty text reaches
            // neither of them.
            priceInput.editText.removeTextChangedListener(amountWatcher)
            priceInput.editText.removeTextChangedListener(quantityWatcher)

            timeText.text = getString(R.string.zero_dollars)
            hideView(tvEstimatedStrikeValue)
            disableConfirmButton()

            priceInput.editText.setText("")
            // A null fillMode counts as amount mode, so the first toggle switches to quantity.
            val isFillByQuantity = fillMode == FILL_MODE_QUANTITY
            val detailTxtView = detailText
            val feeTextView = feeText

            if (isFillByQuantity) {
                fillMode = FILL_MODE_AMOUNT
                setupPriceInput()
                feeTextView.text = getString(
                    R.string.approx_shares_format,
                    "0.0".formatDecimalString()
                )
                detailTxtView.text = getString(R.string.usd_text)
                updateUsdBalance()
                // The amount-mode hint shows availableBalance plus extraMinAmount.
                priceInput.editText.hint = getString(
                    R.string.min_hint, getString(
                        R.string.usd_balance_format, (availableBalance + extraMinAmount).toString()
                            .formatDecimalString()
                    )
                )
            } else {
                fillMode = FILL_MODE_QUANTITY
                setupQuantityInput()
                feeTextView.text = getString(R.string.zero_dollars)
                detailTxtView.text = getString(
                    R.string.shares_text_pro
                )
                // The quantity-mode hint shows minBuyAmount when buying and leverage when selling.
                priceInput.editText.hint = getString(
                    R.string.min_hint, NumberFormatHelper.formatAmountForLocale(
                        (if (isBuy()) minBuyAmount else leverage).toString()
                    )
                )
            }
        }
    }

    fun validateQuantity(isDummy: Boolean): Boolean {
        // A zero quantity is rejected before the range checks.
        if (getFractionalLotQuantity() == 0.0) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    getString(R.string.please_add_amount_to_continue_text)
                )
            }
            return false
        }
        // Dummy orders use maxDummyQuantity as the upper bound and lastBuyPrice as the lower
        // bound.
        val maxAmount = if (isDummy) maxDummyQuantity else maxQuantity
        val minQuantity = if (isDummy) lastBuyPrice else minBuyAmount

        // Both bounds are inclusive: a quantity equal to the max or the min passes.
        if (getFractionalLotQuantity() > maxAmount) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    String.format(
                        getString(R.string.max_share_per_transaction),
                        NumberFormatHelper.formatBigDecimalAmount(
                            BigDecimal.valueOf(
                                maxAmount,
                            )
                        )
                    )
                )
            }
            return false
        } else if (getFractionalLotQuantity() < minQuantity) {
            activity?.let {
                showCustomToast(
                    100,
                    it,
                    String.format(
                        getString(R.string.min_share_quantity),
                        NumberFormatHelper.formatBigDecimalAmount(
                            BigDecimal.valueOf(
                                minQuantity,
                            )
                        )
                    )
                )
            }
            return false
        }
        return true
    }

}
