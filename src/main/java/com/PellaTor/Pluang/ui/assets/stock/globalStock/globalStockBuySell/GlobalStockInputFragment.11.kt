package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.PellaTor.R
import com.PellaTor.databinding.FragmentStockInputBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.GlobalStocksOrderTypeAdapter
import com.pellator.Pluang.ui.assets.stock.globalStock.adapter.NewGlobalStockBuySellConfirmationAdapter
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.formatDecimalString
import com.pellator.Pluang.utils.formatWithDecimals
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.loadImage
import com.pellator.Pluang.utils.safeDivide
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.uiUtils.NumberKeyboardLayout
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.InputPricePrecision
import com.pellator.domain.model.wallet.transactionHistory.GssAmendableFields
import com.pellator.domain.model.wallet.transactionHistory.GssDisplayValuesForAmend
import com.pellator.domain.utils.GssStockType
import com.newrelic.agent.android.instrumentation.Instrumented
import app.stock.listeners2.StockInputFocusListener
import app.stock.listeners2.StockInputObserver

/**
 * Input screen for buying, selling or amending a global stock order. Its state lives in mutable
 * fields, and refreshOrderUi applies that state to the views.
 */
@Instrumented
class GlobalStockInputFragment : BaseAndroidFragment(),
    GuideListener,
    GlobalStocksOrderTypeAdapter.OnItemClick,
    NewGlobalStockBuySellConfirmationAdapter.OnItemClick,
    GlobalStockBuySellDialogHelper.DialogListener {

    var binding: FragmentStockInputBinding? = null
    var stockSymbol: String? = null
    var availableBalance: Double = 0.0
    var viewModel: NewGlobalStockBuySellViewModel? = null
    var buySellData: GlobalBuySellDataResponse? = null
    var buyPrice: Double = 0.0
    var sellPrice: Double = 0.0
    var initialQuantity: Double = 0.0
    var lastPrice: Double = 0.0
    var currencyCode: String? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var amountM: Double = 0.0
    var forexSellPrice: Long = 0L
    var baseBalance: Double = 0.0
    var leverage: Double = 0.0
    /**
     * Compared against MARKET, STOP, LIMIT and STOP_LIMIT to decide which price inputs appear.
     */
    var orderType: String = "MARKET"
    var minBuyAmount: Double = 0.0
    var pricePrecision: InputPricePrecision? = null
    var defaultDecimalsV: Int = 0
    var defaultDecimalsW: Int = 0
    var fillMode: String? = null
    var lastBuyPrice: Double = 0.0
    var lastSellPrice: Double = 0.0
    var stockDescription: GlobalStockDescriptionResponse? = null
    var buyingPower2: Double = 0.0
    var amendQuantity: Double = 0.0
    var amendStopPrice: Double = 0.0
    var amendSharesOffset: Double = 0.0
    var limitPrice: Double = 0.0
    var hasPendingAmend: Boolean = false
    var isAmendmentPending: Boolean = false
    var defaultValueL: Double = 0.0
    var decimalPlaces: Int = 0
    var decimalPlacesQ: Int = 0
    var amountTextWatcher: UserInputTextWatcher? = null
    var quantityTextWatcher: UserInputTextWatcher? = null
    var limitPriceWatcher: UserInputTextWatcher? = null
    var amendableFields: GssAmendableFields? = null
    var amendDisplayValues: GssDisplayValuesForAmend? = null
    /**
     * When true, the inputs are prefilled from the amend fields and the quantity and order type
     * are locked.
     */
    var isAmendMode2: Boolean = false
    var amendOrderId: String? = null
    var isSubmitting: Boolean = false
    var isOblaLix: Boolean = false
    var conversionRate: Double = 0.0
    /**
     * Throws when binding is null, so the UI methods using it must only run while binding is set.
     */
    private val binding2 get() = binding!!

    /**
     * Refreshes the order screen from the latest buy and sell data: the balances and estimates, the
     * pluang-plus banner and call-to-action, the price and quantity inputs with their text watchers,
     * the leverage selection and the labels and hints for each order type.
     */
    fun refreshOrderUi() {
        // Falls back to 0 when the forex sell price is missing.
        forexSellPrice = buySellData?.accountBalanceResponse?.forexPrice?.sellPrice ?: 0L
        // The withdrawable balance is used as buying power for cash orders without leverage.
        buyingPower2 = buySellData?.leverageData?.withdrawableBalance ?: 0.0
        val buyingPower = if (viewModel != null) {
            if (isCfdLeverage()) {
                if (viewModel?.isFractionalLot == true) {
                    buySellData?.leverageData?.buyingPowerForIntraday
                } else {
                    buySellData?.leverageData?.buyingPower
                }
            } else {
                // Without CFD leverage the standard wallet balance applies
                buySellData?.accountBalanceResponse?.usdWallet?.balance
            }
        } else null
        val totalWalletBalance = if (viewModel != null) {
            getTotalWalletBalance()
        } else null
        val estBalance = if (viewModel != null) {
            if (viewModel?.isFractionalLot == true) {
                buySellData?.leverageData?.buyingPowerForIntraday
            } else {
                buySellData?.leverageData?.buyingPower
            }
        } else null
        // Falls back to 0.0 when the USD wallet balance is missing.
        conversionRate = buySellData?.accountBalanceResponse?.usdWallet?.balance ?: 0.0
        // CFD Leverage Logic
        val availableBuyingPower = if (isCfdLeverage()) {
            // Intraday vs non-intraday buying power
            if (viewModel?.isFractionalLot == true) {
                buySellData?.leverageData?.buyingPowerForIntraday ?: 0.0
            } else {
                buySellData?.leverageData?.buyingPower ?: 0.0
            }
        } else {
            // Standard CASH Logic (Non-Leveraged)
            buyingPower2
        }
        // Leverage stays 1.0 unless CFD leverage applies, so for cash orders the balance terms
        // above are not scaled.
        val currentLeverage = if (isCfdLeverage()) {
            viewModel?.leverage ?: 1.0
        } else {
            1.0
        }

        // Converts the total wallet balance with the forex sell price, then scales it by leverage.
        // Example: 1,500,000 / 15,000 * 2 = 200.0.
        val usdBalancePart =
            NumberFormatHelper.roundToTwoDecimals(getTotalWalletBalance().toDouble() / forexSellPrice * currentLeverage, -1)

        // conversionRate holds the USD wallet balance (set above), not a rate. Example: leverage
        // 1, conversionRate 50, usdBalancePart 200 and availableBuyingPower 30 give baseBalance
        // 280.
        baseBalance = NumberFormatHelper.roundToTwoDecimals(currentLeverage * conversionRate, -1) +
            usdBalancePart + availableBuyingPower
        binding2.header.tvSubtitle.hideView()

        // Estimated shares stay hidden while amending.
        if (!isAmendMode2) {
            binding2.tvEstShares.showView()
        }

        clearAllFocus()
        updateInputViews()
        val joinIcon = binding2.ivJoinOblaLix
        val joinText = binding2.tvJoinOblaLix
        // Pluang-plus members see their level icon if one is set. Non-members see the join prompt
        // only when the order types response carries one, and otherwise both join views are
        // hidden.
        if (isOblaLix) {
            if (stockDescription?.oblaLixLevelIcon.isNullOrEmpty()) {
                binding2.ivOblaLixLogo.hideView()
            } else {
                binding2.ivOblaLixLogo.showView()
                binding2.ivOblaLixLogo.loadImage(
                    imageUrl = stockDescription?.oblaLixLevelIcon,
                    placeholder = R.color.graycc,
                )
            }
        } else {
            val joinCta = orderTypesResponse?.joinOblaLixCta
            if (joinCta != null) {
                setVisibilityOnViews(View.VISIBLE, joinText, joinIcon)
                joinIcon.loadImage(
                    imageUrl = orderTypesResponse?.joinOblaLixCta?.image,
                    placeholder = R.color.graycc
                )
                joinText.text = orderTypesResponse?.joinOblaLixCta?.text
                joinText.setOnClickListener(GlobalStockActionClickListener(this, 13))
                joinIcon.setOnClickListener(GlobalStockActionClickListener(this, 14))
            } else {
                setVisibilityOnViews(View.GONE, joinText, joinIcon)
            }
        }
        updateBuyingPowerViews()
        val quantityLayout = binding2.etQuantityInput
        // In amend mode the quantity is fixed from amendQuantity, the input and the order-type
        // dropdown are disabled, and confirm is enabled at once because the values are already
        // filled.
        if (isAmendMode2) {
            binding2.etQuantityInput.apply {
                editText.setText(formatDecimalString(formatWithDecimals(amendQuantity, decimalPlaces)))
                setEnabledState(null, false)
                configureEditText(editText)
            }
            // Market amendments take the estimated-values path. Every other amendment recalculates
            // the estimate.
            if (isAmendMode2 && isMarketOrder()) {
                updateEstimatedValues()
            } else {
                recalculateEstimate()
            }
            binding2.dropDown.disable()
            enableConfirmButton()
        } else {
            disableConfirmButton()
            val formatAmount = fun(amount: Double): String =
                formatDecimalString(formatWithDecimals(amount, decimalPlaces))
            // A zero initial quantity leaves the field empty so that its hint stays visible.
            if (initialQuantity != 0.0) {
                quantityLayout.editText.setText(formatAmount(initialQuantity))
            }
        }
        setVisibilityOnViews(View.VISIBLE, quantityLayout.editText)
        // Outside amend mode the quantity input is wired unless the fill mode is FILL_BY_AMOUNT. A
        // null fillMode therefore gets the quantity input.
        if (!isAmendMode2 && fillMode != "FILL_BY_AMOUNT") {
            setupQuantityInput()
        }
        if (fillMode == "FILL_BY_AMOUNT") {
            setupPriceInput()
        }
        // A STOP_LIMIT order wires both the stop-price input here and the limit-price input below.
        if (orderType == "STOP" || orderType == "STOP_LIMIT") {
            val binding = binding2
            configureEditText(binding2.etStopPrice.editText)
            val stopPriceInput = binding.etStopPrice
            // The stop-price watcher is stored in quantityTextWatcher, replacing whatever watcher
            // that field held, and it accepts comma input with at most defaultDecimalsV decimals.
            quantityTextWatcher = UserInputTextWatcher(
                editText = stopPriceInput.editText,
                maxDecimals = defaultDecimalsV,
                debounceCallback = stopPriceCallback(this),
                isCommaSupported = true
            ).apply { precision = pricePrecision }
            stopPriceInput.editText.addTextChangedListener(quantityTextWatcher)
            quantityTextWatcher?.textLiveData?.observe(
                viewLifecycleOwner,
                StockInputObserver(this, binding, 2)
            )
            val keyboard = binding.keyboardLayout
            NumberKeyboardLayout.attachKeyboard(
                keyboard,
                stopPriceInput.editText
            )
            stopPriceInput.editText.setOnFocusChangeListener(
                StockInputFocusListener(
                    this,
                    binding,
                    4
                )
            )
        }
        if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            val binding = binding2
            configureEditText(binding2.etLimitPrice.editText)
            val limitPriceInput = binding.etLimitPrice
            limitPriceWatcher = UserInputTextWatcher(
                editText = limitPriceInput.editText,
                maxDecimals = defaultDecimalsV,
                debounceCallback = limitPriceCallback(this),
                isCommaSupported = true
            ).apply { precision = pricePrecision }
            limitPriceInput.editText.addTextChangedListener(limitPriceWatcher)
            limitPriceWatcher?.textLiveData?.observe(
                viewLifecycleOwner,
                StockInputObserver(this, binding, 5)
            )
            val keyboard = binding.keyboardLayout
            NumberKeyboardLayout.attachKeyboard(
                keyboard,
                limitPriceInput.editText
            )
            limitPriceInput.editText.setOnFocusChangeListener(
                StockInputFocusListener(
                    this,
                    binding,
                    7
                )
            )
        }
        val selection = binding2.leverageSelector
        // The leverage selector appears only for stocks that support both PALN and CFD leverage.
        // Exactly one option is highlighted, PALN when the view model's stock type is PALN.
        if (getStockType() == GssStockType.PALN_AND_CFD_LEVERAGE) {
            val colorPrimary =
                ResourcesCompat.getColor(resources, R.color.primaryColor, null)
            val colorGray = ResourcesCompat.getColor(resources, R.color.gray7E8, null)
            if (viewModel?.stockType == GssStockType.PALN) {
                selection.intradayOption.setTextColor(colorGray)
                selection.cfdOption.setTextColor(colorGray)
                selection.palnOption.setTextColor(colorPrimary)
            } else {
                // Highlight the intraday or the CFD option depending on the selected leverage option
                val configKey = viewModel?.leverageOptions
                var leverageKey = configKey?.key
                // Without a leverage key, neither the intraday nor the CFD option is highlighted,
                // and PALN stays grey.
                if (leverageKey != null) {
                    if (viewModel?.leverageOptions?.isIntraday == true) {
                        selection.intradayOption.text = leverageKey
                        selection.intradayOption.setTextColor(colorPrimary)
                        selection.cfdOption.setTextColor(colorGray)
                    } else {
                        selection.cfdOption.text = leverageKey
                        selection.cfdOption.setTextColor(colorPrimary)
                        selection.intradayOption.setTextColor(colorGray)
                    }
                }
                selection.palnOption.setTextColor(colorGray)
            }
            selection.root.showView()
            // isCalculating is reset after one use, so the leverage selection is recomputed only
            // once per pending calculation, and only for a buy outside amend mode.
            if (!isAmendMode2 && viewModel?.isCalculating == true && isBuy()) {
                updateLeverageSelection(true)
                viewModel?.isCalculating = false
            }
        }
        binding2.infoIcon.setOnClickListener(GlobalStockActionClickListener(this, 19))
        binding2.helpIcon.setOnClickListener(GlobalStockActionClickListener(this, 20))
        val quantityInput = binding2.etQuantityInput
        quantityInput.ivPlus.setOnClickListener(GlobalStockActionClickListener(this, 21))
        quantityInput.ivMinus.setOnClickListener(GlobalStockActionClickListener(this, 22))
        binding2.errorText.setOnClickListener(GlobalStockActionClickListener(this, 23))
        binding2.balanceText.setOnClickListener(GlobalStockActionClickListener(this, 24))
        // Buying shows the buying power in the labels, and selling shows the available shares.
        if (isBuy()) {
            val binding = binding2
            binding2.header.headerText.text = getString(R.string.buy_asset, stockSymbol)
            val orderTypes = getString(R.string.buying_power_leverage, getFormattedBalance())
            binding2.labelText.text = orderTypes
            binding2.hintText.text = getFormattedBalance()
        } else {
            val binding = binding2
            binding2.header.headerText.text = getString(R.string.sell_asset, stockSymbol)
            // In amend mode the offset is added to the held balance. Example: 10 shares held plus
            // an offset of 2.5 shows 12.5 shares, formatted with decimalPlacesQ decimals.
            val quantity = if (isAmendMode2) {
                val amendQuantity = amendSharesOffset
                getAccountBalance() + amendQuantity
            } else {
                getAccountBalance()
            }
            val formattedQuantity = formatDecimalString(formatWithDecimals(quantity, decimalPlacesQ))
            binding2.unitText.text = getString(R.string.shares_format,formattedQuantity)
            binding2.hintText.text = getString(R.string.shares_format,formattedQuantity)
            binding.labelText.text = getString(R.string.available_text)
            binding.availableLabelText.text = getString(R.string.available_text)
        }
        if (orderType == "MARKET" || orderType == "STOP") {
            val binding = binding2
            // The min hint uses minBuyAmount when buying and the leverage value when selling.
            val orderType1 = if (isBuy()) minBuyAmount else leverage
            binding2.etQuantityInput.editText.hint = getString(
                R.string.min_hint,
                NumberFormatHelper.formatAmountForLocale(orderType1.toString())
            )
            val estimateLabel = if (isBuy()) {
                getString(R.string.est_to_be_paid)
            } else {
                getString(R.string.est_to_be_received)
            }
            binding.rateText.text = estimateLabel
            // When isMarketOrder() is false here, the stop price field is shown and the buy price
            // group is hidden.
            if (!isMarketOrder()) {
                val binding = binding2
                val stopPriceInput = binding.etStopPrice
                setupPlusMinus(stopPriceInput)
                binding2.groupBuyPrice.hideView()
                val stopPriceLabel = binding.tvStopPrice
                val stopPriceInput2 = binding2.etStopPrice
                setVisibilityOnViews(View.VISIBLE, stopPriceLabel, stopPriceInput2)
                stopPriceLabel.text = getString(R.string.stop_price)
                // When amending with a non-zero stop price, the existing value is bound. Otherwise
                // the field shows the input-price hint.
                if (isAmendMode2 && amendStopPrice != 0.0) {
                    bindQuantityField()
                } else {
                    stopPriceInput2.editText.hint = getString(R.string.input_price)
                }
                // Outside amend mode the stop price is prefilled with amountM at defaultDecimalsW
                // decimals, replacing any text typed before this refresh.
                if (!isAmendMode2) {
                    stopPriceInput2.editText.setText(
                        formatDecimalString(
                            formatWithDecimals(
                                amountM,
                                defaultDecimalsW)
                        )
                    )
                }
            } else {
                // More settings stay visible only for a CFD-leverage buy.
                if (!isCfdLeverage()) {
                    setVisibilityOnViews(View.GONE, binding2.tvMoreSettings, binding2.ivSettingsArrow)
                } else if (!isBuy()) {
                    setVisibilityOnViews(View.GONE, binding2.tvMoreSettings, binding2.ivSettingsArrow)
                }
                if (viewModel?.stockType == GssStockType.PALN) {
                    binding.symbolText.text = getString(R.string.quantity_in)
                    binding.tvSubOrderType.showView()
                    if (fillMode == "FILL_BY_QUANTITY") {
                        binding.tvSubOrderType.text = getString(R.string.shares_text_pro)
                    } else {
                        binding2.tvSubOrderType.text = getString(R.string.usd_text)
                        binding2.tvEstShares.showView()
                        // The min hint for amount-based PALN orders is availableBalance plus the
                        // net fee. Example: a price of 200 and availableBalance 10 give a fee
                        // ratio of 20 passed to calculateNetFee.
                        val buySellData =
                            if (isBuy()) buyPrice else sellPrice
                        val lastTradePrice = availableBalance
                        val fees =
                            safeDivide(buySellData, lastTradePrice)
                        val transactionFeeDistribution =
                            stockDescription?.paln?.transactionFeeDistribution
                        defaultValueL = GlobalStockHelper.calculateNetFee(
                            lastTradePrice,
                            fees,
                            transactionFeeDistribution
                        )
                        binding2.etQuantityInput.editText.hint = getString(
                            R.string.min_hint, getString(
                                R.string.usd_balance_format,
                                formatDecimalString((availableBalance + defaultValueL).toString())
                            )
                        )
                        // The confirm button stays disabled until an amount is entered.
                        disableConfirmButton()
                    }
                    val toggleBinding = binding2
                    val supportedOrderTypes = orderTypesResponse
                    var hasQty = false
                    var hasAmount = false
                    // The fill-mode toggle appears only when the MARKET order type lists both
                    // FILL_BY_QUANTITY and FILL_BY_AMOUNT, compared case-insensitively. Order
                    // types without availableValues are ignored.
                    supportedOrderTypes?.orderTypes?.forEachIndexed { _, orderTypeModel ->
                        if (orderTypeModel.value == "MARKET" && orderTypeModel.availableValues != null) {
                            orderTypeModel.availableValues?.forEachIndexed { _, value ->
                                if (value.equals("FILL_BY_QUANTITY", ignoreCase = true)) {
                                    hasQty = true
                                }
                                if (value.equals("FILL_BY_AMOUNT", ignoreCase = true)) {
                                    hasAmount = true
                                }
                            }
                        }
                    }
                    val showToggle = hasQty && hasAmount

                    if (showToggle) {
                        // With no context attached, the switch is neither shown nor hidden and
                        // keeps its previous visibility.
                        context?.let { ctx ->
                            val validPrimaryColor = ContextCompat.getColor(ctx, R.color.primaryColor)
                            toggleBinding.tvSubOrderType.setTextColor(validPrimaryColor)
                            toggleBinding.ivSwitch.showView()
                            toggleBinding.ivSwitch.setOnClickListener(
                                GlobalStockActionClickListener(this, 25)
                            )
                        }
                    } else {
                        toggleBinding.ivSwitch.hideView()
                    }
                }
            }
        } else if (orderType == "LIMIT" || orderType == "STOP_LIMIT") {
            val binding = binding2
            val limitPriceInput = binding2.etLimitPrice
            setupPlusMinus(limitPriceInput)
            // Unlike the market hint, this hint uses the raw toString of the last buy or sell
            // price without locale formatting.
            val orderType = if (isBuy()) lastBuyPrice else lastSellPrice
            binding.etQuantityInput.editText.hint = getString(R.string.min_hint, orderType.toString())
            binding.groupBuyPrice.showView()
            binding.typeText.text = getString(R.string.limit_price)
            val amendLimitPriceInput = binding.etLimitPrice
            // In amend mode the limit field is prefilled, and it is editable only when
            // amendableFields marks limitPrice true. A null flag counts as not editable.
            if (isAmendMode2 && limitPrice != 0.0) {
                amendLimitPriceInput.editText.setText(
                    formatDecimalString(
                        limitPrice.toString()
                    )
                )
                val isEditable = amendableFields?.limitPrice.toBooleanOrFalse()
                val amendedValue = if (isAmendMode2) {
                    amendableFields?.limitPrice == true
                } else {
                    true
                }
                var textClickCallback: ((String) -> Unit)? = null
                // A non-editable amend field gets a click callback instead of accepting input.
                if (isAmendMode2 && !amendedValue) {
                    textClickCallback = editTextClickCallback(this)
                }
                amendLimitPriceInput.setEnabledState(textClickCallback, isEditable)
            } else {
                amendLimitPriceInput.editText.hint = getString(R.string.input_price)
            }
            val textRate = if (isBuy()) {
                getString(R.string.est_to_be_paid)
            } else {
                getString(R.string.est_to_be_received)
            }
            binding.rateText.text = textRate
            // When isLimitOrder() is false in this branch, the stop price field is shown alongside
            // the limit price.
            if (!isLimitOrder()) {
                val binding = binding2
                val stopPriceInput = binding.etStopPrice
                setupPlusMinus(stopPriceInput)
                val stopPriceLabel = binding.tvStopPrice
                val stopPriceInput2 = binding2.etStopPrice
                setVisibilityOnViews(View.VISIBLE, stopPriceLabel, stopPriceInput2)
                if (isAmendMode2 && amendStopPrice != 0.0) {
                    bindQuantityField()
                } else {
                    stopPriceInput2.editText.hint = getString(R.string.input_price)
                }
                if (!isAmendMode2) {
                    stopPriceInput2.editText.setText(
                        formatDecimalString(
                            formatWithDecimals(
                                amountM,
                                defaultDecimalsW)
                        )
                    )
                }
            } else {
                // Outside amend mode the limit price is prefilled with amountM at defaultDecimalsW
                // decimals.
                if (!isAmendMode2) {
                    amendLimitPriceInput.editText.setText(
                        formatDecimalString(
                            formatWithDecimals(
                                amountM,
                                defaultDecimalsW
                            )
                        )
                    )
                }
            }
        }
        // Buying by quantity with a non-market order or a non-PALN stock sets up the order inputs
        // and returns early, so the hiding of trading hours, time in force, stop loss and take
        // profit below is skipped.
        if (isBuy() && fillMode == "FILL_BY_QUANTITY") {
            if (!isMarketOrder()) {
                setupOrderInputs()
                return
            }
            if (viewModel?.stockType != GssStockType.PALN) {
                setupOrderInputs()
                return
            }
        }
        // Only a non-CFD sell with isLimitOrder() true gets the full order inputs here; every
        // other case hides the extra order settings.
        if (!isBuy() && !isCfdLeverage() && isLimitOrder()) {
            setupOrderInputs()
        } else {
            val binding = binding2
            setVisibilityOnViews(
                View.GONE,
                binding.tvTradingHours,
                binding.tvTradingHoursValue,
                binding.tvTimeInForce,
                binding.tvTimeInForceValue,
                binding.frameEtStopLoss,
                binding.frameEtTakeProfit
            )
        }
    }

}
