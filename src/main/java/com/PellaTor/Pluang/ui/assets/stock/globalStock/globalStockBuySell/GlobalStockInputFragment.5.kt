package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.view.View
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockOnboardingPagesHelper
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.parseLocalizedDouble
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick, NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    private var _binding: FragmentStockInputBinding? = null
    /**
     * Throws NullPointerException whenever _binding is null, so read it only while _binding holds
     * a binding.
     */
    private val binding get() = _binding!!
    var viewModel: NewGlobalStockBuySellViewModel? = null

    // Core state
    var stockSymbol: String? = null
    var currencyCode: String? = null
    var orderType: String = "MARKET"
    var isSubmitting: Boolean = false
    var isStopLossSet: Boolean = false
    var selectedOrderType: OrderTypesModel? = null
    var isSecondCheckBoxEnabled: Boolean = false
    var buySellData: GlobalBuySellDataResponse? = null
    var detailMode: Boolean = false

    // Fractional state
    var hasPendingAmend: Boolean = false
    var isAmendmentPending: Boolean = false
    var intradayTncAccepted: Boolean = false
    var amendOrderId: String? = null
    var limitPrice: Double = 0.0
    var amendQuantity: Double = 0.0
    var formCleared: Boolean = false

    // Text watchers
    var quantityTextWatcher: UserInputTextWatcher? = null
    var amountWatcher: UserInputTextWatcher? = null
    var limitPriceWatcher: UserInputTextWatcher? = null
    var amountTextWatcher: UserInputTextWatcher? = null
    var amountTextWatcher2: UserInputTextWatcher? = null
    var entryPriceWatcher: UserInputTextWatcher? = null
    var exitPriceWatcher: UserInputTextWatcher? = null

    val onboardingPagesHelper: GlobalStockOnboardingPagesHelper by lazy {
        GlobalStockOnboardingPagesHelper(this)
    }

    /**
     * Regular hours are set first, so they remain when there is no selected order type or no
     * option marked default.
     */
    fun setDefaultTradingHours() {
        viewModel?.tradingHours = GssTradingHours.REGULAR_HOURS
        selectedOrderType?.tradingHoursOptions?.firstOrNull { it.isDefault }?.let { option ->
            // A default of extended or pre-market hours both select extended hours
            viewModel?.tradingHours = when (option.value) {
                GssTradingHours.INCLUDE_EXTENDED_HOURS.name,
                GssTradingHours.INCLUDE_PRE_MARKET.name -> GssTradingHours.INCLUDE_EXTENDED_HOURS
                else -> GssTradingHours.REGULAR_HOURS
            }
        }
    }

    /**
     * true detaches the watchers from weightInput and noteInput; false detaches them from
     * totalInput and referenceInput.
     */
    fun removeInputWatchers(clear: Boolean) {
        if (clear) {
            binding.weightInput.getEditText().removeTextChangedListener(entryPriceWatcher)
            binding.noteInput.getEditText().removeTextChangedListener(amountTextWatcher)
        } else {
            binding.totalInput.getEditText().removeTextChangedListener(exitPriceWatcher)
            binding.referenceInput.getEditText().removeTextChangedListener(amountTextWatcher2)
        }
    }

    /**
     * Any other value, including a null selectedOrderType, yields "Stop Limit".
     */
    fun getOrderTypeLabel(): String {
        return when (selectedOrderType?.value) {
            "MARKET" -> "Market"
            "STOP" -> "Stop"
            "LIMIT" -> "Limit"
            else -> "Stop Limit"
        }
    }

    /**
     * true resets noteInput and weightInput; false resets referenceInput and totalInput. Text is
     * emptied, hints restored and the percent label hidden.
     */
    fun clearSideInputs(fromSellSide: Boolean) {
        if (fromSellSide) {
            binding.noteInput.getEditText().setText("")
            binding.noteInput.getEditText().setHint(getString(R.string.percentage_format, "0"))
            binding.noteInput.getTvPercent().hideView()
            binding.weightInput.getEditText().setText("")
            binding.weightInput.getEditText().setHint(getString(R.string.input_price))
        } else {
            binding.referenceInput.getEditText().setText("")
            binding.referenceInput.getEditText().setHint(getString(R.string.percentage_format, "0"))
            binding.referenceInput.getTvPercent().hideView()
            binding.totalInput.getEditText().setText("")
            binding.totalInput.getEditText().setHint(getString(R.string.input_price))
        }
    }

    fun resetForm() {
        // Restores the order inputs and option views to their initial state.
        binding.weightInput.getEditText().isFocusable = true
        binding.totalInput.isFocusable = true
        binding.totalInput.isFocusableInTouchMode = true
        binding.noteInput.getEditText().isFocusable = true
        binding.noteInput.getEditText().isFocusableInTouchMode = true
        binding.referenceInput.getEditText().isFocusable = true
        binding.referenceInput.getEditText().isFocusableInTouchMode = true
        // Watchers are detached before the fields are cleared below, so the setText("") calls do
        // not trigger their recalculation logic.
        removeInputWatchers(true)
        removeInputWatchers(false)
        binding.etLimitPrice.getEditText().removeTextChangedListener(limitPriceWatcher)
        binding.etStopPrice.getEditText().removeTextChangedListener(quantityTextWatcher)
        binding.priceInput.getEditText().removeTextChangedListener(amountWatcher)
        binding.etLimitPrice.getEditText().setText("")
        binding.etStopPrice.getEditText().setText("")
        binding.priceInput.getEditText().setText("")
        binding.priceInput.setMinusEnabled(false)
        binding.timeText.setText(getString(R.string.zero_dollars))
        binding.tvEstimatedStrikeValue.setText(getString(R.string.zero_dollars))
        // With the listeners removed, any later programmatic check change does not run the old
        // handlers until new listeners are attached.
        binding.firstCheckBox.setOnCheckedChangeListener(null)
        binding.secondCheckBox.setOnCheckedChangeListener(null)
        binding.weightInput.getEditText().setText("")
        binding.noteInput.getEditText().setText("")
        binding.noteInput.getEditText().setHint(getString(R.string.percentage_format, "0"))
        binding.noteInput.getTvPercent().hideView()
        binding.totalInput.getEditText().setText("")
        binding.referenceInput.getEditText().setText("")
        binding.tvEstShares.setText("")
        binding.symbolText.setText(getString(R.string.quantity))
        binding.referenceInput.getEditText().setHint(getString(R.string.percentage_format, "0"))
        binding.referenceInput.getTvPercent().hideView()
        setVisibilityOnViews(
            View.GONE,
            binding.tvStopPrice,
            binding.etStopPrice,
            binding.tvLimitPriceText,
            binding.etLimitPrice,
            binding.frameEtStopLoss,
            binding.frameEtTakeProfit,
            binding.tvTradingHours,
            binding.tvTradingHoursValue,
            binding.tvTimeInForce,
            binding.tvTimeInForceValue,
            binding.tvTimeInForceValue.ivInfo,
            binding.tvSubOrderType,
            binding.ivSwitch,
            binding.tvEstimatedStrikeValue
        )
        binding.tvEstShares.setInvisible()
        setVisibilityOnViews(View.VISIBLE, binding.tvMoreSettings, binding.ivSettingsArrow)
        binding.tvTimeInForceValue.showArrow()
        formCleared = true
        toggleExpandedSection()
        isStopLossSet = false
        hasPendingAmend = false
        isAmendmentPending = false
    }

    /**
     * The same values go twice: typed in the HashMap, as strings in the Firebase Bundle.
     */
    fun logSuggestedAmountClicked(percentage: Int) {
        val eventParams = HashMap<String, Any>()
        val firebaseParams = Bundle()

        eventParams["order_type"] = orderType
        eventParams["suggested_amount"] = percentage
        eventParams["transaction_type"] = if (isBuy()) "buy" else "sell"
        // A null viewModel or influencerCode is logged as the text "null".
        eventParams["influencer_code"] = viewModel?.influencerCode.toString()

        firebaseParams.putString("order_type", orderType)
        firebaseParams.putString("suggested_amount", percentage.toString())
        firebaseParams.putString(
            "transaction_type",
            if (isBuy()) "buy" else "sell"
        )
        firebaseParams.putString(
            "influencer_code",
            viewModel?.influencerCode.toString()
        )

        eventHelper.trackProductEvent(
            "suggested_amount_clicked",
            currencyCode,
            stockSymbol,
            "USSS",
            viewModel?.productSubcategory,
            eventParams,
            firebaseParams
        )
    }

    /**
     * The orderType parameter shadows the property, so the logged order type is the argument, not
     * the fragment's own orderType.
     */
    fun logAmendReviewClicked(
        lotQuantity: Double,
        estTotalAmount: Double,
        price: Double,
        orderType: String
    ) {
        val eventParams = HashMap<String, Any>()
        val firebaseParams = Bundle()

        eventParams["lot_quantity"] = lotQuantity
        eventParams["order_type"] = orderType
        eventParams["est_total_amount"] = estTotalAmount
        eventParams["initial_lot"] = amendQuantity
        eventParams["initial_price"] = limitPrice
        eventParams["price"] = price
        // A null amendOrderId is logged as the text "null".
        eventParams["order_id"] = amendOrderId.toString()

        // BigDecimal.toPlainString avoids scientific notation in the Firebase strings, e.g.
        // 10000000.0 is sent as "10000000" instead of "1.0E7".
        firebaseParams.putString(
            "lot_quantity",
            BigDecimal.valueOf(lotQuantity).toPlainString()
        )
        firebaseParams.putString("order_type", orderType)
        firebaseParams.putString(
            "est_total_amount",
            BigDecimal.valueOf(estTotalAmount).toPlainString()
        )
        firebaseParams.putString(
            "initial_lot",
            BigDecimal.valueOf(amendQuantity).toPlainString()
        )
        firebaseParams.putString(
            "price",
            BigDecimal.valueOf(price).toPlainString()
        )
        firebaseParams.putString(
            "initial_price",
            BigDecimal.valueOf(limitPrice).toPlainString()
        )
        firebaseParams.putString(
            "order_id",
            amendOrderId.toString()
        )

        eventHelper.trackProductEvent(
            "amend_review_clicked",
            currencyCode,
            stockSymbol,
            "USSS",
            viewModel?.productSubcategory,
            eventParams,
            firebaseParams
        )
    }

    /**
     * CFD_LEVERAGE uses leverage buying power, the intraday figure when the lot is fractional;
     * every other stock type, and a null viewModel, uses the USD wallet balance.
     */
    fun getAvailableBuyingPower(): Double {
        return when (viewModel?.stockType) {
            GssStockType.CFD_LEVERAGE -> {
                if (viewModel?.isFractionalLot == true) {
                    // Missing response data gives 0.0 instead of failing.
                    buySellData?.leverageData?.buyingPowerForIntraday ?: 0.0
                } else {
                    buySellData?.leverageData?.buyingPower ?: 0.0
                }
            }

            else -> buySellData?.accountBalanceResponse?.usdWallet?.balance ?: 0.0
        }
    }

    /**
     * A null bundle reads as false for "isStopLossClicked", so those branches take their else
     * path.
     */
    override fun onActionWithBundle(bundle: Bundle?, id: String) {
        when (id) {
            "id_click_cancel_instant_conversion" -> {
                detailMode = false
            }

            "id_click_insufficient_wallet" -> {
                // Finishing the activity after opening the wallet tab keeps back navigation from
                // returning to this input screen.
                startActivity(HomeActivity.newIntent(activity, R.id.menu_wallet))
                activity?.finish()
            }

            "id_click_fractional_continue" -> {
                // toInt() drops the fraction, so an entered 2.7 becomes "2" before the time in
                // force switches to GOOD_TILL_CANCEL.
                binding.priceInput.getEditText()
                    .setText(getFractionalLotQuantity().toInt().toString())
                if (bundle?.getBoolean("isStopLossClicked") == true) {
                    toggleQuantityFocus()
                } else {
                    togglePriceFocus()
                }
                onTimeInForceChanged("GOOD_TILL_CANCEL")
            }

            "id_click_fractional_cancel" -> {
                // When isStopLossClicked is true, the first checkbox is unchecked and isSubmitting
                // cleared; otherwise the second checkbox and its flag are reset.
                if (bundle?.getBoolean("isStopLossClicked") == true) {
                    isSubmitting = false
                    binding.firstCheckBox.isChecked = false
                } else {
                    isSecondCheckBoxEnabled = false
                    binding.secondCheckBox.isChecked = false
                }

            }

            "id_click_decimal_fractional_continue" -> {
                // Each checkbox is unchecked only if its pending flag is set; the time in force
                // then becomes GOOD_TILL_MARKET_CLOSE either way.
                if (hasPendingAmend) binding.firstCheckBox.isChecked = false
                if (isAmendmentPending) binding.secondCheckBox.isChecked = false
                onTimeInForceChanged("GOOD_TILL_MARKET_CLOSE")
            }

            "id_conversion_proceed" -> onPrimaryActionClick()

            "id_click_understood_intraday_tnc" -> {
                // The flag is set first, so it is already true when onPrimaryActionClick runs.
                intradayTncAccepted = true
                onPrimaryActionClick()
            }


        }

    }

    fun getFractionalLotQuantity(): Double {
        return parseLocalizedDouble(binding.priceInput.getEditText().text.toString())
    }

    fun getLotQuantity(): Double {
        return parseLocalizedDouble(binding.priceInput.getEditText().text.toString())
    }

    fun getWeightInputValue(): Double {
        return parseLocalizedDouble(binding.weightInput.getEditText().text.toString())
    }

    /**
     * Missing wallet parts count as 0, e.g. cash 100, voucher 20 and no free balance give 120.
     */
    fun getTotalWalletBalance(): Long {
        val cashBalance = buySellData?.accountBalanceResponse?.bappebtiWallet?.cashBalance ?: 0L
        val voucherBalance = buySellData?.accountBalanceResponse?.bappebtiWallet?.voucherBalance ?: 0L
        val freeBalance = buySellData?.accountBalanceResponse?.bappebtiWallet?.freeBalance ?: 0L
        return cashBalance + voucherBalance + freeBalance
    }

}
