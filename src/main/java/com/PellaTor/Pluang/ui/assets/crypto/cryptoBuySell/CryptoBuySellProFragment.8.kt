package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.UiComponents.getCustomSnackbar
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarIconState
import com.pellator.Pluang.utils.uiUtils.UiComponents.SnackbarState
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.abs

@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(),
    CryptoOrderTypesAdapter.OnItemClick, CryptoBuySellConfirmationAdapter.OnItemClick, GuideListener {

    lateinit var binding: FragmentCryptoBuySellProBinding

    private var buySellData: CryptoBuySellDataResponse? = null

    private var buyPrice: Double = 0.0
    private var takeProfitPrice: Double = 0.0
    private var cryptoAmount: String? = null

    private var errorMessage: String? = null
    private var minBuyAmount: Long = 0L
    /**
     * 0 disables the maximum check in validateOrderAmount.
     */
    private var maxBuyAmount: Long = 0L

    /**
     * Selects which lower bound, total and zero check validateOrderAmount applies.
     */
    private var isInputInQuantity = true


    /**
     * Validates the entered order amount against the min/max allowed amount,
     * the entered quantity and the take-profit / stop-loss limits.
     * Shows a snackbar or dialog when validation fails, otherwise submits the order
     * or shows the insufficient buying power dialog.
     */
    private fun validateOrderAmount(amount: Long) {
        // getString and binding need an attached fragment, so a late callback exits here before
        // any dialog or snackbar is built.
        if (!isAdded) return

        // Take Profit thresholds
        val takeProfitLowerLimit = buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.down ?: 0.0
        val takeProfitUpperLimit = buySellData?.cryptoOrderTypesResponse?.takeProfitMultiplier?.up ?: 0.0

        // Stop Loss thresholds
        val stopLossUpperLimit = buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.up ?: 0.0
        val stopLossLowerLimit = buySellData?.cryptoOrderTypesResponse?.stopLossMultiplier?.down ?: 0.0

        // Total required amount including tax and fees
        val totalAmount = if (isInputInQuantity) {

            CryptoHelper.calculateTotalWithTaxAndFees(
                buyPrice = buyPrice,
                quantity = getAmountInput(),
                taxationFee = getTaxationFeePercentage4(),
                transactionFee = getTransactionFeePercentage4(),
                isTaxationFeeEnabled = isTaxationFeeEnabled()
            )


        } else 0L

        // Check order amount limits
        val validLowerBound = if (isInputInQuantity) getLowerPriceLimit() else minBuyAmount
        val iconState = SnackbarIconState.ICON_INFO
        val snackbarState = SnackbarState.POSITIVE

        // Only the first failing rule is reported: amount limits come before quantity, take
        // profit, stop loss and buying power, and the order is submitted only if none fails.
        when {
            amount < validLowerBound -> {
                // Order below minimum allowed
                activity?.getCustomSnackbar(
                    state = snackbarState,
                    iconState = iconState,
                    text = "${getString(R.string.minimum_investment)} ${
                        getString(R.string.rupiah_balance_format).format(
                            NumberFormatHelper.formatLongForLocale(
                                amount = if (isInputInQuantity) getLowerPriceLimit() else minBuyAmount
                            )
                        )
                    }"
                )
            }

            // A maxBuyAmount of 0 means no upper cap is enforced.
            maxBuyAmount != 0L && amount > maxBuyAmount -> {
                // Order above maximum allowed
                activity?.getCustomSnackbar(
                    state = snackbarState,
                    iconState = iconState,
                    text = "${getString(R.string.maximum_buy_is)} ${
                        getString(R.string.rupiah_balance_format).format(
                            NumberFormatHelper.formatLongForLocale(
                                maxBuyAmount
                            )
                        )
                    }"
                )
            }

            !isInputInQuantity && NumberFormatHelper.parseLocalizedDouble(cryptoAmount) == 0.0 -> {
                // Quantity input is zero
                activity?.getCustomSnackbar(
                    state = snackbarState,
                    iconState = iconState,
                    text = getString(R.string.asset_quantity_above_zero_units)
                )
            }

            // Both limits are exclusive, so a price equal to either one is rejected. If the
            // multiplier is missing, both limits are 0.0 and every price fails this check.
            binding.riskCheckBox.isChecked &&
                    (takeProfitPrice <= takeProfitLowerLimit || takeProfitPrice >= takeProfitUpperLimit) -> {
                // Take Profit value out of range
                showSingleButtonDialog(
                    headerText = getString(R.string.take_profit_doesnt_meet_valid_range),
                    bodyText = getString(R.string.take_profit_doesnt_meet_valid_market_desc).format(
                        takeProfitLowerLimit,
                        takeProfitUpperLimit
                    ),
                    buttonText = getString(R.string.understood),
                    isTakeProfitError = true
                )
            }

            // Stop loss limits are exclusive too. The dialog shows them as absolute values, so
            // negative limits read as positive numbers.
            binding.termsCheckBox.isChecked &&
                    (-getTakeProfitInput() >= stopLossUpperLimit || -getTakeProfitInput() <= stopLossLowerLimit) -> {
                // Stop Loss value out of range
                showSingleButtonDialog(
                    headerText = getString(R.string.stop_loss_doesnt_meet_valid_range),
                    bodyText = getString(R.string.stop_loss_doesnt_meet_valid_market_desc).format(
                        abs(stopLossUpperLimit),
                        abs(stopLossLowerLimit)
                    ),
                    buttonText = getString(R.string.understood),
                    isTakeProfitError = false
                )
            }

            // In quantity mode the total with fees is compared, so an amount that passed the
            // limits can still be refused here.
            getBuyingPower() < (if (isInputInQuantity) totalAmount else amount) -> {
                // Insufficient buying power
                showInsufficientBuyingPowerDialog(true)
            }

            else -> {
                // All validations passed -> submit order
                submitBuyOrder()
            }
        }
    }

    private fun clearInputFocus() {
        with(binding) {
            etQuantityInput.clearFocus()
            quantityInput.clearFocus()
            priceInput.clearFocus()
            searchInput.clearFocus()
            feeInput.clearFocus()
            weightInput.clearFocus()
            noteInput.clearFocus()
        }
    }

    /**
     * Disables the submit button and hides the estimated total arrow.
     */
    fun resetEstTotalView() {
        binding.apply {
            // Both flags are cleared so the button looks inactive as well as refusing clicks.
            submitButton.isEnabled = false
            submitButton.isActivated = false
            ivEstTotalTextArrow.hideView()
        }
    }

    /**
     * index must be below quickAmount.size; updateChips guards every call after the first.
     */
    fun setChipPercentage(textView: AppCompatTextView, quickAmount: List<Long>, index: Int) {
        with(textView) {
            visibility = View.VISIBLE
            text = (if (binding.etQuantityInput.editText.isFocused) getString(R.string.percentage_format) else {
                // When not focused, positive values use the positive format and zero or negative
                // values use the plain one. While the quantity input is focused, the plain format
                // is always used.
                if (quickAmount[index] > 0) {
                    getString(R.string.positive_percentage_format)
                } else {
                    getString(R.string.percentage_format)
                }
            }).format(quickAmount[index].toString())
        }
    }

    override fun onInfoClicked(value: String?) {
        // A null value opens nothing.
        value?.let {
            startActivity(WebViewActivity.createIntent(activity, it, ""))
        }
    }

    private fun updateChips(quickAmount: List<Long>?) {
        with(binding) {
            // A null or empty list hides the chip row and its done label.
            if (quickAmount.isNullOrEmpty()) {
                svChips.hideView()
                tvDoneTwo.hideView()
                return
            }

            svChips.showView()
            tvDoneTwo.showView()
            // At most four chips are filled and extra values are ignored. Chips past the list size
            // are left as they were.
            setChipPercentage(btnChipOne, quickAmount, 0)
            if (quickAmount.size > 1) setChipPercentage(btnChipTwo, quickAmount, 1)
            if (quickAmount.size > 2) setChipPercentage(btnChipThree, quickAmount, 2)
            if (quickAmount.size > 3) setChipPercentage(btnChipFour, quickAmount, 3)
        }
    }
}
