/*
 * Drives a crypto order-entry screen for buying or selling with LIMIT, STOP or STOP_LIMIT orders.
 * onCreate copies the launch arguments into fields, and onViewCreated must run next: it binds the
 * quantity and price fields to UserInputTextWatcher instances and an on-screen keyboard, sets
 * labels for the mode, and registers listeners and observers. validateInput turns the typed
 * quantity and price into an estimated total, checks it against fee-adjusted minimums, and enables
 * or disables Continue. The order-type list in buySellDataResponse supplies limits, fees and chip
 * values, and the order is sent through an activity-scoped CryptoBuySellViewModel or handed to
 * CryptoBuySellConfirmationActivity. Several listener and observer classes receive this fragment
 * together with a numeric code.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellLimitBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setInvisible
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.google.gson.Gson
import java.math.BigDecimal
import kotlin.math.ceil
import app.dialogs.DialogDismissClickListener
import app.crypto.adapters.DialogClickListener
import app.crypto.buysell.CheckBoxStateListener
import app.crypto.buysell.CryptoBuySellDialogClickListener
import app.crypto.buysell.CryptoBuySellLimitClickListener
import app.crypto.buysell.CryptoBuySellLimitFocusListener
import app.crypto.buysell.CryptoBuySellLimitObserver
import app.crypto.buysell.MultiTargetFocusListener

class CryptoBuySellLimitFragment : BaseAndroidFragment() {
    /**
     * Assigned in onCreateView, so any member that reads binding must only run after the view
     * exists.
     */
    lateinit var binding: FragmentCryptoBuySellLimitBinding
    var viewModel: CryptoBuySellViewModel? = null
    var mode: String? = null
    /**
     * Parsed from the "BuySellResponse" JSON argument and left null when that argument is absent,
     * in which case prices, balances, chips and fees fall back to zero or null.
     */
    var buySellDataResponse: CryptoBuySellDataResponse? = null
    /**
     * Best ask from the order book; it pre-fills the price for buys and is the base for buy-side
     * limit chips.
     */
    var sellPrice = 0.0
    /**
     * Best bid from the order book, which plays the same role for sells.
     */
    var buyBackPrice = 0.0
    var midPrice = 0.0
    /**
     * Rounded-up IDR total from the last valid validateInput pass in quantity-entry mode.
     */
    var estimatedAmount: String? = null
    /**
     * Unit estimate, rounded to precision, from the last valid validateInput pass in amount-entry
     * mode.
     */
    var quantityText: String? = null
    var quantityWatcher: UserInputTextWatcher? = null
    var rupiahWatcher: UserInputTextWatcher? = null
    var rupiahTwoWatcher: UserInputTextWatcher? = null
    /**
     * Quantity of the order being amended; it pre-fills the quantity field only when isLimitAmend
     * is true.
     */
    var previousQuantity = 0.0
    var previousLimitPrice = 0.0
    /**
     * Amount held by the order being amended; it is added to the displayed balance while amending.
     */
    var lockedAmount = 0.0
    var isLimitAmend = false
    var orderId:String? =null
    var redirectScreenName: CryptoTransactionRedirectScreenName? =null
    /**
     * When true the quantity field holds crypto units and the estimate is shown in IDR; when false
     * the field holds a whole IDR amount. toggleInputMode flips it.
     */
    var isRupiahInput = true
    var influencerCode: String? = null
    /**
     * Number of decimals allowed for crypto units; it defaults to 8 when the argument is missing.
     */
    var precision = 0
    /**
     * Number of decimals allowed for the price fields; it defaults to 0 when the argument is
     * missing.
     */
    var pricePrecision = 0
    var assetId: String? = null
    var cryptoCurrency: String? = "BTC"
    var cryptoCurrencyName: String? = ""
    var orderType: String? = "LIMIT"
    var icon: String? = ""
    var transactionSocketEvent: String? = null
    var transactionBidAskEvent: String? = null
    /**
     * These four limits start from the arguments and are replaced in onViewCreated by the matching
     * order type's transactionLimits, if one exists.
     */
    var minBuyAmount: Long = 0
    var maxBuyAmount: Long = 0
    var minSellAmountIdr: Long = 0
    var maxSellAmountIdr: Long = 0

    /**
     * Copies every launch argument into fields; nothing here touches views, because binding does
     * not exist yet.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mode = it.getString("mode")
            // The JSON is decoded with the shared companion Gson.
            if (it.getString("BuySellResponse")!=null){
                buySellDataResponse = gson.fromJson(it.getString("BuySellResponse") , CryptoBuySellDataResponse::class.java)
            }
            buySellDataResponse?.cryptoCurrentPrice
            orderType= it.getString("orderType")
            cryptoCurrency = it.getString("cryptoCurrency")
            cryptoCurrencyName = it.getString("cryptoCurrencyName")
            precision = it.getInt("precision", 8)
            pricePrecision = it.getInt("pricePrecision", 0)
            assetId = it.getString("assetId")
            influencerCode=it.getString("influencerCode")
            minBuyAmount = it.getLong("minBuyAmount", 0)
            maxBuyAmount = it.getLong("maxBuyAmount", 0)
            minSellAmountIdr = it.getLong("minimumSellAmountIdr", 0)
            maxSellAmountIdr = it.getLong("maximumSellAmountIdr", 0)
            icon = it.getString("icon")
            // Without an explicit event name, the socket event is built from the currency code,
            // for example "asset_price:crypto:BTC".
            transactionSocketEvent = if (it.getString("transactionSocketEvent") != null) {
                it.getString("transactionSocketEvent")
            } else {
                "asset_price:crypto:$cryptoCurrency"
            }
            val bidAskEvent = it.getString("transactionBidAskEvent")
            // Left null when the argument is absent rather than given a default.
            if (bidAskEvent != null) {
                transactionBidAskEvent = bidAskEvent
            }
            isLimitAmend = it.getBoolean("isLimitAmend", false)
            previousQuantity = it.getDouble("previousQuantity", 0.0)
            lockedAmount = it.getDouble("lockedAmount", 0.0)
            previousLimitPrice = it.getDouble("previousLimitPrice", 0.0)
            orderId = it.getString("orderId")
            // Nullable cast, so a missing extra gives null.
            redirectScreenName  =  it.getSerializable("redirectToScreenName") as CryptoTransactionRedirectScreenName?

        }
    }

    /**
     * Inflates the layout and binds it; binding is the handle that every later method uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = layoutInflater.inflate(R.layout.fragment_crypto_buy_sell_limit, container, false)
        binding = FragmentCryptoBuySellLimitBinding.bind(rootView)
        return binding.root
    }

    /**
     * Builds the whole input screen; its steps run in order because later steps read limits,
     * prices and labels set by earlier ones.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only when the fragment is both detached and without an activity.
        if (!isAdded && activity == null) {
            return
        }
        // Scoped to the host activity, so other fragments of the same activity get the same view
        // model instance.
        viewModel = ViewModelProvider(requireActivity()).get(
            CryptoBuySellViewModel::class.java
        )

        // Replaces the argument limits with those of each model whose value equals orderType. If
        // several models match, the last one wins.
        if (hasOrderTypes()){
            val models = buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes
            if (models != null && models.isNotEmpty()) {
                for (i in models.indices) {
                    val model = models[i]
                    val limits = model.transactionLimits
                    if (model.value != null && orderType == model.value && limits != null) {
                        minBuyAmount = limits.minimumBuyAmount
                        maxBuyAmount = limits.maximumBuyAmount
                        minSellAmountIdr = limits.minimumSellAmountIdr
                        maxSellAmountIdr = limits.maximumSellAmountIdr
                    }
                }
            }
        }

        val maxLength = 19
        // An even, nonzero precision allows 20 characters and anything else allows 19. For
        // example, precision 8 gives 20, while 7 or 0 gives 19.
        val lengthFilter =
            if (precision % 2 == 0 && precision != 0) InputFilter.LengthFilter(20) else InputFilter.LengthFilter(
                maxLength
            )

        binding.etQuantityInput.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL

        binding.etQuantityInput.filters = arrayOf<InputFilter>(lengthFilter)
        // The watcher limits decimals to precision and exposes the text as LiveData, observed with
        // code 3.
        quantityWatcher = UserInputTextWatcher(binding.etQuantityInput, precision)
        binding.etQuantityInput.addTextChangedListener(quantityWatcher)
        quantityWatcher?.textLiveData?.observe(getViewLifecycleOwner(), CryptoBuySellLimitObserver(this, 3))
        binding.numberKeyboard.bindEditText(binding.etQuantityInput)

        // The price fields use the same 20/19 length rule, keyed on pricePrecision.
        val priceLengthFilter =
            if (pricePrecision % 2 == 0 && pricePrecision != 0) InputFilter.LengthFilter(20) else InputFilter.LengthFilter(
                maxLength
            )
        val priceFilters = arrayOf<InputFilter>(priceLengthFilter)
        binding.etRupiahValue.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL

        binding.etRupiahValue.filters = priceFilters
        binding.etRupiahTwoValue.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL

        binding.etRupiahTwoValue.filters = priceFilters
        rupiahWatcher = UserInputTextWatcher(binding.etRupiahValue, pricePrecision)
        binding.etRupiahValue.addTextChangedListener(rupiahWatcher)
        // Without an activity the price inputs are left unbound, but the listeners below are still set.
        run priceInputs@{
            if (rupiahWatcher != null) {
                val rupiahLiveData = rupiahWatcher!!.textLiveData
                if (rupiahLiveData != null) {
                    activity ?: return@priceInputs
                    rupiahLiveData.observe(getViewLifecycleOwner(), CryptoBuySellLimitObserver(this, 4))
                }
            }
            binding.numberKeyboard.bindEditText(binding.etRupiahValue)
            rupiahTwoWatcher = UserInputTextWatcher(binding.etRupiahTwoValue, pricePrecision)
            binding.etRupiahTwoValue.addTextChangedListener(rupiahTwoWatcher)
            if (rupiahTwoWatcher != null) {
                val rupiaLiveData = rupiahTwoWatcher!!.textLiveData
                if (rupiaLiveData != null) {
                    if (activity != null) {
                        rupiaLiveData.observe(getViewLifecycleOwner(), CryptoBuySellLimitObserver(this, 5))
                        binding.numberKeyboard.bindEditText(binding.etRupiahTwoValue)
                    }
                } else {
                    binding.numberKeyboard.bindEditText(binding.etRupiahTwoValue)
                }
            } else {
                binding.numberKeyboard.bindEditText(binding.etRupiahTwoValue)
            }
        }
        // Every button and field below shares CryptoBuySellLimitClickListener, and the integer
        // picks the action.
        binding.btnContinue.setOnClickListener(CryptoBuySellLimitClickListener(this, 0))

        binding.etQuantityInput.onFocusChangeListener =
            CryptoBuySellLimitFocusListener(binding, this, 0)
        binding.etRupiahValue.onFocusChangeListener =
            CryptoBuySellLimitFocusListener(binding, this, 1)
        binding.etRupiahTwoValue.onFocusChangeListener =
            MultiTargetFocusListener(
                binding,
                0
            )
        binding.btnChipOne.setOnClickListener(CryptoBuySellLimitClickListener(this, 4))
        binding.btnChipTwo.setOnClickListener(CryptoBuySellLimitClickListener(this, 5))
        binding.btnChipThree.setOnClickListener(CryptoBuySellLimitClickListener(this, 6))
        binding.btnChipFour.setOnClickListener(CryptoBuySellLimitClickListener(this, 7))
        binding.ivSwitch.setOnClickListener(CryptoBuySellLimitClickListener(this, 8))
        binding.tvSwitchType.setOnClickListener(CryptoBuySellLimitClickListener(this, 9))
        binding.ivQuantityInfo.setOnClickListener(CryptoBuySellLimitClickListener(this, 1))
        binding.ivLimitInfo.setOnClickListener(CryptoBuySellLimitClickListener(this, 2))
        binding.ivLimitTwoInfo.setOnClickListener(CryptoBuySellLimitClickListener(this, 3))
        // Continue starts disabled; validateInput at the end of this method sets its real state.
        disableContinue()
        // Missing price data gives 0.0, which then fills the price field and the current-price
        // label.
        buyBackPrice = buySellDataResponse?.cryptoCurrentPrice?.buyBackPriceByOrderBook ?: 0.0
        sellPrice = buySellDataResponse?.cryptoCurrentPrice?.sellPriceByOrderBook ?: 0.0
        midPrice = buySellDataResponse?.cryptoCurrentPrice?.midPrice ?: 0.0
        val titles = binding.tvLimitPrice

        val priceTwo = binding.etRupiahTwoValue
        val priceLabel = binding.tvRupiahTwo
        val priceInfo = binding.ivLimitTwoInfo
        val limitPriceValue = binding.tvLimitPriceTwo
        // STOP_LIMIT shows the second price row and labels the two rows stop price and limit
        // price. STOP only relabels the first row, and LIMIT keeps the layout's own labels.
        if (isStopLimitOrder) {
            setVisibilityOnViews(View.VISIBLE, limitPriceValue, priceInfo, priceLabel, priceTwo)

            titles.text = getString(R.string.stop_price)
            limitPriceValue.text = getString(R.string.limit_price)
        } else {
            setVisibilityOnViews(View.GONE, limitPriceValue, priceInfo, priceLabel, priceTwo)
            if (isStopOrder) {
                titles.text = getString(R.string.stop_price)
            }
        }
        viewModel?.transactionHeaderState?.value = TransactionHeaderState.ONLY_DROPDOWN

        binding.btnContinue.text = getString(R.string.continue_button)
        binding.tvEstimatedAmount.text = getString(R.string.est_total_idr_text)
        binding.tvSwitchType.text = cryptoCurrency

        val balanceText: AppCompatTextView = binding.tvQuantityInputBalanceValue
        val buyingPowerLabel = binding.tvQuantityInputBalance
        val unitPrice = binding.etRupiahValue
        val cryptoIcon = binding.ivQuantityInfo
        val priceLabels = binding.tvCurrentPrice
        val headerTitle = binding.tvQuantityInputBuySellCrypto

        if (isBuy) {

            // Simulates a tap on the switch label, which fires the code-9 click listener set above
            // before the rest of the buy setup runs.
            binding.tvSwitchType.performClick()

            cryptoIcon.hideView()
            // A buy pre-fills the price field with the best ask, rounded to pricePrecision and
            // localized.
            unitPrice.setText(NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(
                    sellPrice,
                    pricePrecision
                )
            ))

            headerTitle.text =
                    if (isLimitAmend) getString(R.string.edit_buy_asset, cryptoCurrency)
                    else  getString(R.string.buy_asset, cryptoCurrency)

            priceLabels.text = getString(R.string.best_ask_text)
            buyingPowerLabel.text = String.format("%s:", resources.getString(R.string.buying_power))
            // Throws NullPointerException when the cash account data is absent; see
            // totalCashBalance.
            val cashBalance = totalCashBalance
            balanceText.text = resources.getString(R.string.rupiah_balance_format).format(
                NumberFormatHelper.formatGroupedText(
                    (if (isLimitAmend) cashBalance + lockedAmount.toLong()
                    else cashBalance).toString()
                )
            )

        } else {

            priceLabels.text = getString(R.string.best_bid_text)
            cryptoIcon.showView()
            unitPrice.setText(NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(
                    buyBackPrice,
                    pricePrecision
                )
            ))

            headerTitle.text = if (isLimitAmend) getString(R.string.edit_sell_asset, cryptoCurrency)
            else  getString(R.string.sell_asset, cryptoCurrency)


            buyingPowerLabel.text =
                String.format("%s:", getString(R.string.available_for_sale))

            // Sell mode shows the crypto holding, plus lockedAmount when amending, formatted to
            // precision and followed by the currency code.
            balanceText.text = getString(R.string.crypto_units_holder).format(
                NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(
                        if (isLimitAmend) cryptoBalance + lockedAmount else cryptoBalance,
                        precision
                    )
                ),cryptoCurrency
            )
        }

        binding.tvAmount.text = getString(R.string.amount_in).format()

        // An amended order starts from its previous quantity, and a new order starts from "0".
        // Either setText goes through quantityWatcher.
        if (isLimitAmend) {
            binding.etQuantityInput.setText(NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(previousQuantity, precision)))
        } else {
            binding.etQuantityInput.setText("0")
        }

        binding.etQuantityInput.requestFocus()

        // Chips are read only after the input mode and labels above are settled, because chips
        // depends on isBuy and isRupiahInput.
        updateChips(chips)

        validateInput()
        updateBalanceText()

        // Socket prices, order results and socket errors are observed with codes 0, 1 and 2, tied
        // to the view lifecycle.
        viewModel?.socketData?.observe(getViewLifecycleOwner(), CryptoBuySellLimitObserver(this, 0))
        viewModel?.stopLimitResult?.observe(getViewLifecycleOwner(), CryptoBuySellLimitObserver(this, 1))
        viewModel?.socketError?.observe(getViewLifecycleOwner(), CryptoBuySellLimitObserver(this, 2))

    }

    /**
     * Shows one chip and labels it with its value. While the quantity field has focus it uses the
     * plain percentage format; otherwise it uses the positive format for values above zero and the
     * plain one for zero or below. The caller guarantees that index is within chips.
     */
    fun setupChipButton(button: AppCompatButton, chips: List<Long>, index: Int) {
        button.visibility = View.VISIBLE
        val formatString = if (binding.etQuantityInput.isFocused) {
            getString(R.string.percentage_format)
        } else if (chips[index] > 0) {
            getString(R.string.positive_percentage_format)
        } else {
            getString(R.string.percentage_format)
        }
        button.text = formatString.format(chips[index].toString())
    }
    /**
     * Switches the quantity field between crypto units and a whole IDR amount. The labels and the
     * decimal limit are set from the old value of isRupiahInput before it is flipped, and then the
     * chips are refreshed and the field is reset to "0".
     */
    fun toggleInputMode() {

        if (isRupiahInput) {

            binding.tvSwitchType.text = "IDR"

            binding.tvEstimatedAmount.text =
                "${resources.getString(R.string.est_total)} $cryptoCurrency"

            binding.tvAmountRupiah.showView()

            // An IDR amount takes no decimals; the crypto-unit mode restores precision below.
            quantityWatcher?.decimalDigits = 0
        } else {

            binding.tvSwitchType.text = cryptoCurrency

            binding.tvAmountRupiah.hideView()

            binding.tvEstimatedAmount.text =
                getString(R.string.est_total_idr_text)

            quantityWatcher?.decimalDigits = precision
        }

        isRupiahInput = !isRupiahInput

        updateChips(chips)

        binding.etQuantityInput.setText("0")

        binding.etQuantityInput.requestFocus()
    }

    /**
     * Computes the estimate and the Continue state from the current fields. STOP_LIMIT reads the
     * second price field and every other type reads the first, and unparsable text counts as zero.
     */
    fun validateInput() {

        if (isRupiahInput) {

            // Valid means the quantity and the relevant price field are both non-empty and parse
            // to nonzero values.
            val isValid =
                if (isStopLimitOrder) {
                    binding.etQuantityInput.text?.isNotEmpty() == true &&
                            parseQuantityDecimal() != 0.0 &&
                            binding.etRupiahTwoValue.text?.isNotEmpty() == true &&
                            parseRupiahTwoInput() != 0.0
                } else {
                    binding.etQuantityInput.text?.isNotEmpty() == true &&
                            parseQuantityDecimal() != 0.0 &&
                            binding.etRupiahValue.text?.isNotEmpty() == true &&
                            parseRupiahInput() != 0.0
                }

            val amount: Long

            if (isValid) {

                amount =
                    if (isStopLimitOrder)
                        // The total is rounded up to a whole rupiah. For example, 0.5 units at
                        // 1,000,001 gives ceil(500000.5) = 500001.
                        ceil(parseQuantityDecimal() * parseRupiahTwoInput()).toLong()
                    else
                        ceil(parseQuantityDecimal() * parseRupiahInput()).toLong()

                estimatedAmount = amount.toString()

                binding.tvEstimatedAmountValue.text =
                    String.format(
                        getString(R.string.rupiah_balance_format),
                        NumberFormatHelper.formatGroupedText(amount.toString())
                    )

            } else {

                disableContinue()
                binding.tvEstimatedAmountValue.text = "Rp0"
                amount = 0L
            }

            // The minimum is the fee-adjusted buy amount for buys and the fee-adjusted sell amount
            // for sells. See the two getters below.
            val minPrice =
                if (isBuy) minPriceWithFee
                else maxSellLimit

            // Continue is enabled only when the input is valid and the total reaches the minimum;
            // otherwise the button shows the minimum as a hint.
            if (isValid && amount >= minPrice) {

                enableContinue()

                binding.btnContinue.text =
                        getString(R.string.continue_button)

            } else {

                disableContinue()

                binding.btnContinue.text =
                    String.format(
                        getString(R.string.min_hint),
                        getString(
                            R.string.rupiah_balance_format,
                            NumberFormatHelper.formatGroupedText(minPrice.toString())
                        )
                    )
            }

        } else {

            // In amount mode the quantity field must parse as a whole Long, so a fractional entry
            // counts as zero here.
            val isValid =
                if (isStopLimitOrder) {
                    binding.etQuantityInput.text?.isNotEmpty() == true &&
                            parseQuantityInput() != 0L &&
                            binding.etRupiahTwoValue.text?.isNotEmpty() == true &&
                            parseRupiahTwoInput() != 0.0
                } else {
                    binding.etQuantityInput.text?.isNotEmpty() == true &&
                            parseQuantityInput() != 0L &&
                            binding.etRupiahValue.text?.isNotEmpty() == true &&
                            parseRupiahInput() != 0.0
                }

            val minAmount = if (isBuy) minBuyAmount else minSellAmountIdr

            // This check compares the raw IDR amount with the unadjusted minimum, and the isValid
            // branch below can disable Continue again.
            if (parseQuantityInput() >= minAmount) {

                enableContinue()

                binding.btnContinue.text =
                        getString(R.string.continue_button)

            } else {

                disableContinue()

                binding.btnContinue.text =
                    String.format(
                        getString(R.string.min_hint),
                        getString(
                            R.string.rupiah_balance_format,
                            NumberFormatHelper.formatGroupedText(minAmount.toString())
                        )
                    )
            }

            if (isValid) {

                // Units equal the IDR amount divided by the price. For example, 1,000,000 /
                // 500,000,000 gives 0.002, which is then rounded to precision. A zero price gives
                // 0.0 instead of dividing.
                val rawAmount =
                    if (isStopLimitOrder) {
                        if (parseRupiahTwoInput() == 0.0) 0.0
                        else parseQuantityInput().toDouble() / parseRupiahTwoInput()
                    } else {
                        if (parseRupiahInput() == 0.0) 0.0
                        else parseQuantityInput().toDouble() / parseRupiahInput()
                    }

                quantityText =
                    NumberFormatHelper.formatWithRounding(rawAmount, precision, -1)

                binding.tvEstimatedAmountValue.text =
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithRounding(rawAmount, precision, -1)
                    )

            } else {

                disableContinue()

                binding.btnContinue.text =
                    String.format(
                        getString(R.string.min_hint),
                        getString(
                            R.string.rupiah_balance_format,
                            NumberFormatHelper.formatGroupedText(minAmount.toString())
                        )
                    )

                binding.tvEstimatedAmountValue.text = "0"
            }
        }
    }

    /**
     * For LIMIT and STOP it needs a nonzero first price and a nonzero quantity. STOP_LIMIT also
     * needs the second price, and any other order type leaves the button as it is.
     */
    fun updateContinueButtonState() {
        if (!isLimitOrder() && !isStopOrder) {
            if (isStopLimitOrder) {
                if (parseRupiahInput() != 0.0 && parseRupiahTwoInput() != 0.0 && parseQuantityDecimal() != 0.0) {
                    enableContinue()
                } else {
                    disableContinue()
                }
            }
        } else if (parseRupiahInput() != 0.0 && parseQuantityDecimal() != 0.0) {
            enableContinue()
        } else {
            disableContinue()
        }
    }

    /**
     * The minimum buy amount after the tax and transaction fee percentages are deducted in turn.
     * For example, 100,000 with 0.1% tax and 0.2% fee gives 99,900 - 199.8 = 99,700.2, rounded up
     * to 99,701.
     */
    val minPriceWithFee: Long
        get() {
            val feePercentage = getTaxationFeePercentage3()
            val amountAfterFee = minBuyAmount - feePercentage / 100 * minBuyAmount
            val transactionFee = getTransactionFeePercentage3() / 100 * amountAfterFee
            return ceil(amountAfterFee - transactionFee).toLong()
        }

    /**
     * The minimum sell amount grossed up by tax and then by the transaction fee. For example,
     * 50,000 with 0.1% and 0.2% gives 50,050 + 100.1 = 50,150.1, rounded up to 50,151.
     */
    val maxSellLimit: Long
        get() {
            val feePercentage = getTaxationFeePercentage3()
            val priceWithFee = feePercentage / 100 * minSellAmountIdr + minSellAmountIdr
            val transactionFee = getTransactionFeePercentage3() / 100 * priceWithFee
            return ceil(transactionFee + priceWithFee).toLong()
        }

    /**
     * The three order-type checks ignore case, and a null orderType matches none of them.
     */
    fun isLimitOrder(): Boolean {
        return orderType != null && orderType.equals("LIMIT", ignoreCase = true)
    }

    val isStopLimitOrder: Boolean
        get() = orderType != null && orderType.equals("STOP_LIMIT", ignoreCase = true)
    val isStopOrder: Boolean
        get() = orderType != null && orderType.equals("STOP", ignoreCase = true)
    /**
     * Only NumberFormatException maps to 0.0; the localized parser decides which separators are
     * accepted.
     */
    fun parseRupiahInput(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding.etRupiahValue.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }
    }
    fun parseQuantityDecimal(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding.etQuantityInput.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }
    }
    /**
     * The balance from the crypto account response, or 0.0 when that response is absent.
     */
    val cryptoBalance: Double
        get() = if (buySellDataResponse?.cryptoAccountBalanceResponse != null) {
            buySellDataResponse?.cryptoAccountBalanceResponse?.balance!!
        } else {
            0.0
        }
    /**
     * The sum of voucher, cash and free balances. The !! throws NullPointerException when the cash
     * account or its cashBalance is missing.
     */
    val totalCashBalance: Long get():  Long {
            val cashAccount = buySellDataResponse?.accountBalanceResponse?.cashAccount
            val cashBalance = cashAccount?.cashBalance!!
            return cashAccount.voucherBalance + cashBalance + cashAccount.freeBalance
    }


    /**
     * Returns the first matching order type's buy amount chips only when buying in IDR-amount
     * mode, and its sell percentage chips only when selling in unit mode. Every other combination
     * returns null, and updateChips then hides the chip row.
     */
    val chips: List<Long>?
        get() {

            if (hasOrderTypes()){
                val models :List<OrderTypesModel> = buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes!!
                for (i in models.indices) {
                    val model = models[i]

                    if (model.value != null) {
                        if (isBuy && !isRupiahInput) {
                            if (orderType == model.value) {
                                return model.buyAmountChips
                            }
                        } else if (!isBuy && isRupiahInput) {
                            if (orderType == model.value) {
                                return model.sellPercentageChips
                            }
                        }
                    }
                }
            }

            return null
        }


    /**
     * True only when the response, its order-type response and a non-empty order-type list all
     * exist. The !! reads in the methods below rely on this check.
     */
    fun hasOrderTypes(): Boolean {
        return if (buySellDataResponse != null && buySellDataResponse?.cryptoOrderTypesResponse != null &&
                buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes?.isNotEmpty() == true
        ) {
            true
        } else false
    }

    /**
     * Sets up as many chips as the list holds, up to four. A null or empty list makes the row
     * invisible while keeping its space.
     */
    fun updateChips(chips: List<Long>?) {
        val chipsList: List<Long>? = chips
        if (!chipsList.isNullOrEmpty()) {


            binding.llChips.showView()
            setupChipButton(binding.btnChipOne, chipsList, 0)
            if (chipsList.size > 1) {
                setupChipButton(binding.btnChipTwo, chipsList, 1)
            }
            if (chipsList.size > 2) {
                setupChipButton(binding.btnChipThree, chipsList, 2)
            }
            if (chipsList.size > 3) {
                setupChipButton(binding.btnChipFour, chipsList, 3)
            }
        } else {
          binding.llChips.setInvisible()
        }
    }


    /**
     * The tax percentage of the first model whose value equals orderType, or 0.0 when no model
     * matches.
     */
    fun getTaxationFeePercentage3(): Double {
        if (hasOrderTypes()) {
            val models = buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes!!
            for (i in models.indices) {
                if (orderType == models[i].value) {
                    return models[i].taxationFeePercentage
                }
            }
        }
        return 0.0
    }

    /**
     * Like the tax lookup, but it returns 0.0 when that model has the transaction fee switched
     * off.
     */
    fun getTransactionFeePercentage3(): Double {
        if (hasOrderTypes()) {
            val models = buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes!!
            for (i in models.indices) {
                if (orderType == models[i].value) {
                    return if (models[i].enableTransactionFee) {
                        models[i].transactionFeePercentage
                    } else {
                        0.0
                    }
                }
            }
        }
        return 0.0
    }

    /**
     * Unlike the two fee lookups, it returns true when nothing matches.
     */
    fun isTaxationFeeEnabled() : Boolean {
        if (hasOrderTypes()) {
            val models = buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes!!
            for (i in models.indices) {
                if (orderType == models[i].value) {
                    return models[i].enableTaxationFee
                }
            }
        }
        return true
    }


    /**
     * Any mode other than "buy", in any case and including null, is treated as a sell.
     */
    val isBuy :Boolean get() {
        return mode != null && mode.equals("buy", ignoreCase = true)
    }

    /**
     * Trims control characters and spaces, strips group separators and parses a whole Long. Any
     * decimal part or other bad text makes toLong throw, which gives 0.
     */
    fun parseQuantityInput(): Long {
        return try {
            NumberFormatHelper.removeGroupSeparators(binding.etQuantityInput.text.toString().trim { it <= ' ' }).toLong()
        } catch (e: NumberFormatException) {
            0
        }
    }

    /**
     * Opens the sell confirmation screen. The first price argument is the second field for
     * STOP_LIMIT, 0.0 for STOP and the first field otherwise. The next price argument is 0.0 for
     * LIMIT and the first field otherwise.
     */
    fun openConfirmationForQuantity(response: EstimateCryptoBuySellResponse) {

        if (!isAdded) return

        val balance = NumberFormatHelper.formatAmountForLocale(
            NumberFormatHelper.formatWithPrecision(cryptoBalance, precision)
        )

        startActivity(
            CryptoBuySellConfirmationActivity.buildSellIntent(
                activity,
                if (!isRupiahInput) parseQuantityInput() else 0L,
                response.quantity,
                buyBackPrice,
                cryptoCurrency,
                cryptoCurrencyName,
                precision,
                icon,
                orderType,
                if (isStopLimitOrder)
                    parseRupiahTwoInput()
                else if (isStopOrder)
                    0.0
                else
                    parseRupiahInput(),
                if (isLimitOrder())
                    0.0
                else
                    parseRupiahInput(),
                response,
                pricePrecision,
                assetId,
                buySellDataResponse?.cryptoOrderTypesResponse,
                !isRupiahInput,
                orderId,
                balance,
                redirectScreenName,
                influencerCode
            )
        )
    }

    fun parseRupiahTwoInput(): Double {
        return try {
            NumberFormatHelper.parseLocalizedDouble(binding.etRupiahTwoValue.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }
    }
    /**
     * Shows the risk notice before an order. The single-element array is the flag that the
     * checkbox listener and the button listener share, since both receive the same array.
     */
    fun showLimitOrderRiskDialog(response: EstimateCryptoBuySellResponse?) {
        val orderBetaDialog = BaseBottomSheetDialog(
            requireActivity(),
            R.layout.dialog_limit_order_beta,
            true
        )


        val title = orderBetaDialog.findViewById<AppCompatTextView>(R.id.tv_title)
        val desc = orderBetaDialog.findViewById<AppCompatTextView>(R.id.tv_desc)
        val check = orderBetaDialog.findViewById<CheckBox>(R.id.cb_check)
        // LIMIT orders get the limit texts; every other type gets the market title and the stop
        // description.
        title?.text =
            if (isLimitOrder())
                getString(R.string.limit_order_risk)
            else
                getString(R.string.market_order_risk)
        desc?.text =
            if (isLimitOrder())
                getString(R.string.limit_order_risk_desc)
            else
                getString(R.string.stop_order_risk_desc)

        val isChecked = booleanArrayOf(false)

        val understand = orderBetaDialog.findViewById<AppCompatButton>(R.id.btn_understand)
        understand?.setOnClickListener(
            DialogClickListener(
                this,
                isChecked,
                response,
                orderBetaDialog,
                2
            )
        )

        check?.setOnCheckedChangeListener(CheckBoxStateListener(isChecked, 1))

        orderBetaDialog.show()
    }


    /**
     * Applies a chip to the focused field, with index assumed to be within the chip list. A buy
     * amount chip of 25 on cash of 2,000,000 sets 500,000. A sell chip of 50 on 0.3 units sets
     * 0.15, rounded down to precision. A limit price chip of -5 on 100,000,000 sets 95,000,000.
     */
    fun applyChip(index: Int) {

        val isQuantityFocused = binding.etQuantityInput.isFocused

        if (isQuantityFocused) {

            val chipValues = chips

            if (!chipValues.isNullOrEmpty()) {

                val chipValue = chipValues[index]

                if (isBuy) {

                    val amount =
                        ((chipValue.toDouble() / 100) * totalCashBalance).toLong()

                    binding.etQuantityInput.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            amount.toString()
                        )
                    )

                    validateInput()

                    // Puts the cursor at the end of the newly set amount.
                    binding.etQuantityInput.setSelection(
                        binding.etQuantityInput.text?.length!!
                    )

                } else {

                    val balance = cryptoBalance * (chipValue.toDouble() / 100)

                    binding.etQuantityInput.setText(
                        NumberFormatHelper.formatAmountForLocale(
                            NumberFormatHelper.formatWithRounding(
                                balance,
                                precision,
                                BigDecimal.ROUND_DOWN
                            )
                        )
                    )

                    validateInput()
                }
            }

        } else if (binding.etRupiahValue.isFocused) {

            val chipValues = getLimitPriceChips()

            if (!chipValues.isNullOrEmpty()) {

                val chipValue = chipValues[index]

                val basePrice =
                    if (isBuy) sellPrice
                    else buyBackPrice

                val price =
                    ((chipValue.toDouble() / 100) * basePrice) +
                            basePrice

                binding.etRupiahValue.setText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            price,
                            pricePrecision
                        )
                    )
                )

                validateInput()
            }
        }
    }

    /**
     * Sends a BUY order. In unit mode the IDR amount is 0 and the units are a decimal string; in
     * amount mode the amount is sent with "0.0" units. The input label is "INPUT_IN_AMOUNT" only
     * when isRupiahInput is false.
     */
    fun placeBuyOrder() {

        showLoader()

        viewModel?.placeStopLimitOrder(
            "BUY",
            if (isRupiahInput) 0L else parseQuantityInput(),
            cryptoCurrency,
            orderType,
            if (isStopLimitOrder)
                parseRupiahTwoInput()
            else if (isLimitOrder())
                parseRupiahInput()
            else
                0.0,
            if (isRupiahInput)
                NumberFormatHelper.formatWithPrecision(
                    parseQuantityDecimal(),
                    precision
                )
            else
                "0.0",
            if (!isRupiahInput)
                "INPUT_IN_AMOUNT"
            else
                "INPUT_IN_QUANTITY",
            if (isLimitOrder()) 0.0 else parseRupiahInput()
        )
    }

    /**
     * Mirrors placeBuyOrder with "SELL", using the same argument rules.
     */
    fun placeSellOrder() {

        showLoader()

        viewModel?.placeStopLimitOrder(
            "SELL",
            if (isRupiahInput) 0L else parseQuantityInput(),
            cryptoCurrency,
            orderType,
            if (isStopLimitOrder)
                parseRupiahTwoInput()
            else if (isLimitOrder())
                parseRupiahInput()
            else
                0.0,
            if (isRupiahInput)
                NumberFormatHelper.formatWithPrecision(
                    parseQuantityDecimal(),
                    precision
                )
            else
                "0.0",
            if (!isRupiahInput)
                "INPUT_IN_AMOUNT"
            else
                "INPUT_IN_QUANTITY",
            if (isLimitOrder()) 0.0 else parseRupiahInput()
        )
    }

    /**
     * A no-op when the fragment is detached.
     */
    fun showSingleButtonDialog(
        title: String?,
        message: String?,
        buttonText: String
    ) {

        if (!isAdded) return

        val dialog = BaseSingleButtonBottomSheetDialog(
            activity,
            title,
            message,
            buttonText
        )

        dialog.show()
    }

    /**
     * The limit price chips of the first model whose value equals orderType, or null.
     */
    fun getLimitPriceChips(): List<Long>? {
        if (hasOrderTypes()) {
            val models = buySellDataResponse?.cryptoOrderTypesResponse?.orderTypes!!
            for (i in models.indices) {
                val model = models[i]
                if (model.value != null && orderType == model.value) {
                    return model.limitPriceChips
                }
            }
        }
        return null
    }

    /**
     * Opens the buy confirmation screen with the same price slots as the sell path. It passes
     * cryptocurrencyUnits from the estimate, or 0.0 when the estimate is null.
     */
    fun openConfirmationForRupiah(response: EstimateCryptoBuySellResponse?) {

        if (!isAdded) return

        val cash = NumberFormatHelper.formatGroupedText(totalCashBalance.toString())

        val intent = CryptoBuySellConfirmationActivity.buildBuyIntent(
            activity,
            if (!isRupiahInput) parseQuantityInput() else 0L,
            sellPrice,
            cryptoCurrency,
            cryptoCurrencyName,
            precision,
            icon,
            orderType,
            if (isStopLimitOrder)
                parseRupiahTwoInput()
            else if (isStopOrder)
                0.0
            else
                parseRupiahInput(),
            if (isLimitOrder())
                0.0
            else
                parseRupiahInput(),
            response?.cryptocurrencyUnits ?: 0.0,
            response,
            pricePrecision,
            assetId,
            buySellDataResponse?.cryptoOrderTypesResponse,
            !isRupiahInput,
            orderId,
            cash,
            redirectScreenName,
            null,
            influencerCode
        )

        startActivity(intent)
    }

    /**
     * The second button goes to the code-0 dialog action; the first only dismisses.
     */
    fun showInsufficientBalanceDialog(feeInsufficient: Boolean) {

        if (!isAdded) return

        val dialog = BaseTwoButtonBottomSheetDialog(
            activity,
            getString(R.string.insufficient_buying_power),
            if (feeInsufficient)
                getString(R.string.insufficient_buying_power_with_fee_desc)
            else
                getString(R.string.insufficient_buying_power_desc),
            getString(R.string.cancel_label),
            getString(R.string.topup)
        )

        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
            CryptoBuySellDialogClickListener(dialog, this, 0)
        )

        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(
            DialogDismissClickListener(dialog, 4)
        )

        dialog.show()
    }
    /**
     * Skipped when the fragment is detached or its activity is finishing; the second button goes
     * to the code-1 dialog action.
     */
    fun showConfirmationDialog(title: String?, desc: String?) {
        if (!isAdded || activity?.isFinishing == true) return
        val currentActivity = activity ?: return


        val confirmationDialog = BaseTwoButtonBottomSheetDialog(
            currentActivity, title,
            desc, getString(R.string.cancel_label), getString(R.string.continue_button)
        )


        confirmationDialog.findViewById<View>(R.id.first_btn)
            ?.setOnClickListener(DialogDismissClickListener(confirmationDialog, 5))
        confirmationDialog.findViewById<View>(R.id.second_btn)
            ?.setOnClickListener(CryptoBuySellDialogClickListener(confirmationDialog, this, 1))


        confirmationDialog.show()
    }

    /**
     * The listeners are attached after show(), and both buttons use DialogDismissClickListener
     * with different codes.
     */
    fun showEditPriceDialog(title: String?, desc: String?) {

        if (!isAdded) return

        val dialog = BaseTwoButtonBottomSheetDialog(
            activity,
            title,
            desc,
            getString(R.string.cancel_label),
            getString(R.string.edit_price)
        )

        dialog.show()

        dialog.findViewById<View>(R.id.first_btn)?.setOnClickListener(
            DialogDismissClickListener(dialog, 6)
        )

        dialog.findViewById<View>(R.id.second_btn)?.setOnClickListener(
            DialogDismissClickListener(dialog, 7)
        )
    }

    /**
     * Shows the best ask for buys and the best bid for sells, rounded to pricePrecision.
     */
    fun updateBalanceText() {

        if (isBuy) {

            val formattedText1 =
                String.format(
                    getString(
                        R.string.rupiah_balance_format
                    ),
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            sellPrice, pricePrecision
                        )
                    )
                )

            binding.tvCurrentPriceValue.text = formattedText1

        } else {

            val formattedText1 =
                String.format(
                    getString(
                        R.string.rupiah_balance_format
                    ),
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            buyBackPrice, pricePrecision
                        )
                    )
                )

            binding.tvCurrentPriceValue.text = formattedText1
        }
    }

    /**
     * Both flags are changed together, so the button's enabled and activated states never differ.
     */
    fun disableContinue() {
        binding.btnContinue.isEnabled = false
        binding.btnContinue.isActivated = false
    }

    fun enableContinue() {
        binding.btnContinue.isEnabled = true
        binding.btnContinue.isActivated = true
    }

    /**
     * BigDecimal.valueOf(...).toPlainString() writes the prices without exponent notation. The
     * order type is always sent as "LIMIT", whatever orderType holds.
     */
    fun trackOrderEvent(price: String?, estimatedTotal: String?) {
        eventHelper.trackSetPrice(
                if (isBuy) "buy" else "sell",
                cryptoCurrencyName,
                cryptoCurrency,
                "Crypto",
                null,
                BigDecimal.valueOf(parseRupiahInput()).toPlainString(),
                null,
                if (isBuy) BigDecimal.valueOf(sellPrice).toPlainString() else BigDecimal.valueOf(buyBackPrice).toPlainString(),
                "IDR",
                false,
                "LIMIT",
                price,
                estimatedTotal,
                null
        )
    }

    /**
     * A single Gson shared by every instance, used to decode the response argument.
     */
    companion object {
        val gson: Gson = Gson()
    }
}
