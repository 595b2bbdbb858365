/*
 * Runs the simplified crypto buy or sell input screen. The user enters either a rupiah amount or a
 * coin quantity, and a live estimate of the other value is shown. Launch arguments and the
 * buy-sell response set the prices, the limits, the chip presets and the balances. After every
 * edit, toggle or price push, updateOrderPreview reprices the order against the spread levels,
 * rewrites the estimate and enables or disables Continue. On Continue, a buy is checked locally
 * against limits and cash in submitOrder, and a sell goes to requestEstimate. In both cases the
 * request goes to the activity-scoped CryptoBuySellViewModel, whose LiveData results reach this
 * fragment through CryptoSellEventObserver instances.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider

import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellNewBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.utils.dalmedex.DismissType
import com.pellator.Pluang.utils.dalmedex.Gravity
import com.pellator.Pluang.utils.dalmedex.GuideListener
import com.pellator.Pluang.utils.dalmedex.ShowGuide
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setEditTextColor
import com.pellator.Pluang.utils.setTextColorRes
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import app.crypto.buysell.CryptoSellEventObserver
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.google.gson.Gson

import java.math.BigDecimal

class CryptoBuySellNewFragment : BaseAndroidFragment(), GuideListener {
    /**
     * Assigned in onCreateView and read by almost every method, so none of them may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentCryptoBuySellNewBinding
    /**
     * Parsed from the "BuySellResponse" JSON argument in onCreate, or replaced later by
     * onBuySellDataChange; prices, limits, chips, fees and balances all come from it, and most
     * readers fall back to zero or null when it is absent.
     */
    var buySellResponse: CryptoBuySellDataResponse? = null
    /**
     * Price used on the buy side. It is seeded from the response in onViewCreated and then
     * overwritten by each repricing in updateOrderPreview, so each call takes the previous result
     * as an input.
     */
    var sellPrice = 0.0
    /**
     * Price used on the sell side, seeded and repriced the same way as sellPrice but only while in
     * sell mode.
     */
    var buyBackPrice = 0.0
    /**
     * Mid price from the response, passed to the CryptoHelper repricing helpers together with the
     * spread levels.
     */
    var midPriceByOrderBook = 0.0

    /**
     * "buy" or "sell" from the arguments. It is compared case-insensitively through isBuyMode, so
     * any other value, including null, behaves as sell.
     */
    var mode: String? = null
    /**
     * Coin quantity estimated from a rupiah amount as a formatted string, "0" when there is no
     * input; submitOrder and sendTransactionEvent parse it back.
     */
    var quantityEstimate: String? = null
    /**
     * Rupiah estimate as a string when the input is in quantity, "0" when empty; it is reported by
     * sendTransactionEvent.
     */
    var idrEstimate: String? = null
    /**
     * Rupiah value of the sell order. The sell quantity path compares it against
     * getMinimumSellWithFees.
     */
    var estimatedSellAmount: Long = 0L
    /**
     * Watcher attached to the quantity field, created in onViewCreated with the coin precision.
     */
    var quantityWatcher: UserInputTextWatcher? = null
    var orderId: String? = null
    var signalId: String? = null
    var isPendingOrder: Boolean = false
    var isLoaded: Boolean = false
    var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    var influencerCode: String? = null

    // UI state
    var isInputInAmount = true
    /** Whether the first input of this order has been tracked (app.crypto.buysell.CryptoSellEventObserver). */
    var hasTrackedInput = false
    var viewModel: CryptoBuySellViewModel? = null

    /**
     * Number of coin decimals. It is used to round quantities and to choose the quantity field's
     * length filter, and defaults to 8 when the argument is missing.
     */
    var precision = 0
    /**
     * Decimals for prices, passed through to the repricing helpers and to the confirmation screen.
     */
    var pricePrecision = 0
    var assetId: String? = null
    /**
     * The "BTC" default only lasts until onCreate, which overwrites it with the argument and so
     * with null when the key is absent.
     */
    var cryptoCurrency: String? = "BTC" // Default currency
    var cryptoCurrencyName: String? = ""
    /**
     * Like cryptoCurrency, this is replaced in onCreate by the argument, which may be null.
     */
    var orderType: String? = "MARKET"

    /**
     * Rupiah limits come from the arguments first and are then overridden in onViewCreated by the
     * transaction limits of the lite-mode order type when those exist. A maxBuyAmount of 0 means
     * submitOrder applies no upper limit.
     */
    var minBuyAmount: Long = 0
    var maxBuyAmount: Long = 0
    var minSellAmountIdr: Long = 0
    var maxSellAmountIdr: Long = 0
    var icon: String? = ""
    /**
     * Socket event name, either taken from the arguments or built from the coin symbol. For
     * example, "ETH" gives "asset_price:crypto:ETH".
     */
    var transactionSocketEvent: String? = null

    /**
     * True only when mode equals "buy" ignoring case; every branch between the buy and sell rules
     * goes through this.
     */
    val isBuyMode: Boolean
        get() = mode?.equals("buy", ignoreCase = true) == true

    /**
     * Copies every launch argument into fields before any view exists, so onViewCreated can rely
     * on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            mode = bundle.getString("mode")
            // The JSON is read from the arguments twice, once to test and once to parse; when it
            // is missing, buySellResponse stays null.
            if (bundle.getString("BuySellResponse") != null)
                buySellResponse = gson.fromJson(
                    bundle.getString("BuySellResponse"),
                    CryptoBuySellDataResponse::class.java
                )
            orderType = bundle.getString("orderType")
            bundle.getString("subOrderType")
            // Missing string keys return null and replace the field defaults, while the numeric
            // keys fall back to the defaults given here.
            cryptoCurrency = bundle.getString("cryptoCurrency")
            cryptoCurrencyName = bundle.getString("cryptoCurrencyName")
            precision = bundle.getInt("precision", 8)
            pricePrecision = bundle.getInt("pricePrecision", 0)
            assetId = bundle.getString("assetId")
            influencerCode = bundle.getString("influencerCode")
            minBuyAmount = bundle.getLong("minBuyAmount", 0L)
            maxBuyAmount = bundle.getLong("maxBuyAmount", 0L)
            minSellAmountIdr = bundle.getLong("minimumSellAmountIdr", 0L)
            maxSellAmountIdr = bundle.getLong("maximumSellAmountIdr", 0L)
            icon = bundle.getString("icon")
            // A supplied event name wins. Otherwise the name is built from the coin symbol, and a
            // null symbol ends up as the text "null" in the name.
            transactionSocketEvent =
                if (bundle.getString("transactionSocketEvent") != null) bundle.getString(
                    "transactionSocketEvent"
                ) else "asset_price:crypto:" + cryptoCurrency
            orderId = bundle.getString("orderId")
            signalId = bundle.getString("signalId")
            // The cast allows null, so a missing key leaves redirectScreenName null without
            // throwing.
            redirectScreenName =
                bundle.getSerializable("redirectToScreenName") as CryptoTransactionRedirectScreenName?
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must be set here because the view-setup code and every listener dereference
        // it.
        binding = FragmentCryptoBuySellNewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns only when the fragment is both detached and without an activity.
        if (!isAdded && activity == null) return
        // The ViewModel is scoped to the activity, so this fragment shares its socket data,
        // estimates and header state with the host screen.
        viewModel = ViewModelProvider(requireActivity())[CryptoBuySellViewModel::class.java]
        // Limits from the lite-mode order type take priority over the argument values, whichever
        // key names newInstance used.
        buySellResponse?.cryptoOrderTypesResponse?.liteModeOrderType?.transactionLimits?.let {
            minBuyAmount = it.minimumBuyAmount
            maxBuyAmount = it.maximumBuyAmount
            minSellAmountIdr = it.minimumSellAmountIdr
            maxSellAmountIdr = it.maximumSellAmountIdr
        }
        // Amount watcher on the rupiah field. It uses zero decimals, so the amount stays a whole
        // rupiah value, which parseAmountInput reads as a Long.
        val inputTextWatcher = UserInputTextWatcher(
            binding.etAmountValue, 0, null, null, false
        )
        binding.etAmountValue.addTextChangedListener(
            inputTextWatcher
        )
        // Both observers use the view's lifecycle, so they stop when the view is destroyed and are
        // added again on the next onViewCreated.
        inputTextWatcher.isValidForUploadLiveData.observe(viewLifecycleOwner) { newValue ->
            setInputHighlight(newValue, true)
        }
        inputTextWatcher.amountAfterTextChanged.observe(viewLifecycleOwner) { text ->
            adjustTextSize(binding.etAmountValue, binding.tvRupiah, text)
        }
        // Both input fields are bound to the same custom keyboard, which setKeyBoardVisibility can
        // close.
        binding.keyboardLayout.bindEditText(binding.etAmountValue)

        // Caps the quantity text length by precision: an even non-zero precision such as 8 allows
        // 20 characters, while 0 or an odd value such as 5 allows 19.
        val quantityFilters = arrayOf(
            if (precision % 2 == 0 && precision != 0)
                InputFilter.LengthFilter(
                    20
                ) else InputFilter.LengthFilter(
                19
            )
        )
        binding.etQuantityInput.run {
            this.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            this.filters = quantityFilters
        }
        // Creates the quantity watcher with the coin precision, attaches it to the field and keeps
        // it in quantityWatcher for the observers below.
        quantityWatcher =
            binding.let { list -> UserInputTextWatcher(list.etQuantityInput, precision) }.let { item ->
                binding.etQuantityInput.addTextChangedListener(item)
                item
            }
        quantityWatcher?.isValidForUploadLiveData?.observe(viewLifecycleOwner) { newValue ->
            setInputHighlight(newValue, false)
        }
        quantityWatcher?.amountAfterTextChanged?.observe(viewLifecycleOwner) { text ->
            adjustTextSize(binding.etQuantityInput, binding.tvCryptoSymbol, text)
        }
        binding.keyboardLayout.bindEditText(binding.etQuantityInput)
        // Initially disable the button
        disableContinueButton()
        // Seeds the three prices from the response, or 0.0 when the response or its current price
        // block is missing; updateOrderPreview reprices from these.
        buyBackPrice = buySellResponse?.cryptoCurrentPrice?.buyBackPrice ?: 0.0
        sellPrice = buySellResponse?.cryptoCurrentPrice?.sellPrice ?: 0.0
        midPriceByOrderBook = buySellResponse?.cryptoCurrentPrice?.midPriceByOrderBook ?: 0.0

        // Initially display based on mode (default to amount input for buy)
        isInputInAmount = isBuyMode
        // Buy starts with the rupiah amount field and sell starts with the quantity field. The
        // layout call also runs the first preview, so the button text and estimate are set from
        // the start.
        updateInputLayout()

        val dalmeDexTitle = resources.getString(R.string.crypto_lite_coackmark_two)
        val coackMarkDescription = String.format(
            resources.getString(R.string.crypto_lite_coackmark_two_desc), cryptoCurrency
        )
        val coackMarkDone = resources.getString((R.string.done_text))
        // The coach mark on the toggle appears only while the preference flag is unset;
        // onGuideShown and onDismiss set the flag, so it appears at most once.
        if (isAdded &&
            !sharedPreferenceHelper.samplePreference.isFlagSet("is_crypto_lite_coachmark_shown")
        ) {
            // Anchors the guide to the amount-or-quantity toggle, with the title, the description
            // filled in with the coin symbol, and the done label.
            ShowGuide.showGuide(
                requireContext(),
                binding.llSwitch,
                this,
                Gravity.auto,
                true,
                null,
                DismissType.targetView,
                8f,
                ShowGuide.createCoachMarkView(
                    this.context, dalmeDexTitle,
                    coackMarkDescription, coackMarkDone, true, 0, 0
                ),
                null
            )
        }

        // Each ViewModel result and each watcher's text stream gets its own
        // CryptoSellEventObserver, told apart by the index 0 to 5, with this fragment passed in.
        viewModel?.socketData?.observe(viewLifecycleOwner, CryptoSellEventObserver(this, 0))
        viewModel?.estimateBuyResult?.observe(viewLifecycleOwner, CryptoSellEventObserver(this, 1))
        viewModel?.estimateSellResult?.observe(viewLifecycleOwner, CryptoSellEventObserver(this, 2))
        viewModel?.estimateError?.observe(viewLifecycleOwner, CryptoSellEventObserver(this, 3))
        inputTextWatcher.textLiveData.observe(viewLifecycleOwner, CryptoSellEventObserver(this, 4))
        quantityWatcher?.textLiveData?.observe(viewLifecycleOwner, CryptoSellEventObserver(this, 5))
        with(binding) {
            // Chip buttons
            btnChipOne.setOnClickListener {
                onChipSelected(
                    0
                )
            }
            btnChipTwo.setOnClickListener {
                onChipSelected(
                    1
                )
            }
            btnChipThree.setOnClickListener {
                onChipSelected(
                    2
                )
            }
            btnChipFour.setOnClickListener {
                onChipSelected(
                    3
                )
            }

            // Continue button
            btnContinue.setOnClickListener {
                // Buy is validated locally and then sent from submitOrder; sell goes straight to a
                // sell estimate for the current quantity.
                if (isBuyMode) {
                    submitOrder(parseAmountInput())
                } else {
                    requestEstimate(getQuantityInput())
                }
            }

            // Toggle between amount and quantity input
            llSwitch.setOnClickListener {
                // Flips between rupiah and coin input; updateInputLayout clears the newly shown
                // field and refreshes the chips and preview.
                isInputInAmount = !isInputInAmount
                updateInputLayout()
            }
        }
    }

    /**
     * Handles chip button clicks and calculates the corresponding amount or quantity.
     */
    fun onChipSelected(index: Int) {
        // Does nothing when the current mode and input pair has no chips. The index is used
        // directly, so it must be below the chip list size.
        val chips = getChipValues() ?: return
        if (chips.isEmpty()) return
        val value = chips[index]
        with(binding) {
            // Buy chips are read as a percentage of total cash. For example, chip 25 with
            // 1,000,000 of cash gives 250,000, with the fraction dropped by toLong.
            if (isBuyMode) {
                // Calculate as percentage of available cash balance
                val percentage = value / 100.0
                val cashBalance = getTotalCashBalance()
                val amount = (cashBalance * percentage).toLong()
                val formattedAmount = NumberFormatHelper.formatAmountForLocale(amount.toString())
                etAmountValue.setText(formattedAmount)
                updateOrderPreview()
                // Moves the cursor to the end of the new text so further keyboard input appends to
                // it.
                etAmountValue.setSelection(etAmountValue.text?.length!!)
                trackSuggestedAmount(value, "buy")
            } else {
                // Calculate as percentage of current crypto balance
                val cryptoBalance = getCryptoBalance()
                val percentage = value / 100.0
                // Sell chips are read as a percentage of coin balance. For example, chip 50 with a
                // 0.5 balance gives 0.25, which is then formatted to precision with ROUND_DOWN.
                val quantity = cryptoBalance * percentage
                val quantityStr = NumberFormatHelper.formatWithRounding(
                    quantity, precision,
                    BigDecimal.ROUND_DOWN
                )
                val formattedQuantity = NumberFormatHelper.formatAmountForLocale(quantityStr)
                etQuantityInput.setText(formattedQuantity)
                updateOrderPreview()
                trackSuggestedAmount(value, "sell")
            }
        }
    }

    /**
     * Chips exist only for buy with rupiah input (buyAmountChips) and sell with quantity input
     * (sellPercentageChips); the other two pairings, or a missing response, give null.
     */
    fun getChipValues(): List<Long>? {
        val orderTypes = buySellResponse?.cryptoOrderTypesResponse ?: return null
        val cashChips = orderTypes.liteModeOrderType
        return if (isBuyMode && isInputInAmount) cashChips?.buyAmountChips else if (!isBuyMode && !isInputInAmount) cashChips?.sellPercentageChips else null
    }

    /**
     * Shows the button and labels it with the chip value through the percentage format string,
     * whichever list the chip came from.
     */
    fun setChipLabel(button: AppCompatButton, chips: List<Long>, index: Int) {
        button.showView()
        val label = getString(R.string.percentage_format)
        val percentageValue = chips[index].toString()
        button.text = String.format(label, percentageValue)
    }

    /**
     * Updates the layout based on input mode (amount vs quantity).
     */
    fun updateInputLayout() = with(binding) {
        // Both branches reset the header state, swap which field and symbol are visible, clear the
        // shown field and push the balance text into the ViewModel. Buy shows grouped rupiah cash,
        // and sell shows the coin balance at precision.
        if (isInputInAmount) {
            // Show amount input
            viewModel?.transactionHeaderState?.value = TransactionHeaderState.ALL
            setVisibilityOnViews(View.GONE, etQuantityInput, tvCryptoSymbol)
            setVisibilityOnViews(View.VISIBLE, etAmountValue, tvRupiah)
            etAmountValue.setText("")
            tvSwitch.text = cryptoCurrency
            etAmountValue.requestFocus()
            if (isBuyMode) {
                viewModel?.tradeAmount?.value = String.format(
                    getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatGroupedText(getTotalCashBalance().toString())
                )
            } else viewModel?.tradeAmount?.value = NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(getCryptoBalance(), precision)
            )
        } else {
            // Show quantity input
            viewModel?.transactionHeaderState?.value = TransactionHeaderState.ALL
            setVisibilityOnViews(View.VISIBLE, etQuantityInput, tvCryptoSymbol)
            setVisibilityOnViews(View.GONE, etAmountValue, tvRupiah)
            tvCryptoSymbol.text = cryptoCurrency
            tvSwitch.text = "IDR"
            etQuantityInput.setText("")
            etQuantityInput.requestFocus()
            if (isBuyMode) viewModel?.tradeAmount?.value = String.format(
                resources.getString(R.string.rupiah_balance_format),
                NumberFormatHelper.formatGroupedText(getTotalCashBalance().toString())
            ) else {
                viewModel?.tradeAmount?.value = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(getCryptoBalance(), precision)
                )
            }
        }
        // The chip row is visible only for buy with rupiah input or sell with quantity input, and
        // is hidden again when that pairing has no chips.
        val chips = getChipValues()
        if (isInputInAmount && isBuyMode) {
            llChips.showView()
        } else if (!isInputInAmount && !isBuyMode) {
            llChips.showView()
        } else llChips.hideView()
        // Labels up to four chip buttons in order. With fewer chips, the extra buttons keep their
        // earlier state.
        if (!chips.isNullOrEmpty()) {
            val chipViews = listOf(btnChipOne, btnChipTwo, btnChipThree, btnChipFour)
            for (i in chipViews.indices) {
                if (chips.size > i) setChipLabel(chipViews[i], chips, i)
            }
        } else llChips.hideView()
        // Runs the preview so the estimate and Continue button match the field that was just
        // cleared.
        updateOrderPreview()
    }

    /**
     * Updates the estimated value display based on current input.
     */
    fun updateOrderPreview(): Unit = with(binding) {
        // Repricing happens only when spread levels exist; otherwise the stored prices are used
        // unchanged.
        val orderTypes = buySellResponse?.cryptoOrderTypesResponse
        if (!orderTypes?.spreadLevels.isNullOrEmpty()) {
            if (isBuyMode) {
                when {
                    // The smoothening flag chooses between interpolating between spread levels and
                    // picking the adjusted price for the order volume. Both get the current
                    // amount, quantity and previous prices, and the result replaces sellPrice on
                    // buy or buyBackPrice on sell.
                    orderTypes?.enableSpreadSmoothening == true -> {
                        sellPrice = CryptoHelper.getInterpolatedPrice(
                            orderTypes?.spreadLevels!!, isBuyMode,
                            isInputInAmount, parseAmountInput(),
                            midPriceByOrderBook, pricePrecision, getQuantityInput(), sellPrice,
                            buyBackPrice,
                        )
                    }

                    else -> {
                        sellPrice = CryptoHelper.getAdjustedPriceForVolume(
                            orderTypes?.spreadLevels!!, isBuyMode, isInputInAmount, parseAmountInput(),
                            midPriceByOrderBook, pricePrecision, getQuantityInput(), sellPrice,
                            buyBackPrice,
                        )
                    }
                }
            } else {
                when {
                    orderTypes?.enableSpreadSmoothening == true -> {
                        buyBackPrice = CryptoHelper.getInterpolatedPrice(
                            orderTypes?.spreadLevels!!, isBuyMode, isInputInAmount,
                            parseAmountInput(), midPriceByOrderBook, pricePrecision, getQuantityInput(),
                            sellPrice, buyBackPrice
                        )
                    }

                    else -> {
                        buyBackPrice = CryptoHelper.getAdjustedPriceForVolume(
                            orderTypes?.spreadLevels!!, isBuyMode,
                            isInputInAmount, parseAmountInput(),
                            midPriceByOrderBook, pricePrecision, getQuantityInput(),
                            sellPrice, buyBackPrice,
                        )
                    }
                }
            }
        }
        // The rest of this method covers four cases: buy by amount, buy by quantity, sell by
        // amount and sell by quantity. Each one sets the highlight, the Continue state and label,
        // the estimate text and the matching estimate fields.
        val amountInputField = etAmountValue
        val continueButton = btnContinue
        val estimatedValue = tvEstimatedAmountValue
        val quantityInputField = etQuantityInput
        if (isBuyMode) {
            // Buy mode logic
            if (isInputInAmount) {
                // A non-zero parsed amount turns the rupiah field and its symbol to the primary
                // colour.
                setInputHighlight(parseAmountInput() != 0L, true)
                val hasValue = amountInputField.text.toString().trim() != ""
                        && parseAmountInput() != 0L

                // Check if amount meets minimum requirement
                if (parseAmountInput() >= minBuyAmount) {
                    // Continue is enabled once the parsed amount reaches minBuyAmount. Otherwise
                    // the button shows the minimum as grouped rupiah text and stays disabled.
                    enableContinueButton()
                    continueButton.text = getString(R.string.review_order)
                } else {
                    disableContinueButton()
                    val minInvestment = String.format(
                        getString(R.string.min_hint),
                        getString(
                            R.string.rupiah_balance_format,
                            NumberFormatHelper.formatGroupedText(minBuyAmount.toString())
                        )
                    )
                    continueButton.text = minInvestment
                }
                if (hasValue) {
                    amountInputField.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    // Converts the rupiah amount into a coin quantity at sellPrice, using
                    // CryptoHelper.formatRoundedDown at the coin precision.
                    quantityEstimate = CryptoHelper.formatRoundedDown(
                        sellPrice, precision, parseAmountInput()
                    )
                    estimatedValue.text = String.format(
                        "%s%s %s",
                        "≈",
                        quantityEstimate,
                        cryptoCurrency
                    )
                } else {
                    quantityEstimate = "0"
                    estimatedValue.text = String.format(
                        "%s%s %s",
                        "≈",
                        "0",
                        cryptoCurrency
                    )
                }
            } else {
                // Quantity input mode in buy
                setInputHighlight(getQuantityInput() != 0.0, false)
                val hasValue =
                    quantityInputField.text.toString() != "" && getQuantityInput() != 0.0
                // Rupiah cost of the typed quantity, rounded up to a whole rupiah. For example, a
                // price of 123,456,789 with a quantity of 0.0001 gives 12,345.6789, which becomes
                // 12,346.
                val calculatedAmount =
                    (sellPrice * getQuantityInput()).let { kotlin.math.ceil(it).toLong() }

                // Check if amount meets minimum requirement
                if (calculatedAmount >= getMinimumBuyWithFees()) {
                    // This minimum is the fee-adjusted one from getMinimumBuyWithFees, not the raw
                    // minBuyAmount used for rupiah input.
                    enableContinueButton()
                    continueButton.text = getString(R.string.review_order)
                } else {
                    disableContinueButton()
                    val minInvestment = String.format(
                        getString(R.string.min_hint),
                        getString(
                            R.string.rupiah_balance_format,
                            NumberFormatHelper.formatGroupedText(getMinimumBuyWithFees().toString())
                        )
                    )
                    continueButton.text = minInvestment
                }
                if (hasValue) {
                    idrEstimate = calculatedAmount.toString()
                    estimatedValue.text = String.format(
                        "%s%s",
                        "≈",
                        String.format(
                            getString(R.string.rupiah_balance_format),
                            NumberFormatHelper.formatGroupedText(calculatedAmount.toString())
                        )
                    )
                } else {
                    idrEstimate = "0"
                    estimatedValue.text = String.format(
                        "%s%s",
                        "≈",
                        String.format(getString(R.string.rupiah_balance_format), "0")
                    )
                }
            }
        } else {
            // Sell mode logic
            if (isInputInAmount) {
                // Sell by rupiah amount: the entered amount is checked against minSellAmountIdr,
                // and the coin estimate uses buyBackPrice.
                setInputHighlight(parseAmountInput() != 0L, true)
                val hasValue = amountInputField.text.toString().trim() != "" && parseAmountInput() != 0L

                // Check if amount meets minimum requirement
                if (parseAmountInput() >= minSellAmountIdr) {
                    enableContinueButton()
                    continueButton.text = getString(R.string.review_order)
                } else {
                    disableContinueButton()
                    val minInvestment = String.format(
                        getString(R.string.min_hint),
                        getString(
                            R.string.rupiah_balance_format,
                            NumberFormatHelper.formatGroupedText(minSellAmountIdr.toString())
                        )
                    )
                    continueButton.text = minInvestment
                }
                // An empty or zero amount right-aligns the field and clears all three estimate
                // outputs.
                if (!hasValue) {
                    amountInputField.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                    estimatedSellAmount = 0L
                    quantityEstimate = "0"
                    estimatedValue.text = String.format(
                        "%s%s %s",
                        "≈",
                        "0",
                        cryptoCurrency
                    )
                } else {
                    amountInputField.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    estimatedSellAmount = parseAmountInput()
                    // The sell side converts rupiah to coins with CryptoHelper.formatRoundedUp at
                    // buyBackPrice, while the buy side uses formatRoundedDown.
                    quantityEstimate = CryptoHelper.formatRoundedUp(
                        buyBackPrice, precision, parseAmountInput()
                    )
                    estimatedValue.text = String.format(
                        "%s%s %s",
                        "≈",
                        quantityEstimate,
                        cryptoCurrency
                    )
                }
            } else {
                // Quantity input mode in sell
                setInputHighlight(getQuantityInput() != 0.0, false)
                val hasValue =
                    quantityInputField.text.toString() != "" && getQuantityInput() != 0.0
                // Sell by quantity: the rupiah value is the quantity times buyBackPrice, rounded
                // up. It is stored both as the Long estimatedSellAmount and as the string
                // idrEstimate.
                if (hasValue) {
                    val calculatedAmount =
                        (buyBackPrice * getQuantityInput()).let { kotlin.math.ceil(it).toLong() }
                    estimatedValue.text = String.format(
                        "%s%s",
                        "≈",
                        String.format(
                            getString(R.string.rupiah_balance_format),
                            NumberFormatHelper.formatGroupedText(calculatedAmount.toString())
                        )
                    )
                    estimatedSellAmount = calculatedAmount
                    idrEstimate = calculatedAmount.toString()
                } else {
                    estimatedValue.text = String.format(
                        "%s%s",
                        "≈",
                        String.format(getString(R.string.rupiah_balance_format), "0")
                    )
                    estimatedSellAmount = 0
                    idrEstimate = "0"
                }

                // Validate minimum sell amount
                if (estimatedSellAmount < getMinimumSellWithFees()) {
                    // Continue is enabled only once estimatedSellAmount reaches the fee-inflated
                    // minimum from getMinimumSellWithFees. An empty field gives 0, so the button
                    // stays disabled.
                    disableContinueButton()
                    val estimatedText = String.format(
                        getString(R.string.min_hint),
                        getString(
                            R.string.rupiah_balance_format,
                            NumberFormatHelper.formatGroupedText(getMinimumSellWithFees().toString())
                        )
                    )
                    continueButton.text = estimatedText
                } else {
                    enableContinueButton()
                    continueButton.text = getString(R.string.review_order)
                }
            }
        }
    }


    /**
     * Starts the confirmation activity from the current state and the estimate response. Returns
     * early when the fragment is detached.
     */
    fun openConfirmationScreen(response: EstimateCryptoBuySellResponse?) {
        if (!isAdded) {
            return
        }
        // Cash is sent as grouped display text, not as a number.
        val totalBalanceText = NumberFormatHelper.formatGroupedText(getTotalCashBalance().toString())
        val amount = parseAmountInput()
        val priceInRupiah = sellPrice
        val calculateCryptoSellPriceResponse = response
        val cryptoOrderTypesResponse = buySellResponse?.cryptoOrderTypesResponse

        val intent = Intent(activity, CryptoBuySellConfirmationLiteActivity::class.java).apply {
            putExtra("mode", "buy")
            putExtra("cryptoCurrency", cryptoCurrency)
            putExtra("cryptoCurrencyName", cryptoCurrencyName)
            putExtra("amount", amount)
            putExtra("buySellPrice", priceInRupiah)
            putExtra("precision", precision)
            putExtra("pricePrecision", pricePrecision)
            putExtra("icon", icon)
            putExtra("cryptoOrderType", orderType)
            putExtra("limitPrice", 0.0)
            putExtra("stopPrice", 0.0)
            // Units come from the estimate response, or 0.0 when there is none; the whole response
            // and the order types are also passed as JSON.
            putExtra("units", calculateCryptoSellPriceResponse?.cryptocurrencyUnits ?: 0.0)
            putExtra("calculateCryptoBuyPriceResponse", Gson().toJson(calculateCryptoSellPriceResponse))
            putExtra("cryptoOrderTypesResponse", Gson().toJson(cryptoOrderTypesResponse))
            putExtra("assetId", assetId)
            putExtra("isInputInAmount", isInputInAmount)
            putExtra("orderId", orderId)
            putExtra("redirectToScreenName", redirectScreenName)
            putExtra("signalId", signalId)
            putExtra("netCashBalance", totalBalanceText)
            putExtra("influencerCode", influencerCode)
        }

        startActivity(intent)
    }

    /**
     * Both guide callbacks set the same flag, so showing the coach mark or dismissing it stops it
     * from appearing again.
     */
    override fun onGuideShown() {
        sharedPreferenceHelper.samplePreference.setFlag("is_crypto_lite_coachmark_shown")
    }

    override fun onDismiss(view: View?) {
        sharedPreferenceHelper.samplePreference.setFlag("is_crypto_lite_coachmark_shown")
    }

    /** The host's pricing socket state: the order preview is brought up to date. */
    fun updatePricingData(response: SocketResponse?) {
        // The response is not read here; the method re-runs the preview against the current input,
        // and returns when there is no view because the preview writes to bound views.
        if (view == null) return
        updateOrderPreview()
    }

    /** The host's buy-sell data: a loaded response becomes this screen's data. */
    fun onBuySellDataChange(data: Any?) {
        ((data as? UIState.Success<*>)?.data as? CryptoBuySellDataResponse)?.let { buySellResponse = it }
    }

    /** The host's trade amount change: the number keyboard is closed. */
    fun setKeyBoardVisibility(tradeType: String?) {
        // Closes the custom keyboard, doing nothing while there is no view; tradeType is not read.
        if (view == null) return
        binding.keyboardLayout.hideCustomKeyboard()
    }

    /**
     * Tax percentage from the lite-mode order type, or 0.0 when any part of that chain is missing.
     */
    fun getTaxationFeePercent(): Double {
        return buySellResponse?.cryptoOrderTypesResponse?.liteModeOrderType?.taxationFeePercentage
            ?: 0.0
    }

    /**
     * The transaction fee counts only when enableTransactionFee is true; otherwise, or when the
     * data is missing, it is 0.0.
     */
    fun getTransactionFeePercent(): Double {
        return buySellResponse?.cryptoOrderTypesResponse?.liteModeOrderType?.takeIf { it.enableTransactionFee }?.transactionFeePercentage
            ?: 0.0
    }

    /**
     * Parses the input amount from the amount input field.
     */
    fun parseAmountInput(): Long {
        return try {
            // Removes the locale's group separators before parsing, so text such as "1.500.000"
            // parses as 1500000 when the dot is the grouping mark.
            val input = NumberFormatHelper.removeGroupSeparators(
                binding.etAmountValue.text.toString().trim()
            )
            // Blank or non-numeric text throws NumberFormatException and gives 0, so callers treat
            // no input and invalid input alike.
            input.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
    }

    /**
     * Parses the input quantity from the quantity input field.
     */
    fun getQuantityInput(): Double {
        return try {
            // Any NumberFormatException from the localized parse gives 0.0.
            NumberFormatHelper.parseLocalizedDouble(binding.etQuantityInput.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }
    }

    /**
     * Spendable cash is the cash, voucher and free balances added together. For example, 100,000 +
     * 5,000 + 2,000 gives 107,000.
     */
    fun getTotalCashBalance(): Long {
        val cashAccountBalanceResponse =
            buySellResponse?.accountBalanceResponse?.cashAccount
        // Requires a response with a cash account; if either is missing, the not-null assertion
        // throws a NullPointerException.
        val cashBalance: Long = cashAccountBalanceResponse?.cashBalance!!
        return cashBalance + cashAccountBalanceResponse!!.voucherBalance + cashAccountBalanceResponse.freeBalance
    }

    fun getCryptoBalance(): Double {
        // Returns 0.0 when the response has no crypto account balance.
        if (buySellResponse?.cryptoAccountBalanceResponse != null) {
            return buySellResponse?.cryptoAccountBalanceResponse?.balance!!
        }
        return 0.0
    }

    /**
     * Formats a value as rupiah with a given prefix.
     */
    fun formatRupiahWithPrefix(value: Long, prefix: String): String {
        // Builds the prefix, a space and the locale-formatted rupiah value.
        return "$prefix ${
            String.format(
                getString(R.string.rupiah_balance_format),
                NumberFormatHelper.formatLongForLocale(value)
            )
        }"
    }

    /**
     * Enables the continue button.
     */
    fun enableContinueButton() = with(binding.btnContinue) {
        // Sets both the enabled and activated states; every Continue state change in this class
        // goes through this method or disableContinueButton.
        isEnabled = true
        isActivated = true
    }

    /**
     * Disables the continue button.
     */
    fun disableContinueButton() = with(binding.btnContinue) {
        isEnabled = false
        isActivated = false
    }

    /**
     * Takes the tax and then the fee off minBuyAmount and rounds up. For example, 10,000 with 0.1%
     * tax gives 9,990, and a 0.2% fee then gives 9,970.02, which becomes 9,971.
     */
    fun getMinimumBuyWithFees(): Long {
        val minimumPrice = minBuyAmount
        val taxationFeePercent = getTaxationFeePercent()
        val baseAmount = minimumPrice - taxationFeePercent / 100.0 * minimumPrice
        val transactionFeePercent = getTransactionFeePercent()
        return (baseAmount - transactionFeePercent / 100.0 * baseAmount).let { kotlin.math.ceil(it).toLong() }
    }

    /**
     * Adds the tax and then the fee to minSellAmountIdr and rounds up. For example, 10,000 with
     * 0.1% tax gives 10,010, and a 0.2% fee then gives 10,030.02, which becomes 10,031.
     */
    fun getMinimumSellWithFees(): Long {
        val minimumSellAmount = minSellAmountIdr
        val taxationFeePercent = getTaxationFeePercent()
        val baseAmount = taxationFeePercent / 100.0 * minimumSellAmount + minimumSellAmount
        val transactionFeePercent = getTransactionFeePercent()
        return (transactionFeePercent / 100.0 * baseAmount + baseAmount).let { kotlin.math.ceil(it).toLong() }
    }

    /**
     * Checks run in this order: minimum, maximum, zero-quantity estimate and cash balance. Only an
     * order that passes all of them is tracked as proceeding and sent to calculateBuy.
     */
    fun submitOrder(amount: Long) {
        if (!isAdded) return
        // With quantity input, the cash needed is the quantity at sellPrice plus tax and fees from
        // CryptoHelper. Tax counts as enabled when the flag is absent. With rupiah input, this
        // value is 0.
        val amountAlternate = if (!isInputInAmount) {
            val currentPrice = sellPrice
            val quantity = getQuantityInput()
            val taxationPercent = getTaxationFeePercent()
            val transactionPercent = getTransactionFeePercent()
            val isTaxationEnabled =
                buySellResponse?.cryptoOrderTypesResponse?.liteModeOrderType?.enableTaxationFee
                    ?: true

            CryptoHelper.calculateTotalWithTaxAndFees(
                currentPrice,
                quantity,
                taxationPercent,
                transactionPercent,
                isTaxationEnabled
            )
        } else 0.toLong()
        // The minimum depends on the input mode: rupiah input uses minBuyAmount, and quantity
        // input uses the fee-adjusted minimum. A failure shows a toast, logs a non-proceeding
        // review event and stops.
        if (amount < (if (isInputInAmount) minBuyAmount else getMinimumBuyWithFees())) {
            Toast.makeText(
                activity,
                getString(R.string.minimum_investment) + " " + String.format(
                    getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatLongForLocale(if (isInputInAmount) minBuyAmount else getMinimumBuyWithFees())
                ),
                Toast.LENGTH_SHORT
            ).show()
            sendTransactionEvent(
                "Minimum Investment " + String.format(
                    getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatLongForLocale(if (isInputInAmount) minBuyAmount else getMinimumBuyWithFees())
                ), false
            )
            return
        }

        val maximumAmount = maxBuyAmount

        // A maxBuyAmount of 0 disables the maximum check.
        if (maximumAmount != 0L && amount > maximumAmount) {
            Toast.makeText(
                activity,
                getString(R.string.maximum_buy_is) + " " + String.format(
                    getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatLongForLocale(maxBuyAmount)
                ),
                Toast.LENGTH_SHORT
            ).show()
            sendTransactionEvent(
                "Maximum buy per transaction is " + String.format(
                    getString(R.string.rupiah_balance_format),
                    NumberFormatHelper.formatLongForLocale(maxBuyAmount)
                ), false
            )
        } else if (isInputInAmount && NumberFormatHelper.parseLocalizedDouble(quantityEstimate) == 0.0) { // For when calculation gives 0 value
            // Stops a rupiah amount whose rounded coin estimate is zero.
            Toast.makeText(
                activity,
                getString(R.string.asset_quantity_above_zero_units),
                Toast.LENGTH_SHORT
            ).show()
        } else if (getTotalCashBalance() >= (if (isInputInAmount) amount else amountAlternate)) {
            // Spendable cash must cover the rupiah amount, or the taxed total for quantity input.
            // The request sends the amount, the quantity at precision and the input-mode label.
            sendTransactionEvent(null, true)
            resetActivityState()
            viewModel?.calculateBuy(
                amount, cryptoCurrency,
                NumberFormatHelper.formatWithPrecision(getQuantityInput(), precision),
                if (isInputInAmount) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
            )
        } else {
            if (!isAdded) return
            // When cash is short, a two-button sheet opens, and the description mentions tax only
            // for quantity input.
            val sb = BaseTwoButtonBottomSheetDialog(
                activity,
                getString(R.string.insufficient_buying_power),
                getString(
                    if (
                        isInputInAmount
                    )
                        R.string.insufficient_buying_power_desc
                    else R.string.insufficient_buying_power_with_tax_desc
                ),
                getString(R.string.cancel_label),
                getString(R.string.topup)
            )
            // Both the cancel button and the top-up button only dismiss the sheet.
            val layoutSecondBtn = sb.findViewById<View>(R.id.second_btn)
            layoutSecondBtn?.setOnClickListener { sb.dismiss() }
            val layoutFirstBtn = sb.findViewById<View>(R.id.first_btn)
            layoutFirstBtn?.setOnClickListener { sb.dismiss() }
            sb.show()
        }
    }

    /**
     * Logs the insufficient-units review event first and shows the sheet only when attached, so
     * the event is logged even if the sheet cannot be shown.
     */
    fun showInsufficientUnitsDialog() {
        sendTransactionEvent("You Have Insufficient Units", false)
        if (isAdded) {
            BaseSingleButtonBottomSheetDialog(
                activity,
                getString(R.string.insufficient_units),
                getString(R.string.insufficient_units_desc),
                getString(R.string.edit_amount)
            ).show()
        }
    }

    /**
     * The sell path logs a proceeding review event, resets state and asks for a sell estimate.
     * Rupiah input sends the parsed amount with no quantity, and quantity input sends the value at
     * coin precision with no amount.
     */
    fun requestEstimate(value: Double) {
        sendTransactionEvent(null, true)
        resetActivityState()
        if (isInputInAmount)
            viewModel?.calculateSell(
                parseAmountInput().toString(), cryptoCurrency, null,
                if (isInputInAmount) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
            )
        else viewModel?.calculateSell(
            null, cryptoCurrency,
            NumberFormatHelper.formatWithPrecision(value, precision),
            if (isInputInAmount) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
        )
    }

    /**
     * Logs a buy_input or sell_input product event with the order type; the map and the Bundle
     * carry the same keys.
     */
    fun trackOrderInput() {
        val bundle = Bundle()
        bundle.putString("order_type", orderType)
        val logMap: HashMap<String, Any> = HashMap()
        logMap["order_type"] = orderType.toString()
        // The influencer code is added only when it is non-null, to both the map and the Bundle.
        if (influencerCode != null) {
            logMap["influencer_code"] = influencerCode.orEmpty()
            bundle.putString(
                "influencer_code",
                influencerCode.orEmpty()
            )
        }
        val eventName = if (isBuyMode) "buy_input" else "sell_input"
        eventHelper.trackProductEvent(
            eventName, cryptoCurrencyName, cryptoCurrency, "Crypto",
            null, logMap, bundle
        )
    }

    /**
     * Logs a chip tap with the chip's value, not the amount it produced, under the trade type
     * given by the caller.
     */
    fun trackSuggestedAmount(value: Long, tradeType: String) {
        val logMap: HashMap<String, Any> = HashMap()
        logMap["trade_type"] = tradeType
        logMap["total_amount"] = value

        val bundle = Bundle()
        bundle.putString("trade_type", tradeType)
        bundle.putLong("total_amount", value)

        if (influencerCode != null) {
            logMap["influencer_code"] = influencerCode.orEmpty()
            bundle.putString(
                "influencer_code",
                influencerCode.orEmpty()
            )
        }
        eventHelper.trackProductEvent(
            "suggested_amount_clicked", cryptoCurrencyName, cryptoCurrency, "Crypto",
            null, logMap, bundle
        )
    }

    /**
     * Logs the review step with both prices and the quantity and rupiah values for the current
     * input mode. With rupiah input, these are quantityEstimate and the typed amount; with
     * quantity input, they are the typed quantity and idrEstimate.
     */
    fun sendTransactionEvent(errorMessage: String?, proceedState: Boolean) {
        // toPlainString keeps small quantities out of exponent form, so 0.00001 is sent as
        // "0.000010" rather than "1.0E-5".
        eventHelper.trackTransactionReview(
            isBuyMode, cryptoCurrencyName, cryptoCurrency, "Crypto", null,
            orderType, "0.0", null, null, proceedState, errorMessage,
            null, if (isInputInAmount) BigDecimal.valueOf(NumberFormatHelper.parseLocalizedDouble(quantityEstimate))
                .toPlainString() else BigDecimal.valueOf(getQuantityInput()).toPlainString(),
            if (isInputInAmount) parseAmountInput().toString() else idrEstimate,
            BigDecimal.valueOf(sellPrice).toPlainString(),
            BigDecimal.valueOf(buyBackPrice).toPlainString(), null,
            null, null, null, null, influencerCode, null, false, null, null
        )
    }

    /**
     * Colours the rupiah or the quantity field together with its symbol: primary colour when there
     * is a value, grey when there is none.
     */
    fun setInputHighlight(hasValue: Boolean, isAmountInput: Boolean) {
        with(binding) {
            if (isAmountInput) {
                if (!hasValue) {
                    // No value - remove highlight
                    etAmountValue.setEditTextColor(R.color.black7E828)
                    tvRupiah.setTextColorRes(R.color.black7E828)
                } else {
                    etAmountValue.setEditTextColor(R.color.primaryColor)
                    tvRupiah.setTextColorRes(R.color.primaryColor)
                }
            } else {
                if (!hasValue) {
                    // No value - remove highlight
                    etQuantityInput.setEditTextColor(R.color.black7E828)
                    tvCryptoSymbol.setTextColorRes(R.color.black7E828)
                } else {
                    etQuantityInput.setEditTextColor(R.color.primaryColor)
                    tvCryptoSymbol.setTextColorRes(R.color.primaryColor)
                }
            }
        }
    }

    companion object {
        @JvmField
        val gson = Gson()

        /**
         * The simple screen for one side ("buy" or "sell"), with the buy-sell data as JSON. The
         * amount limits go under the keys of that side.
         */
        fun newInstance(
            orderType: String?, buySellResponse: String?, subOrderType: String?, mode: String,
            cryptoCurrency: String?, cryptoCurrencyName: String?, icon: String?, minAmount: Long,
            maxAmount: Long, precision: Int, pricePrecision: Int, assetId: String?,
            transactionSocketEvent: String?, orderId: String?,
            redirectScreenName: CryptoTransactionRedirectScreenName?, signalId: String? = null,
            influencerCode: String?
        ): CryptoBuySellNewFragment {
            // Buy limits go under minBuyAmount and maxBuyAmount, and sell limits under
            // minimumSellAmountIdr and maximumSellAmountIdr, matching the keys onCreate reads.
            val isBuy = "buy".equals(mode, ignoreCase = true)
            return CryptoBuySellNewFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                    putString("BuySellResponse", buySellResponse)
                    putString("subOrderType", subOrderType)
                    putString("mode", mode)
                    putString("cryptoCurrency", cryptoCurrency)
                    putString("cryptoCurrencyName", cryptoCurrencyName)
                    putString("icon", icon)
                    putLong(if (isBuy) "minBuyAmount" else "minimumSellAmountIdr", minAmount)
                    putLong(if (isBuy) "maxBuyAmount" else "maximumSellAmountIdr", maxAmount)
                    putInt("precision", precision)
                    putInt("pricePrecision", pricePrecision)
                    putString("assetId", assetId)
                    putString("transactionSocketEvent", transactionSocketEvent)
                    putString("orderId", orderId)
                    putSerializable("redirectToScreenName", redirectScreenName)
                    putString("signalId", signalId)
                    putString("influencerCode", influencerCode)
                }
            }
        }

        /**
         * Shrinks the field and its symbol from 32sp to 24sp for long values. For example,
         * "1.000.000" has more than six characters and is non-zero, so it becomes 24sp.
         */
        @JvmStatic
        fun adjustTextSize(
            et: AppCompatEditText,
            tv: AppCompatTextView,
            text: String?
        ) {
            // Empty text resets only the field to 32sp and leaves the symbol at its last size.
            // Long text that parses to zero, such as "0000000", stays at 32sp.
            when {
                text.isNullOrEmpty() -> {
                    // Default to maximum size when the field is empty
                    et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                }

                text.length > 6 && NumberFormatHelper.parseLocalizedDouble(text) != 0.0 -> {
                    // Scale text down for longer non-zero values
                    et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                }

                else -> {
                    // Use maximum size otherwise
                    et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                }
            }
        }
    }
}
