/*
 * Shows the exit-strategy step of a global stock buy or sell order. Here the user turns stop-loss
 * and take-profit on or off, types their amounts, and views or changes trading hours, time in
 * force and leverage. Order details arrive as fragment arguments read in onCreate, which also
 * fixes the reference price used in the input hints. onViewCreated takes the view model from the
 * activity, so the choices made here are written straight into that shared view model rather than
 * returned. Text watchers push each edit into the view model, the switches flip its flags, and
 * Confirm logs an analytics event and pops the back stack.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentGlobalStockExitStrategyBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.utils.dpToPxApp
import com.pellator.Pluang.utils.dpToPx
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showCustomToast
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.toBooleanOrFalse
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.utils.GssStockType
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.math.BigDecimal

/**
 * Reads its inputs only from the arguments set by newInstance and from the activity-scoped
 * GlobalStockBuySellViewModel. The view must exist before any method that touches binding is
 * called.
 */
@Instrumented
class GlobalStockExitStrategyFragment : BaseAndroidFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. binding uses !!, so
     * reading it outside that window throws NullPointerException.
     */
    private var _binding: FragmentGlobalStockExitStrategyBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so it is shared with other
     * fragments of the same activity. Reading it before that assignment throws, as it is lateinit.
     */
    lateinit var viewModel: GlobalStockBuySellViewModel
    /**
     * Compared case-insensitively against MARKET, LIMIT, STOP_LIMIT and STOP to choose labels, the
     * reference price and which rows show. An empty string falls into the default branches.
     */
    private var orderType: String = ""
    private var limitPrice: Double = 0.0
    private var stopPrice: Double = 0.0
    var globalStockName: String? = null
    private var globalStockSymbol: String = ""
    var buySellPrice: Double = 0.0
    var referencePrice: Double = 0.0
    private var currentPrice: Double = 0.0

    /**
     * Decimal places passed to the input watchers. onViewCreated replaces it with the view model's
     * upper bound and keeps 4 when that is null.
     */
    private var pricePrecision: Int = 4
    /**
     * Added to 11 to size the input length filter, so with 2 each field accepts at most 13
     * characters.
     */
    val lengthOffset = 2
    private var takeProfitWatcher: UserInputTextWatcher? = null
    private var stopLossWatcher: UserInputTextWatcher? = null

    /**
     * Only "buy", in any letter case, counts as a buy order. null or any other text is treated as
     * sell by isBuyOrder.
     */
    private var mode: String? = null
    /**
     * Shown as the price line when the order type is MARKET.
     */
    private var sellPrice: Double = 0.0

    /**
     * When true, the leverage value row is shown and opens the leverage dropdown on tap.
     */
    var isLeverage: Boolean = false

    /**
     * Decoded from the JSON string that newInstance stores under ARG_INTRADAY_AUTO_CONVERT. It
     * stays null when no response was passed, which makes the post-market checks in onViewCreated
     * read as false.
     */
    var stockDescription: GlobalStockDescriptionResponse? = null

    // Whether the stop-loss and take-profit boxes have been changed before (FragmentCheckedChangeListener)
    var showStopLoss: Boolean = false
    var showTakeProfit: Boolean = false
    var showTimeInForce: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getDouble returns 0.0 for a missing key, so absent prices become zero rather than
        // null.
        arguments?.let {
            currentPrice = arguments?.getDouble(ARG_CURRENT_PRICE) ?: 0.0
            globalStockSymbol = arguments?.getString(ARG_GLOBAL_STOCK_SYMBOL) ?: ""
            globalStockName = arguments?.getString(ARG_GLOBAL_STOCK_NAME)
            buySellPrice =
                arguments?.getDouble(ARG_BUY_SELL_PRICE).toDoubleOrZero()
            arguments?.getString(ARG_ICON_URL)
            arguments?.getDouble(ARG_QUANTITY)
            stopPrice = arguments?.getDouble(ARG_STOP_PRICE) ?: 0.0
            limitPrice = arguments?.getDouble(ARG_LIMIT_PRICE) ?: 0.0
            orderType = arguments?.getString(ARG_ORDER_TYPE) ?: ""
            mode = arguments?.getString(ARG_MODE)
            sellPrice = arguments?.getDouble(ARG_INTRADAY_SELL_PRICE) ?: 0.0
            isLeverage = arguments?.getBoolean(ARG_IS_LEVERAGE).toBooleanOrFalse()
            // The description response travels as a Gson JSON string because newInstance writes it
            // that way. It is parsed only when the key is present.
            if (arguments?.getString(ARG_INTRADAY_AUTO_CONVERT) != null) {
                val gson = Gson()
                stockDescription = gson.fromJson(
                    arguments?.getString(ARG_INTRADAY_AUTO_CONVERT),
                    GlobalStockDescriptionResponse::class.java
                )
            }
        }

        // Picks the price that the stop-loss and take-profit hints compare against. Example:
        // MARKET with currentPrice 150.0 gives 150.0; LIMIT or STOP_LIMIT with limitPrice 148.0
        // gives 148.0; STOP, or an empty order type, falls to stopPrice.
        referencePrice = when {
            orderType.equals("MARKET", ignoreCase = true) -> currentPrice
            orderType.equals("LIMIT", ignoreCase = true) -> limitPrice
            orderType.equals("STOP_LIMIT", ignoreCase = true) -> limitPrice
            else -> stopPrice
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding so that onDestroyView can release it.
        _binding = FragmentGlobalStockExitStrategyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be collected while the fragment instance stays
        // on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returns early if the fragment is no longer attached, before the activity-scoped view
        // model is requested.
        if (!isAdded) return

        viewModel = ViewModelProvider(requireActivity()).get(GlobalStockBuySellViewModel::class.java)
        // The view model's precision is an object with an upperBound, and only that bound is used
        // as the integer precision for the watchers' constructors.
        pricePrecision = (viewModel.pricePrecision?.upperBound)
            ?: 4

        val initialStop = viewModel.stopPriceDouble
        val initialLimit = viewModel.priceDouble


        // The stop-loss field is filled from viewModel.priceDouble and the take-profit field from
        // viewModel.feeDouble. The observers below write those same fields, so reopening this
        // screen shows the last amounts. A zero value shows as plain "0"; other values go through
        // locale formatting.
        if (initialLimit == 0.0) {
            binding.etStopLoss.setText("0")
        } else {
            binding.etStopLoss.setText(NumberFormatHelper.formatAmountForLocale(initialLimit.toString()))
        }

        val initialFee = viewModel.feeDouble

        if (initialFee == 0.0) {
            binding.etTakeProfit.setText("0")
        } else {
            binding.etTakeProfit.setText(NumberFormatHelper.formatAmountForLocale(initialFee.toString()))
        }


        // Both helpers need the arguments read in onCreate and the binding, so they run only after
        // both exist.
        updateUIForOrderMode()
        updateHeaderText()

        // viewModel.isFirstLoad holds the stop-loss switch state and viewModel.isLoading holds the
        // take-profit switch state. The switches are set before their listeners are attached
        // further down, so restoring them does not run toggleStopLoss or toggleTakeProfit.
        binding.switchStopLoss.isChecked = viewModel.isFirstLoad
        binding.switchTakeProfit.isChecked = viewModel.isLoading

        // setInputEnabledState flips whatever enabled state the field has, so a field that is
        // enabled at this point becomes disabled when its switch is off. The dollar label is
        // greyed to match.
        if (!viewModel.isFirstLoad) {
            setInputEnabledState(binding.etStopLoss)
            context?.let {
                binding.tvStopLossDollar.setTextColor(ContextCompat.getColor(it, R.color.grayEb))
            }
        }
        if (!viewModel.isLoading) {
            setInputEnabledState(binding.etTakeProfit)
            context?.let {
                binding.tvTakeProfitDollar.setTextColor(ContextCompat.getColor(it, R.color.grayEb))
            }
        }

        // The leverage row shows the key of the current leverage option. Its tap handler opens the
        // dropdown only under the condition checked in openLeverageDropDownFragment.
        if (isLeverage) {
            binding.tvLeverageValue.showView()
            binding.tvLeverageValue.text = viewModel.leverageOptions?.key
            binding.tvLeverageValue.setOnClickListener { openLeverageDropDownFragment() }
        } else {
            binding.tvLeverageValue.hideView()
        }

        // With lengthOffset at 2 the filter allows 11 + 2 = 13 characters. The same filter array
        // is given to both fields.
        val lengthFilters = if (lengthOffset != 0) {
            arrayOf<InputFilter>(InputFilter.LengthFilter(11 + lengthOffset))
        } else {
            arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        }

        binding.etStopLoss.filters = lengthFilters
        binding.etTakeProfit.filters = lengthFilters

        // Each watcher trims input to the price precision. When it trims, it shows a toast through
        // showCustomToast with the view model's currency code, or an empty string when that code
        // is null.
        stopLossWatcher = UserInputTextWatcher(
            binding.etStopLoss,
            pricePrecision,
            onTrimmed = {
                activity?.let {
                    showCustomToast(100, it, viewModel.currencyCode ?: "")
                }
            }
        )

        takeProfitWatcher = UserInputTextWatcher(
            binding.etTakeProfit,
            pricePrecision,
            onTrimmed = {
                activity?.let {
                    showCustomToast(100, it, viewModel.currencyCode ?: "")
                }
            }
        )

        // The precision object from the view model is assigned after construction, so each watcher
        // holds that object as well as the integer bound it was built with.
        stopLossWatcher?.precision = viewModel.pricePrecision

        takeProfitWatcher?.precision = viewModel.pricePrecision



        // The watchers are attached after the initial setText calls above, so the prefilled values
        // do not pass through them.
        binding.etStopLoss.addTextChangedListener(stopLossWatcher)
        binding.etTakeProfit.addTextChangedListener(takeProfitWatcher)

        // Every text change re-parses the whole field and writes the result to the shared view
        // model. Amounts therefore persist after this screen is popped. The observers are bound to
        // this fragment's view lifecycle.
        stopLossWatcher?.textLiveData?.observe(viewLifecycleOwner) {
            viewModel.priceDouble = getStopLossAmount()
        }

        takeProfitWatcher?.textLiveData?.observe(viewLifecycleOwner) {
            viewModel.feeDouble = getTakeProfitAmount()
        }
        binding.keyboardLayout.bindEditText(binding.etTakeProfit)
        binding.keyboardLayout.bindEditText(binding.etStopLoss)

        // Focus goes to the first enabled input, stop-loss before take-profit. With both inputs
        // off, the custom keyboard is hidden.
        if (viewModel.isFirstLoad) {
            binding.etStopLoss.requestFocus()
        } else if (viewModel.isLoading) {
            binding.etTakeProfit.requestFocus()
        } else {
            binding.keyboardLayout.hideCustomKeyboard()
        }

        // The trading hours row appears only for LIMIT orders on PALN stocks outside auto-convert.
        // Every other case hides it in the else branch.
        if (orderType.equals("LIMIT", ignoreCase = true) && viewModel.stockType == GssStockType.PALN && !viewModel.isAutoConvert) {
            val isPostMarketDisabled = stockDescription?.paln?.isPostMarketDisabled == true
            // Trading hours stay selectable unless post-market is disabled while the market is open
            val isClickable = !(isPostMarketDisabled && stockDescription?.isMarketOpen == true)

            if (isAdded) {
                setVisibilityOnViews(View.VISIBLE, binding.tvTradingHours, binding.tvTradingHoursValue)
                // When post-market is disabled and the saved choice is extended hours, the label
                // shows the pre-market option instead. Only the displayed text changes;
                // viewModel.tradingHours keeps its value.
                val resolvedTradingHours = if (isPostMarketDisabled
                    && viewModel.tradingHours.name == GssTradingHours.INCLUDE_EXTENDED_HOURS.name
                ) {
                    GssTradingHours.INCLUDE_PRE_MARKET.name
                } else {
                    viewModel.tradingHours.name
                }

                // The label is set from the option whose value matches. If none matches, the text
                // keeps whatever it had before.
                viewModel.orderTypes?.tradingHoursOptions?.forEach {
                    if (it.value == resolvedTradingHours) {
                        binding.tvTradingHoursValue.setText(it.displayName)
                    }
                }

                // A clickable row is tinted primary and opens the change dialog without a toast.
                // Otherwise it is tinted green, loses its drawables and has its click listener
                // cleared.
                if (isClickable) {
                    binding.tvTradingHoursValue.setTextColor(
                        ResourcesCompat.getColor(binding.tvTradingHoursValue.resources, R.color.primaryColor, null)
                    )
                    binding.tvTradingHoursValue.setOnClickListener {
                        showTradingHoursChangeDialog(false)
                    }
                } else {
                    binding.tvTradingHoursValue.setTextColor(
                        ResourcesCompat.getColor(binding.tvTradingHoursValue.resources, R.color.green06, null)
                    )
                    binding.tvTradingHoursValue.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                    binding.tvTradingHoursValue.setOnClickListener(null)
                }
            }
        } else {
            binding.tvTradingHours.hideView()
            binding.tvTradingHoursValue.hideView()
        }

        // Sets the time-in-force text and style from the current trading hours, before the
        // branches below decide visibility and click handling.
        refreshTimeInForceValue()

        // MARKET orders hide time in force. For other types, auto-convert shows the value with an
        // info icon that opens the explanation dialog, while the normal case opens the
        // time-in-force dropdown.
        if (orderType.equals("MARKET", ignoreCase = true) ) {
            setVisibilityOnViews(View.GONE, binding.tvTimeInForce, binding.tvTimeInForceValue)
        }
        else {
            if (viewModel.isAutoConvert) {
                setVisibilityOnViews(View.VISIBLE, binding.tvTimeInForce, binding.tvTimeInForceValue)

                val transactionType =
                    viewModel.selectedTransactionId
                binding.tvTimeInForceValue.setText(transactionType)

                binding.ivIntradayInfo.showView()

                binding.tvTimeInForceValue.setOnClickListener {
                    showTimeInForceInfoDialog()
                }

                binding.ivIntradayInfo.setOnClickListener {
                    showTimeInForceInfoDialog()
                }
            } else {
                setVisibilityOnViews(View.VISIBLE, binding.tvTimeInForce, binding.tvTimeInForceValue)

                val transactionType =
                    viewModel.selectedTransactionId
                binding.tvTimeInForceValue.setText(transactionType)

                binding.tvTimeInForceValue.setOnClickListener {
                    openTimeInForceDropDownFragment()
                }
            }
        }

        // Both hints use the reference price chosen in onCreate and the same string resource, with
        // "<" for stop-loss and ">" for take-profit. Example: a LIMIT order at 148.0 builds each
        // hint from its sign and "$" followed by 148.0 as formatted by formatBigDecimalAmount.
        val formattedValue = "$" +
                NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(referencePrice))
        val stopLossHint = getString(R.string.stop_loss_hint, "<", formattedValue)
        binding.tvStopLossHint.setText(stopLossHint)

        val formattedValue2 = "$" +
                NumberFormatHelper.formatBigDecimalAmount(BigDecimal.valueOf(referencePrice))
        val takeProfitHint = getString(R.string.stop_loss_hint, ">", formattedValue2)
        binding.tvTakeProfitHint.setText(takeProfitHint)

        // Resets the shared header state each time this view is created. The leverage dropdown
        // later receives this value.
        viewModel.transactionHeaderState.value = TransactionHeaderState.NONE

        // For sell orders only these input frames and separators are hidden. Everything set above
        // stays as it is.
        if (!isBuyOrder()) {
            setVisibilityOnViews(
                View.GONE,
                binding.frameEtStopLoss,
                binding.frameEtTakeProfit,
                binding.separatorTakeProfit,
                binding.separatorStopLoss
            )
        }

        // Confirm is forced enabled and activated, so its click passes true as inputSuccess to
        // trackSetOthers.
        binding.btnConfirm.apply {
            isEnabled = true
            isActivated = true
        }

        binding.switchStopLoss.setOnCheckedChangeListener { _, _ ->
            toggleStopLoss()
        }

        binding.switchTakeProfit.setOnCheckedChangeListener { _, _ ->
            toggleTakeProfit()
        }

        // Amounts and flags are already in the view model through the observers and the toggles.
        // Confirming therefore only logs the event and pops this fragment off the parent back
        // stack.
        binding.btnConfirm.setOnClickListener {
            trackSetOthers(null, it.isActivated)
            parentFragmentManager.popBackStack()
        }

        // Both info icons open the same dialog, built from viewModel.intraDayInfo.
        binding.ivStopLossInfo.setOnClickListener {
            showTimeInForceInfoDialog()
        }

        binding.ivTakeProfitInfo.setOnClickListener {
            showTimeInForceInfoDialog()
        }

        // Tapping a container focuses its input. setInputEnabledState hides the container of a
        // disabled input, so only enabled inputs can be reached this way.
        binding.clEtStopLoss.setOnClickListener {
            binding.etStopLoss.requestFocus()
        }

        binding.clEtTakeProfit.setOnClickListener {
            binding.etTakeProfit.requestFocus()
        }
    }

    /**
     * Case-insensitive. A null mode returns false through the == true comparison.
     */
    fun isBuyOrder(): Boolean {
        return mode?.equals("buy", ignoreCase = true) == true
    }

    /**
     * Used when the user cancels the trading-hours dialog. It sets regular hours and
     * GOOD_TILL_CANCEL, and copies the display value of the option tagged GOOD_TILL_CANCEL into
     * selectedTransactionId; if no option has that tag, selectedTransactionId is left unchanged.
     * It then writes the regular hours label and restyles the time-in-force row.
     */
    fun selectRegularHours() {
        viewModel.tradingHours = GssTradingHours.REGULAR_HOURS
        viewModel.selectedOrderType = "GOOD_TILL_CANCEL"
        viewModel.timeInForceOptions?.forEach { option ->
            if (option.tag == "GOOD_TILL_CANCEL") {
                viewModel.selectedTransactionId = option.displayValue
            }
        }
        binding.tvTradingHoursValue.text = getString(R.string.regular_hours)
        refreshTimeInForceValue()
    }

    /**
     * Called from the stop-loss switch listener. It flips the flag and then flips the field's
     * enabled state, which keeps the two in step only if they agree before the call; onViewCreated
     * sets that up. It rebinds the keyboard and focuses the field when turning stop-loss on.
     */
    fun toggleStopLoss() {
        viewModel.isFirstLoad = !viewModel.isFirstLoad

        if (viewModel.isFirstLoad) {
            context?.let {
                binding.tvStopLossDollar.setTextColor(ContextCompat.getColor(it, R.color.primaryColor))
            }
        } else {
            context?.let {
                binding.tvStopLossDollar.setTextColor(ContextCompat.getColor(it, R.color.grayEb))
            }
        }

        val targetView = binding.etStopLoss
        setInputEnabledState(targetView)

        val keyboard = binding.keyboardLayout

        keyboard.bindEditText(targetView)

        if (viewModel.isFirstLoad) {
            targetView.requestFocus()
        }
    }

    /**
     * Same steps as toggleStopLoss for the take-profit switch, with viewModel.isLoading as its
     * flag.
     */
    fun toggleTakeProfit() {
        viewModel.isLoading = !viewModel.isLoading

        if (viewModel.isLoading) {
            context?.let {
                binding.tvTakeProfitDollar.setTextColor(ContextCompat.getColor(it, R.color.primaryColor))
            }
        } else {
            context?.let {
                binding.tvTakeProfitDollar.setTextColor(ContextCompat.getColor(it, R.color.grayEb))
            }
        }
        val targetView = binding.etTakeProfit
        setInputEnabledState(targetView)

        val keyboard = binding.keyboardLayout

        keyboard.bindEditText(targetView)

        if (viewModel.isLoading) {
            targetView.requestFocus()
        }
    }

    /**
     * Builds the set_others properties in a HashMap and a Bundle side by side and passes the
     * Bundle to logProductEvent. Prices go as strings of the argument values. stop_loss and
     * take_profit are added only for inputs whose switch is on.
     */
    fun trackSetOthers(failureMessage: String?, inputSuccess: Boolean) {
        val propertyHashMap = HashMap<String, Any>()
        val propertyBundle = Bundle()
        propertyHashMap["source_order_type"] = if (isBuyOrder()) "buy" else "sell"
        propertyBundle.putString("source_order_type", if (isBuyOrder()) "buy" else "sell")

        // influencer_code is added only when exchangeCode is non-empty.
        if (!viewModel.exchangeCode.isNullOrEmpty()) {
            propertyHashMap["influencer_code"] = viewModel.exchangeCode ?: ""
            propertyBundle.putString("influencer_code", viewModel.exchangeCode)
        }

        propertyHashMap["limit_price"] = limitPrice.toString()
        propertyBundle.putString("limit_price", limitPrice.toString())

        propertyHashMap["stop_price"] = stopPrice.toString()
        propertyBundle.putString("stop_price", stopPrice.toString())

        propertyHashMap["asset_price"] = buySellPrice.toString()
        propertyBundle.putString("asset_price", buySellPrice.toString())

        propertyHashMap["price_currency"] = "usd"
        propertyBundle.putString("price_currency", "usd")

        propertyHashMap["advanced_order_type"] = orderType
        propertyBundle.putString("advanced_order_type", orderType)

        // failure_message is omitted when it is null; the confirm button passes null.
        failureMessage?.let {
            propertyHashMap["failure_message"] = it
            propertyBundle.putString("failure_message", it)
        }


        propertyHashMap["input_success"] = inputSuccess
        propertyBundle.putBoolean("input_success", inputSuccess)

        // For CFD_LEVERAGE stocks the multiplier is viewModel.stopPriceDouble formatted by
        // GlobalStockHelper.formatUnits with an X appended. Any other stock type logs "None".
        val leverage = if (viewModel.stockType == GssStockType.CFD_LEVERAGE)
            "${GlobalStockHelper.formatUnits(viewModel.stopPriceDouble)}X" else "None"
        propertyHashMap["leverage_multiplier"] = leverage
        propertyBundle.putString("leverage_multiplier", leverage)

        // The amounts are parsed again from the input text at call time, not read from the view
        // model.
        if(viewModel.isFirstLoad){
            propertyHashMap["stop_loss"] = getStopLossAmount().toString()
            propertyBundle.putString("stop_loss", getStopLossAmount().toString())
        }

        if(viewModel.isLoading) {
            propertyHashMap["take_profit"] = getTakeProfitAmount().toString()
            propertyBundle.putString("take_profit", getTakeProfitAmount().toString())
        }

        propertyHashMap["time_in_force"] = viewModel.selectedOrderType ?: ""
        propertyBundle.putString("time_in_force", viewModel.selectedOrderType ?: "")

        propertyHashMap["trading_hours"] = viewModel.tradingHours.name
        propertyBundle.putString("trading_hours", viewModel.tradingHours.name)

        // The product code is fixed as USSS, and the transaction type comes from the view model.
        eventHelper.logProductEvent(
            "set_others",
            globalStockName,
            globalStockSymbol,
            "USSS",
            viewModel.transactionType,
            propertyBundle
        )
    }

    /**
     * Styles the time-in-force value by state. With extended hours it is green with no drawable
     * and no padding, showing a fixed value. Otherwise auto-convert gives green text and an 8 dp
     * end margin, and the normal case gives primary text with a down arrow; both get 8 dp drawable
     * padding. Click listeners are not changed here.
     */
    fun refreshTimeInForceValue() {
        val transactionType = viewModel.selectedTransactionId
        binding.tvTimeInForceValue.setText(transactionType)

        when {
            viewModel.tradingHours == GssTradingHours.INCLUDE_EXTENDED_HOURS -> {
                binding.tvTimeInForceValue.setTextColor(
                    ResourcesCompat.getColor(binding.tvTimeInForceValue.resources, R.color.green06, null)
                )
                binding.tvTimeInForceValue.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, null, null
                )
                binding.tvTimeInForceValue.compoundDrawablePadding = 0
            }

            else -> {
                if (viewModel.isAutoConvert) {
                    binding.tvTimeInForceValue.setTextColor(
                        ResourcesCompat.getColor(binding.tvTimeInForceValue.resources, R.color.green06, null)
                    )
                    // The end margin is set only when the layout params are MarginLayoutParams.
                    val layoutParams = binding.tvTimeInForceValue.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams?.marginEnd = dpToPxApp(8f)
                    binding.tvTimeInForceValue.layoutParams = layoutParams
                } else {
                    binding.tvTimeInForceValue.setTextColor(
                        ResourcesCompat.getColor(binding.tvTimeInForceValue.resources, R.color.primaryColor, null)
                    )
                    binding.tvTimeInForceValue.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            requireActivity(), R.drawable.ic_arrow_down_blue
                        ), null
                    )
                }
                binding.tvTimeInForceValue.compoundDrawablePadding =
                    binding.tvTimeInForceValue.dpToPx(8f)
            }
        }
    }

    /**
     * Asks the user to confirm extended hours. The dialog cannot be dismissed by back or an
     * outside touch, so one of its two buttons decides: cancel falls back to regular hours, and
     * continue selects extended hours. showToast adds a toast naming buy or sell; the trading
     * hours row passes false.
     */
    fun showTradingHoursChangeDialog(showToast: Boolean) {
        if (!isAdded) return

        val dialog = BaseTwoButtonBottomSheetDialog(
            activity,
            viewModel.orderTypes?.tradingHoursChangePopup?.title ?: "",
            viewModel.orderTypes?.tradingHoursChangePopup?.description ?: "",
            getString(R.string.cancel_label),
            getString(R.string.continue_button)
        )

        dialog.setCancelable(false)

        // The buttons are found by the ids first_btn and second_btn in the base dialog's layout.
        // If a lookup returns null, that button gets no handler.
        val cancelButton: AppCompatButton? = dialog.findViewById(R.id.first_btn)
        val doneButton: AppCompatButton? = dialog.findViewById(R.id.second_btn)

        cancelButton?.setOnClickListener {
            selectRegularHours()
            dialog.dismiss()
        }

        doneButton?.setOnClickListener {
            viewModel.tradingHours = GssTradingHours.INCLUDE_EXTENDED_HOURS

            // The label and time-in-force style change only when an option with the extended hours
            // value exists.
            viewModel.orderTypes?.tradingHoursOptions?.forEach { option ->
                if (option.value == GssTradingHours.INCLUDE_EXTENDED_HOURS.name) {
                    binding.tvTradingHoursValue.text = option.displayName
                    refreshTimeInForceValue()
                }
            }
            if (showToast) {
                val orderMode = if (!isBuyOrder()) "sell" else "buy"
                val message = getString(R.string.order_flow_toggle_to_extended_hours, orderMode)
                showCustomToast(100, requireActivity(), message)
            }
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shows a bottom sheet with a title, description and image, and logs a daytrade_info event
     * with source set to the transaction flow label. The dialog is shown before its views are
     * filled.
     */
    fun showIntradayInfoDialog(title: String?, description: String?, image: String?) {
        if (!isAdded || activity?.isFinishing == true) return

        val dialog = BaseBottomSheetDialog(activity ?: return, R.layout.dialog_intraday_info)
        dialog.show()

        val propertyHashMap = HashMap<String, Any?>()
        val propertyBundle = Bundle()

        propertyHashMap["source"] = getString(R.string.transaction_flow)
        propertyBundle.putString("source", getString(R.string.transaction_flow))

        eventHelper.sendProductEvent(
            "daytrade_info",
            globalStockName,
            globalStockSymbol,
            "USSS",
            viewModel.transactionType,
            propertyHashMap,
            propertyBundle
        )

        val doneButton = dialog.findViewById<AppCompatButton>(R.id.ok_btn)
        val titleTv = dialog.findViewById<AppCompatTextView>(R.id.title_tv)
        val descTv = dialog.findViewById<AppCompatTextView>(R.id.desc_tv)
        val ivImage = dialog.findViewById<AppCompatImageView>(R.id.iv_image)
        // If context is null here, the method returns after the dialog is shown and the event is
        // sent. The texts and the button then stay as the layout has them.
        ImageHelper.loadImage(
            context ?: return,
            image,
            ivImage,
            R.color.graycc
        )

        doneButton?.setOnClickListener {
            dialog.dismiss()
        }
        titleTv?.text = title
        descTv?.text = description
    }

    /**
     * An empty list is passed when the view model has no options.
     */
    private fun openTimeInForceDropDownFragment() {
        val dropDownFragment = TimeInForceDropDownFragment.newInstance(viewModel.timeInForceOptions ?: emptyList())
        dropDownFragment.show(childFragmentManager, null)
    }

    private fun openLeverageDropDownFragment() {
        // The dropdown opens only when viewModel.stopPriceDouble exceeds 1.0, with null counted as
        // 0.0. Example: 1.0 does nothing, while 2.0 opens the dropdown with 2.0 as its second
        // argument.
        if((viewModel.stopPriceDouble ?: 0.0) > 1.0) {
            val dropDownFragment = LeverageDropDownFragment.newInstance(
                true,
                viewModel.stopPriceDouble ?: 0.0,
                viewModel.leverageOptions?.leverage,
                viewModel.maxLeverage,
                globalStockSymbol,
                viewModel.transactionHeaderState.value
            )
            dropDownFragment.show(childFragmentManager, null)
        }
    }

    /**
     * A single-button sheet with the view model's intraDayInfo title and description; its
     * first_btn closes it. Returns early when the fragment is detached or the activity is
     * finishing.
     */
    fun showTimeInForceInfoDialog() {
        if (!isAdded || activity?.isFinishing == true) return

        val dialog = BaseSingleButtonBottomSheetDialog(
            activity ?: return, viewModel.intraDayInfo?.title, viewModel.intraDayInfo?.description, getString(R.string.understood)
        )

        val closeBtn: AppCompatButton? = dialog.findViewById(R.id.first_btn)

        closeBtn?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Reads the field text at call time and parses it with parseLocalizedDouble. Both the observer
     * in onViewCreated and trackSetOthers call this.
     */
    fun getStopLossAmount(): Double {
        return NumberFormatHelper.parseLocalizedDouble(binding.etStopLoss.text.toString())
    }

    /**
     * Same as getStopLossAmount, for the take-profit field.
     */
    fun getTakeProfitAmount(): Double {
        return NumberFormatHelper.parseLocalizedDouble(binding.etTakeProfit.text.toString())
    }

    /**
     * Toggles rather than sets. An enabled input becomes disabled and grey, with its container,
     * separator and hint hidden; a disabled input gets the reverse. Only the stop-loss and
     * take-profit ids have rows to show or hide; any other view only changes its enabled state and
     * colour.
     */
    private fun setInputEnabledState(editText: AppCompatEditText) {
        if (editText.isEnabled) {
            // Disable the input
            editText.isEnabled = false
            context?.let {
                editText.setTextColor(ContextCompat.getColor(it, R.color.grayEb))
            }
            if (editText.id == R.id.et_stop_loss) {
                binding.clEtStopLoss.hideView()
                binding.separatorStopLoss.hideView()
                binding.tvStopLossHint.hideView()
            }
            if (editText.id == R.id.et_take_profit) {
                binding.clEtTakeProfit.hideView()
                binding.separatorTakeProfit.hideView()
                binding.tvTakeProfitHint.hideView()
            }

        } else {
            // Enable the input
            editText.isEnabled = true
            context?.let {
                editText.setTextColor(ContextCompat.getColor(it, R.color.primaryColor))
            }
            if (editText.id == R.id.et_stop_loss) {
                binding.clEtStopLoss.showView()
                binding.separatorStopLoss.showView()
                binding.tvStopLossHint.showView()
            }
            if (editText.id == R.id.et_take_profit) {
                binding.clEtTakeProfit.showView()
                binding.separatorTakeProfit.showView()
                binding.tvTakeProfitHint.showView()
            }
        }
    }

    /**
     * MARKET shows the market price label with sellPrice, and STOP shows the stop price. LIMIT,
     * STOP_LIMIT and any other type show the limit price, so STOP_LIMIT displays limitPrice here,
     * the same price onCreate picks as its reference.
     */
    private fun updateUIForOrderMode() {

        if (orderType.equals("MARKET", ignoreCase = true)) {
            binding.tvLimitPrice.setText(getString(R.string.market_price) + ":")
            binding.tvBalanceTwo.setText(
                getString(
                    R.string.usd_balance_format,
                    NumberFormatHelper.formatAmountForLocale(sellPrice.toString())
                )
            )

        } else {
            if (orderType.equals("STOP", ignoreCase = true)) {
                binding.tvLimitPrice.setText(getString(R.string.stop_price) + ":")
                binding.tvBalanceTwo.setText(
                    getString(
                        R.string.usd_balance_format,
                        NumberFormatHelper.formatAmountForLocale(stopPrice.toString())
                    )
                )
            } else {
                binding.tvLimitPrice.setText(getString(R.string.limit_price) + ":")
                binding.tvBalanceTwo.setText(
                    getString(
                        R.string.usd_balance_format,
                        NumberFormatHelper.formatAmountForLocale(limitPrice.toString())
                    )
                )
            }
        }
    }

    /**
     * A null or non-buy mode uses the alternate sell string. Both strings insert the stock symbol.
     */
    private fun updateHeaderText() {
        if (isBuyOrder()) {
            binding.tvBuyStockText.setText(getString(R.string.buy_name, globalStockSymbol))
        } else {
            binding.tvBuyStockText.setText(getString(R.string.sell_name_alternate, globalStockSymbol))
        }
    }

    /**
     * Argument keys written by newInstance. onCreate reads the symbol, name, prices, order type,
     * mode, leverage flag and the encoded response.
     */
    companion object {
        const val ARG_GLOBAL_STOCK_SYMBOL = "globalStockSymbol"
        const val ARG_GLOBAL_STOCK_NAME = "globalStockName"
        const val ARG_UNITS = "units"
        const val ARG_BUY_SELL_PRICE = "buySellPrice"
        const val ARG_PRECISION = "precision"
        const val ARG_ORDER_TYPE = "orderType"
        const val ARG_MODE = "mode"
        const val ARG_LIMIT_PRICE = "limitPrice"
        const val ARG_LIMIT_ORDER_MOVE = "limitAmendFlow"
        const val ARG_MARKET_ORDER_MOVE = "marketAmendFlow"
        const val ARG_TRANSACTION_ID = "transactionId"
        const val ARG_FROM_HOLDINGS = "walletFlow"
        const val ARG_USD_WALLET_NET_BALANCE = "netUsdBalance"
        const val ARG_CONVERSION_RATE = "conversionRate"
        const val ARG_STOP_PRICE = "stopPrice"
        const val ARG_ICON_URL = "iconUrl"
        const val ARG_IS_LEVERAGE = "is_leverage"
        const val ARG_USD_WALLET_BALANCE = "usdWalletBalance"
        const val ARG_LOCKED_AMOUNT = "lockedAmount"
        const val ARG_CURRENT_PRICE = "currentPrice"
        const val ARG_QUANTITY = "quantity"
        const val ARG_DISPLAY_BUYING_POWER = "displayBuyingPower"
        const val ARG_GLOBAL_STOCK_BALANCE = "globalStockBalance"
        const val ARG_ORDER_SUB_TYPE = "orderSubType"
        /**
         * The stored key is "response"; it carries the Gson JSON of the description response.
         */
        const val ARG_INTRADAY_AUTO_CONVERT = "response"
        const val ARG_INTRADAY_SELL_PRICE = "sellPrice"
        const val ARG_BUYING_POWER_DESCRIPTION = "buyingPowerDescription"

        /**
         * Several keys hold parameters with different names: usdWalletBalance goes to
         * ARG_USD_WALLET_NET_BALANCE, globalWalletBalance to ARG_USD_WALLET_BALANCE,
         * globalStockBalance to ARG_LOCKED_AMOUNT, userHoldings to ARG_GLOBAL_STOCK_BALANCE and
         * input to ARG_DISPLAY_BUYING_POWER. The response is stored only when it is non-null, so
         * onCreate skips parsing in that case.
         */
        fun newInstance(
            mode: String?,
            buySellPrice: Double,
            globalStockSymbol: String?,
            globalStockName: String?,
            precision: Int,
            orderType: String?,
            limitPrice: Double,
            units: Double,
            limitOrderMove: Boolean,
            marketOrderMove: Boolean,
            transactionId: String?,
            fromHoldings: Boolean,
            usdWalletBalance: Double,
            conversionRate: Long,
            stopPrice: Double?,
            iconUrl: String?,
            isLeverage: Boolean,
            globalWalletBalance: Double,
            globalStockBalance: Double,
            currentPrice: Double,
            quantity: Double,
            input: Double,
            userHoldings: Double,
            orderSubType: String?,
            response: GlobalStockDescriptionResponse?,
            sellPrice: Double,
            buyingPowerDescription: String?
        ): GlobalStockExitStrategyFragment {
            return GlobalStockExitStrategyFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_GLOBAL_STOCK_SYMBOL, globalStockSymbol)
                    putString(ARG_MODE, mode)
                    putString(ARG_GLOBAL_STOCK_NAME, globalStockName)
                    putDouble(ARG_UNITS, units)
                    putDouble(ARG_BUY_SELL_PRICE, buySellPrice)
                    putInt(ARG_PRECISION, precision)
                    putString(ARG_ORDER_TYPE, orderType)
                    putDouble(ARG_LIMIT_PRICE, limitPrice)
                    putBoolean(ARG_LIMIT_ORDER_MOVE, limitOrderMove)
                    putBoolean(ARG_MARKET_ORDER_MOVE, marketOrderMove)
                    putBoolean(ARG_FROM_HOLDINGS, fromHoldings)
                    putString(ARG_TRANSACTION_ID, transactionId)
                    putDouble(ARG_USD_WALLET_NET_BALANCE, usdWalletBalance)
                    putLong(ARG_CONVERSION_RATE, conversionRate)
                    putDouble(ARG_STOP_PRICE, stopPrice.toDoubleOrZero())
                    putString(ARG_ICON_URL, iconUrl)
                    putBoolean(ARG_IS_LEVERAGE, isLeverage)
                    putDouble(ARG_USD_WALLET_BALANCE, globalWalletBalance)
                    putDouble(ARG_LOCKED_AMOUNT, globalStockBalance)
                    putDouble(ARG_CURRENT_PRICE, currentPrice)
                    putDouble(ARG_QUANTITY, quantity)
                    putDouble(ARG_DISPLAY_BUYING_POWER, input)
                    putDouble(ARG_GLOBAL_STOCK_BALANCE, userHoldings)
                    putString(ARG_ORDER_SUB_TYPE, orderSubType)
                    if (response != null) {
                        putString(ARG_INTRADAY_AUTO_CONVERT, Gson().toJson(response))
                    }
                    putDouble(ARG_INTRADAY_SELL_PRICE, sellPrice)
                    putString(ARG_BUYING_POWER_DESCRIPTION, buyingPowerDescription)
                }
            }
        }
    }

}
