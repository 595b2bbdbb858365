package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellProBinding
import com.airbnb.lottie.LottieAnimationView
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.crypto.adapter.CryptoOrderTypesAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

@Instrumented
class CryptoBuySellProFragment : BaseAndroidFragment(), CryptoOrderTypesAdapter.OnItemClick,
    CryptoBuySellConfirmationAdapter.OnItemClick, GuideListener {

    private lateinit var binding: FragmentCryptoBuySellProBinding
    private var buySellData: CryptoBuySellDataResponse? = null
    private var bottomSheetDialog: BaseBottomSheetDialog? = null
    private var buyPrice = 0.0
    private var sellPrice = 0.0
    private var limitPrice = 0.0
    private var previousTakeProfit = 0.0
    private var previousStopLoss = 0.0
    private var stopPrice = 0.0
    private var amendAmountDelta = 0.0
    private var isAmendOrder = false
    private var orderId: String? = null
    private var bottomSheetDialog2: BaseBottomSheetDialog? = null
    private var hasPendingError = false
    private var isConfirmShowing = false


    private var assetName2: String? = null
    private var precision: Int = 0
    private var pricePrecision: Int = 0
    private var assetId: String? = null
    private var cryptoCurrency = "BTC"
    private var orderType = "LIMIT"
    private var isBalanceVisible = true
    fun updateEstimateViews() {
        if (!isBalanceVisible) {
            binding.closeIcon.performClick()
        }

        // Tabs shown use the second buying-power row; without them, the first row and its done
        // button are used.
        if (binding.tabScroll.visibility == View.VISIBLE) {
            setVisibilityOnViews(View.VISIBLE, binding.tvBuyingPowerTwo, binding.tvBuyingPowerTwoValue)
            setVisibilityOnViews(View.GONE, binding.tvBuyingPowerOne, binding.tvBuyingPowerOneValue, binding.tvDoneOne)
        } else {
            setVisibilityOnViews(View.GONE, binding.tvBuyingPowerTwo, binding.tvBuyingPowerTwoValue)
            setVisibilityOnViews(View.VISIBLE, binding.tvBuyingPowerOne, binding.tvBuyingPowerOneValue, binding.tvDoneOne)
        }

        setVisibilityOnViews(
            View.GONE, binding.tvEstTotalText, binding.ivEstTotalTextArrow,
            binding.tvEstimatedValue, binding.tvEstimatedStrikeValue,
            binding.btnContinue,
            binding.ivJoinOblaLix,
            binding.tvJoinOblaLix, binding.ivOblaLixLogo
        )
    }

    fun hideLoading() {
        // Without a pending error, the visible confirmation closes the activity dialog; otherwise
        // the sheet stays open with only its animation stopped.
        if (isConfirmShowing && !hasPendingError) {
            dismissActivityDialog()
        } else {
            bottomSheetDialog2?.findViewById<LottieAnimationView>(R.id.iv_animation)?.cancelAnimation()
        }
    }

    /**
     * A null assetName2 counts as the sell side.
     */
    val isBuySide: Boolean
        get() = "buy".equals(assetName2, ignoreCase = true)

    override fun onKeyValueClicked(key: String, value: String) {
        if (!isAdded) {
            return
        }
        val confirmationDialog = bottomSheetDialog2 ?: return
        if (!confirmationDialog.isShowing) {
            return
        }
        // Read before the dismiss and restored when the info dialog closes, so the reshown
        // confirmation sheet sees the flag as it was when the key was tapped.
        val hasError = hasPendingError
        confirmationDialog.dismiss()
        val dialog = BaseSingleButtonBottomSheetDialog(
            activity, key,
            value, getString(R.string.back_to_confirmation_page)
        )
        dialog.findViewById<AppCompatButton>(R.id.ok_btn)?.setOnClickListener { dialog.dismiss() }
        // Returns to the confirmation sheet once this dialog is closed
        dialog.setOnDismissListener {
            hasPendingError = hasError
            bottomSheetDialog2?.show()
        }
        dialog.show()
    }

    val isLimitOrder: Boolean
        get() = "LIMIT".equals(orderType, ignoreCase = true)


    val isMarketOrder: Boolean
        get() = "MARKET".equals(orderType, ignoreCase = true)

    /**
     * Despite the name, this is true only when the response carries a non-null, non-empty
     * order-type list; a null response or list gives false.
     */
    val hasNoOrderTypes: Boolean
        get() {
            buySellData?.let { response ->
                response.cryptoOrderTypesResponse?.let {
                    return response.cryptoOrderTypesResponse?.orderTypes.isNullOrEmpty().not()
                }
            }
            return false
        }

    val isStopLimitOrder: Boolean
        get() = "STOP_LIMIT".equals(orderType, ignoreCase = true)
    override fun onInfoClick(position: Int) {
        bottomSheetDialog?.dismiss()
        buySellData?.let {
            it.cryptoOrderTypesResponse?.orderTypes?.get(position)?.onboardingPages?.let {
                showOrderTypesOnboardingDialog(it, true)
            }
        }
    }

    val isStopOrder: Boolean
        get() = "STOP".equals(orderType, ignoreCase = true)

    // Compares the stored order values with the current inputs for the selected order type
    fun hasOrderChanged(): Boolean {
        // Matching here is case-sensitive, unlike the isXxxOrder getters, so a lowercase orderType
        // falls through to else. MARKET and unknown types always count as changed.
        return when (orderType) {
            "LIMIT" -> {
                limitPrice != parseRupiahInput() || previousStopLoss != getStopLossInput() ||
                        previousTakeProfit != getLimitPriceInput()
            }

            "STOP" -> {
                stopPrice != parseRupiahInput() || previousStopLoss != getStopLossInput() ||
                        previousTakeProfit != getLimitPriceInput()
            }

            "STOP_LIMIT" -> {
                // For STOP_LIMIT the limit price is compared with getInputAmount, and the stop
                // price with the rupiah input.
                limitPrice != getInputAmount() || stopPrice != parseRupiahInput() ||
                        previousStopLoss != getStopLossInput() || previousTakeProfit != getLimitPriceInput()
            }

            else -> true
        }
    }

    override fun onLabelClick(key: String?, value: String?) {
        if (!isAdded) {
            return
        }
        val dialog = BaseSingleButtonBottomSheetDialog(
            activity, key,
            value,
            getString(R.string.understood)
        )

        dialog.findViewById<AppCompatTextView>(R.id.desc_tv)?.setHtmlText(value)
        dialog.show()
    }

    val isTaxationFeeEnabled: Boolean
        get() {
            if (hasNoOrderTypes) {
                // Reached only after hasNoOrderTypes saw a non-null, non-empty list, which is what
                // the non-null assertion relies on.
                val types = buySellData?.cryptoOrderTypesResponse?.orderTypes!!
                for (i in types.indices) {
                    if (orderType == types[i].value) {
                        return types[i].enableTaxationFee
                    }
                }
            }
            // Defaults to enabled when there is no list or no entry whose value matches orderType
            // exactly.
            return true
        }

    fun onOrderResponse(response: CryptoBuySellResponse?) {

        hideLoading()

        // For an amend the stored orderId is sent; otherwise a null response gives the literal
        // string "null".
        sendOrderEvent(
            when {
                isAmendOrder -> "amend_confirm"
                isBuySide -> "buy_placed"
                else -> "sell_placed"
            },
            if (isAmendOrder) orderId else response?.id.toString()
        )

        bottomSheetDialog2?.takeIf { it.isShowing }?.dismiss()
        // A null response shows no toast and no redirect.
        response?.let {
            if ("FAILED".equals(it.status, ignoreCase = true)) {
                redirectWithToast(getString(R.string.failed_to_place_your_order), true)
            } else {
                redirectWithToast(getString(R.string.order_has_been_placed), false)
            }
        }
    }


    // Applies the selected percentage chip to whichever input currently has focus
    fun onQuickPercentClick(quickAmount: Int) {
        if (binding.goldAmountInput.editText.isFocused) {
            val chips = getOrderTypeChips()
            if (!chips.isNullOrEmpty()) {
                // quickAmount indexes the chip list, so it must be within range.
                val percent = chips[quickAmount]
                binding.goldAmountInput.apply {
                    // Buy side: percent of buying power cut to whole units, e.g. 25% of 1,000,550
                    // gives 250,137.5 and then 250137. Sell side: balance share rounded down to
                    // precision, e.g. 50% of 0.12345 at precision 4 gives 0.0617.
                    editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            if (isBuySide) {
                                (percent / 100.0 * getBuyingPower()).toLong().toString()
                            } else {
                                NumberFormatHelper.formatWithRounding(
                                    getAccountBalance() * (percent / 100.0), precision, BigDecimal.ROUND_DOWN
                                )
                            }
                        )
                    )
                    updateSummary()
                    // Only the buy side moves the caret to the end of the new text.
                    if (isBuySide)editText.setSelection(editText.text.length)
                }
            }
        } else if (binding.quantityInput.editText.isFocused) {
            getLimitPriceChips()?.let {
                if (it.isNotEmpty()) {
                    val percent = it[quickAmount]
                    // Offsets the side's current price by the chip percent, e.g. buyPrice 100,000
                    // with chip 5 gives 105,000, then formatted to pricePrecision.
                    binding.quantityInput.editText.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithPrecision(
                                (if (isBuySide) buyPrice else sellPrice) + ((percent.toDouble() / 100) * if (isBuySide) buyPrice else sellPrice),
                                pricePrecision
                            )
                        )
                    )
                    updateSummary()
                }
            }
        } else if (binding.searchInput.editText.isFocused || binding.feeInput.editText.isFocused) {
            getTakeProfitChipList()?.let {
                if (it.isNotEmpty()) {
                    val percent = it[quickAmount]
                    // Focus on either searchInput or feeInput always writes the take-profit
                    // percent into searchInput, to two decimals.
                    binding.searchInput.apply {
                        requestFocus()
                        editText.setText(
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    percent.toDouble(),
                                    2
                                )
                            )
                        )
                    }
                }
            }
        } else if (binding.noteInput.editText.isFocused || binding.weightInput.editText.isFocused) {
            getStopLossChipList()?.let {
                if (it.isNotEmpty()) {
                    val percent = it[quickAmount]
                    // Focus on either noteInput or weightInput writes into noteInput, and the chip
                    // is negated, so chip 10 becomes -10.00.
                    binding.noteInput.apply {
                        requestFocus()
                        editText.setText(
                            NumberFormatHelper.formatAmountForLocale(
                                NumberFormatHelper.formatWithPrecision(
                                    -percent.toDouble(),
                                    2
                                )
                            )
                        )
                    }
                }
            }
        }
    }

}
