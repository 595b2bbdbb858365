package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.graphics.Paint
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import app.stock.listeners2.GlobalStockChipClickListener
import app.stock.listeners2.PlusMinusClickListener
import app.stock.listeners2.StockInputClickListener
import app.stock.listeners2.StockInputFocusListener
import app.stock.listeners2.StockInputObserver
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.formatBigDecimal
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setStrikeThrough
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.uiUtils.UiComponents.CustomPlusMinusEditText
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.model.wallet.transactionHistory.GssDisplayValuesForAmend
import com.pellator.domain.model.wallet.usd.ForexFeesDetails
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal
import kotlin.math.abs

@Instrumented
@Suppress("TooManyFunctions")
class GlobalStockInputFragment : BaseAndroidFragment(), GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick, NewGlobalStockBuySellConfirmationAdapter.OnItemClick, GlobalStockBuySellDialogHelper.DialogListener {

    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var formCleared: Boolean = false
    var isInfoDialogShowing: Boolean = false

    var binding: FragmentStockInputBinding? = null
    var stockSymbol: String? = null
    var currencyCode: String? = null
    /**
     * With the default MARKET type, initQuantityTextWatcher always uses decimalPlaces.
     */
    var orderType: String = "MARKET"
    var timeInForce: String? = null

    var quantity: Double = 0.0
    var selectedOrderType: OrderTypesModel? = null
    var amendableFields: GssAmendableFields? = null
    var amendDisplayValues: GssDisplayValuesForAmend? = null
    var isStopLossEnabled: Boolean = false
    var amendOrderId: String? = null
    /**
     * Fixed precision for USD prices and balances, separate from the quantity precision in
     * decimalPlaces.
     */
    val decimalPlaces2: Int = 2

    var decimalPlaces: Int = 0

    var viewModel: NewGlobalStockBuySellViewModel? = null
    var defaultTimeInForceDisplayValue: String? = null

    var isAmendMode2: Boolean = false
    val lowerLimit = 0.0
    var amendQuantity: Double = 0.0
    var amount: Double = 0.0
    var amendStopPrice: Double = 0.0
    var hasPendingAmend: Boolean = false
    var isAmendmentPending: Boolean = false
    var forexFeesDetails: ForexFeesDetails? = null
    var lastPrice: Double = 0.0
    val lazyDelegate: Lazy<Any?> = lazy { null }

    var buyLeverageRate: Double = 0.0

    var amountWatcher: UserInputTextWatcher? = null
    var amountTextWatcher3: UserInputTextWatcher? = null

    fun handleEditTextClick() {
        val binding = binding!!
        val stopPriceInput = binding.stopPriceInput
        stopPriceInput.editText.setText(amendStopPrice.toString().formatDecimalString())
        val isStopPriceAmendable = amendableFields?.stopPrice.toBooleanOrFalse()
        val isStopPriceAmendableForClick = amendableFields?.stopPrice.toBooleanOrFalse()
        // In amend mode a stop price that cannot be amended gets its own click handling
        stopPriceInput.setEditable(
            if (isAmendMode2 && !isStopPriceAmendableForClick) { { } } else null,
            isStopPriceAmendable
        )
    }

    override fun onActionClick(id: String) {
        // Only the two info-dismiss actions clear the dialog flag and carry on with the primary
        // action. Other ids are ignored.
        if (id == "id_dismiss_leverage_info" || id == "id_dismiss_intraday_info") {
            isInfoDialogShowing = false
            onPrimaryActionClick()
        }
    }

    fun setupPriceInput() {
        val binding = binding!!

        // Caps the raw text at 13 characters, grouping separators included, since the watcher
        // below adds grouping.
        val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(13))
        this.binding!!.priceInput.editText.filters = inputFilters

        // Prices always use 2 decimal places, whatever decimalPlaces is set to.
        amountTextWatcher3 = UserInputTextWatcher(
            binding.priceInput.editText,
            decimalPlaces2,
            useGrouping = true,
        )

        binding.priceInput.editText.addTextChangedListener(amountTextWatcher3)
        amountTextWatcher3?.textLiveData?.observe(viewLifecycleOwner, StockInputObserver(this, binding, 1))

        binding.keyboardLayout.attachKeyboard(binding.priceInput.editText, 6)

        binding.priceInput.editText.onFocusChangeListener = StockInputFocusListener(this, binding, 3)
    }

    fun initQuantityTextWatcher() {
        val binding = binding!!

        // Remove previous watchers to avoid duplicates
        binding.priceInput.editText.removeTextChangedListener(amountWatcher)
        // Both watchers sit on the same price field, so each is removed before a new one is added;
        // otherwise the old formatting and observers would keep running on every keystroke.
        binding.priceInput.editText.removeTextChangedListener(amountTextWatcher3)
        clearEditTextFocus(this.binding!!.priceInput.editText)

        // PALN limit orders allow decimals only for good-till-market-close orders without stop loss or take profit
        val isLimitOrder = orderType == "LIMIT"
        val isOrderType = isLimitOrder && viewModel?.stockType == GssStockType.PALN
        val isQuantityEmpty = !hasPendingAmend && !isAmendmentPending && timeInForce == "GOOD_TILL_MARKET_CLOSE"
        // Example: a PALN LIMIT order with any time in force other than GOOD_TILL_MARKET_CLOSE, or
        // with a pending amend flag set, gets 0 places and accepts whole units only. Every other
        // order type or stock type keeps decimalPlaces.
        val limitPlaces = if (isOrderType) {
            if (isQuantityEmpty) decimalPlaces else 0
        } else {
            decimalPlaces
        }

        // This watcher replaces the two-decimal price watcher and calls updateUsdBalance on each
        // change, so the balance line follows the typed quantity.
        amountWatcher = UserInputTextWatcher(
            binding.priceInput.editText,
            limitPlaces,
            { updateUsdBalance() },
            useGrouping = true,
        )
        binding.priceInput.editText.addTextChangedListener(amountWatcher)
        amountWatcher?.textLiveData?.observe(viewLifecycleOwner, StockInputObserver(this, binding, 0))

        binding.keyboardLayout.attachKeyboard(binding.priceInput.editText, 4)
        binding.priceInput.editText.onFocusChangeListener = StockInputFocusListener(this, binding, 2)
    }

    fun updateTimeInForceDropDown() {
        val binding = binding!!
        val dropDown = binding.tvTimeInForceValue

        // An amended order shows its existing time in force and cannot change it.
        if (isAmendMode2) {
            dropDown.tvDropDown.text = amendDisplayValues?.timeInForce
            dropDown.disable()
        } else {
            val displayValue = defaultTimeInForceDisplayValue
            dropDown.tvDropDown.text = displayValue.orEmpty()
        }

        when (viewModel?.tradingHours?.name) {

            // With extended hours the arrow is hidden, so the value reads as fixed.
            GssTradingHours.INCLUDE_EXTENDED_HOURS.name -> {
                dropDown.hideArrow()
            }

            else -> {
                val isFractionalLot =
                    viewModel?.isFractionalLot == true

                // Fractional lots get a 22dp end margin instead of the arrow. The arrow is not
                // shown in this branch.
                if (isFractionalLot) {
                    val layoutParams =
                        dropDown.layoutParams as? ViewGroup.MarginLayoutParams

                    layoutParams?.marginEnd =
                        dpToPxApp(22f)
                    dropDown.layoutParams =
                        layoutParams
                } else {
                    dropDown.showArrow()
                }
            }
        }
    }

    fun setupOrderInputs() {

        val binding = binding!!
        val isBuy = isBuy()

        if (isBuy) {
            setupStopFields()
            val isPriceZero = getPriceValue() == 0.0
            val noteLayout = binding.noteInput
            val weightLayout = binding.weightInput

            if (isPriceZero) {
                weightLayout.editText.hint = getString(com.PellaTor.R.string.input_price)
                noteLayout.editText.hint =
                    getString(com.PellaTor.R.string.percentage_format, "0")
            }

            val isStopPriceZero = getStopPriceValue() == 0.0
            val referenceLayout = binding.referenceInput
            val totalLayout = binding.totalInput

            if (isStopPriceZero) {
                totalLayout.editText.hint = getString(com.PellaTor.R.string.input_price)
                referenceLayout.editText.hint =
                    getString(com.PellaTor.R.string.percentage_format, "0")
            }

            binding.firstCheckBox.isChecked = hasPendingAmend.toBooleanOrFalse()
            binding.secondCheckBox.isChecked = isAmendmentPending.toBooleanOrFalse()

            if (hasPendingAmend.not()) {
                toggleEditTextFocus(weightLayout.editText)
                toggleEditTextFocus(noteLayout.editText)
            }

            if (isAmendmentPending.not()) {
                toggleEditTextFocus(totalLayout.editText)
                toggleEditTextFocus(referenceLayout.editText)
            }

            initSlTpTextWatchers(true)
            initSlTpTextWatchers(false)

            // In amend mode a non-zero amount or quantity is written back into its field after the
            // watchers exist, so the text goes through the same formatting as typed input.
            if (isAmendMode2 && amount != 0.0) {
                togglePriceFocus()
                binding.secondCheckBox.isChecked = isAmendmentPending.toBooleanOrFalse()
                totalLayout.requestFocus()
                totalLayout.editText.setText(amount.toString().formatDecimalString())
            }
            if (isAmendMode2 && quantity != 0.0) {
                toggleQuantityFocus()
                binding.firstCheckBox.isChecked = hasPendingAmend.toBooleanOrFalse()
                weightLayout.requestFocus()
                weightLayout.editText.setText(quantity.toString().formatDecimalString())
            }

            with(binding) {
                // The listeners are attached after the checked states are set, so restoring those
                // states on first setup does not fire them.
                firstCheckBox.setOnCheckedChangeListener(CheckChangeListener(this@GlobalStockInputFragment, 0))
                secondCheckBox.setOnCheckedChangeListener(CheckChangeListener(this@GlobalStockInputFragment, 1))
            }

            weightLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 1)
            )

            weightLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 2)
            )

            noteLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 3)
            )

            noteLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 4)
            )

            totalLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 5)
            )

            totalLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 6)
            )

            referenceLayout.editText.setOnClickListener(
                StockInputClickListener(this, binding, 7)
            )

            referenceLayout.editTextFrame.setOnClickListener(
                StockInputClickListener(this, binding, 8)
            )
        }


        if (formCleared) {

            // In amend mode the stop fields are hidden unless both stop loss and take profit can
            // be amended. Outside amend mode they are hidden only for sell orders.
            val shouldHideStopFields =
                when {
                    isAmendMode2 && (amendableFields?.stopLoss != true ||
                            amendableFields?.takeProfit != true) -> {
                        true
                    }

                    else -> {
                        !isBuy()
                    }
                }

            if (shouldHideStopFields) {
                setStopFieldsVisibility(View.GONE)
            }

            updateTradingHoursView()
            setupTimeInForce()
        } else {
            setStopFieldsVisibility(View.GONE)

            setVisibilityOnViews(
                View.GONE,
                binding.tvTimeInForce,
                binding.tvTimeInForceValue,
                binding.tvTradingHours,
                binding.tvTradingHoursValue,
            )
        }
    }

    fun updateUsdBalance() {
        // A zero lot quantity hides the struck-through estimate and shows a balance of 0.00.
        if (getLotQuantity() != 0.0) {
            binding!!.timeText.text = getString(
                com.PellaTor.R.string.usd_balance_format,
                getLotQuantity().formatWithDecimals(decimalPlaces2).formatDecimalString()
            )
        } else {
            binding!!.tvEstimatedStrikeValue.hideView()
            binding!!.timeText.text = getString(com.PellaTor.R.string.usd_balance_format, "0.00".formatDecimalString())

        }
    }

    fun CustomPlusMinusEditText.setupPlusMinus() {
        // Index 0 is bound to the plus button and 1 to the minus button of the same input.
        ivPlus.setOnClickListener(PlusMinusClickListener(this@GlobalStockInputFragment, this, 0))
        ivMinus.setOnClickListener(PlusMinusClickListener(this@GlobalStockInputFragment, this, 1))
    }

    fun setEstimatedUsd(value: Double, isKey: Boolean) {
        val binding = binding!!
        // The key variant strikes through the estimate line. The other variant writes the same
        // value to both the approximate fee line and the balance line.
        if (isKey) {
            binding.apply {
                tvEstimatedStrikeValue.paintFlags = tvEstimatedStrikeValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                tvEstimatedStrikeValue.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    BigDecimal.valueOf(value).formatBigDecimal()
                )
            }
        } else {
            binding.apply {
                feeText.text = String.format(
                    getString(com.PellaTor.R.string.approx_usd_balance_format),
                    BigDecimal.valueOf(value).formatBigDecimal()
                )
                timeText.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    BigDecimal.valueOf(value).formatBigDecimal()
                )
            }
        }
    }

    override fun onInfoItemClick(position: Int) {
        // Any missing piece (no selected type, no type at this position, no onboarding map) skips
        // the dialog silently.
        val onboardingType = selectedOrderType?.value ?: return
        val helper = getOnboardingPagesHelper()
        val orderTypeValue = orderTypesResponse?.orderTypes?.get(position)?.value ?: return
        val pagesMap = orderTypesResponse?.onboardingPagesByOrderType ?: return

        helper.showOrderTypeOnboardingDialogForSelectedOrderType(
            skipSourceTracking = false,
            trackAsIntradayOnboarding = true,
            onboardingType = onboardingType,
            selectedOrderType = orderTypeValue,
            onboardingPagesForOrderType = pagesMap,
            onConfirmAction = {
                val currencyCode = currencyCode
                val stockSymbol = stockSymbol
                if (currencyCode != null && stockSymbol != null) {
                    // Tracking only runs when both currency code and symbol are known.
                    trackOnboardingSource(currencyCode, stockSymbol, getOrderTypeLabel())
                }
            },
            onRejectAction = { },
            onLearnMoreAction = { },
            enablePrimarySelection = true,
        )
    }

    fun setEstimatedUsdText(value: String, isKey: Boolean) {
        val binding = binding!!
        if (isKey) {
            binding.apply {
                tvEstimatedStrikeValue.setStrikeThrough()
                tvEstimatedStrikeValue.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    value.formatDecimalString()
                )
            }
        } else {
            binding.apply {
                feeText.text = String.format(
                    getString(com.PellaTor.R.string.approx_usd_balance_format),
                    value.formatDecimalString()
                )
                timeText.text = String.format(
                    getString(com.PellaTor.R.string.usd_balance_format),
                    value.formatDecimalString()
                )
            }
        }
    }

    fun updateChipButtons(isSL: Boolean) {
        val binding = binding!!
        val chips = orderTypesResponse?.orderTypes
            ?.firstOrNull { it.value == orderType }
            ?.let { if (isSL) it.stopLossChips else it.takeProfitChips }
            ?: return

        // Fewer than four chips leaves the chip views as they are, because each of the four views
        // below needs its own chip.
        if (chips.size < 4) return

        listOf(binding.subtitleText, binding.amountText, binding.priceText, binding.titleText).forEachIndexed { index, view ->
            val percent = GlobalStockHelper.formatUnits(chips.getOrNull(index)).toInt()
            // Zero and positive values get an explicit sign, for example 5 -> "+5" and 0 -> "+0",
            // while -3 stays "-3".
            view.text = getString(
                com.PellaTor.R.string.percentage_format,
                if (percent < 0) "-${abs(percent)}" else "+${abs(percent)}"
            )
            view.setOnClickListener(GlobalStockChipClickListener(this@GlobalStockInputFragment, chips, index, isSL))
        }
    }

}
