/*
 * Lets a user enter a crypto buy or sell either as a rupiah amount or as a unit quantity, keeps a
 * live price estimate, checks limits and balances, and asks an activity-scoped view model for an
 * estimate whose result opens the confirmation screen. onCreate reads the arguments, including
 * mode, the serialized buy/sell data, limits and precisions, and onViewCreated then resolves
 * per-order-type limits and wires text watchers, the keypad, chips and LiveData observers. Every
 * text change, chip tap and socket price push runs refreshValues, which re-prices through spread
 * levels, recomputes the counterpart value into quantityText or amountText, and enables or
 * disables continue. Continue sends buys through onContinueClicked to calculateBuy and sells
 * through submitAmount to calculateSell, and the results come back through the view model's
 * estimate LiveData.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.crypto.buysell.CryptoBuySellFragmentObserver
import com.PellaTor.R
import com.PellaTor.databinding.FragmentCryptoBuySellBinding
import com.pellator.Pluang.base.BaseAndroidFragment
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseTwoButtonBottomSheetDialog
import com.pellator.Pluang.ui.assets.crypto.cryptoHome.CryptoHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.uiUtils.UserInputTextWatcher
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.google.gson.Gson
import com.pellator.domain.model.socket.SocketData
import java.math.BigDecimal
import kotlin.math.ceil

/**
 * Keeps mutable pricing and input state in fields that refreshValues, the click handlers and
 * trackEvent all read, so a price or limit change must go through these fields to reach the UI,
 * validation and analytics alike.
 */
class CryptoBuySellFragment : BaseAndroidFragment() {

    // <editor-fold desc="Declaration">

    lateinit var binding: FragmentCryptoBuySellBinding
    /**
     * Compared case-insensitively with "buy" by isBuy; any other value, including null, puts the
     * screen in sell mode.
     */
    private var mode: String? = null
    /**
     * Deserialized from the "BuySellResponse" argument in onCreate; when it is null, hasOrderTypes
     * is false and every fee and chip lookup falls back to its default.
     */
    var buySellData: CryptoBuySellDataResponse? = null
    var assetId: String? = null
    /**
     * Minimum and maximum rupiah buy limits, first read from the arguments and then replaced in
     * onViewCreated by the matching order type's transactionLimits when present; a maxBuyAmount of
     * 0 means onContinueClicked applies no cap.
     */
    private var minBuyAmount: Long = 0
    private var maxBuyAmount: Long = 0
    var maxSellAmountIdr: Long = 0
    var icon: String? = ""
    var minSellAmountIdr: Long = 0
    var transactionSocketEvent: String? = null
    /**
     * Rupiah value of the current sell entry, written by refreshValues in both sell modes and
     * compared against minSellWithFees in quantity mode.
     */
    var sellAmountIdr: Long = 0


    /**
     * Live buy-side price (what a buyer pays), taken first from the snapshot, then from socket
     * pushes, and possibly overwritten by the spread-adjusted price in refreshValues.
     */
    var sellPrice: Double = 0.0
    /**
     * Live sell-side price (what a seller receives), updated the same way as sellPrice but only
     * adjusted by spreads in sell mode.
     */
    var buyBackPrice: Double = 0.0
    /**
     * Reference mid price passed to the spread helpers in refreshValues.
     */
    var midPriceByOrderBook: Double = 0.0

    /**
     * Derived counterpart values written by refreshValues: quantityText holds the computed unit
     * count in amount mode, and amountText holds the rupiah total in quantity mode; both read "0"
     * when no entry is present.
     */
    private var quantityText : String? = null
    private var amountText : String? = null
    /**
     * Held as a field so the quantity watcher can be observed after creation; it is built with the
     * crypto precision.
     */
    private var quantityWatcher: UserInputTextWatcher? = null
    var orderId : String? = null
    private var hasPendingOrder : Boolean = false
    var isFirstLoad: Boolean = false
    var isFirstLoadSecondInput: Boolean = false
    var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    var influencerCode: String? = null
    private var viewModel: CryptoBuySellViewModel? = null
    /**
     * These defaults last only until onCreate: Bundle.getString returns null for a missing key, so
     * a present arguments bundle without these keys leaves them null.
     */
    var cryptoCurrency: String? = "BTC"
    var cryptoCurrencyName: String? = ""
    var orderType: String? = "MARKET"
    private var subOrderType: String? = null
    /**
     * Unit decimals (argument default 8) and price decimals (argument default 0), used for
     * formatting and for the quantity input length filter.
     */
    var precision = 0
    var pricePrecision = 0
    private var signalId: String? = null

    companion object {
        val gson = Gson()
    }

    /**
     * True only for mode "buy" in any letter case; a null mode counts as sell.
     */
    private val isBuy
        get() = "buy".equals(mode, ignoreCase = true)

    /**
     * True only for subOrderType "INPUT_IN_AMOUNT", ignoring case; anything else, including null,
     * is treated as quantity input.
     */
    val isAmountInput
        get() = "INPUT_IN_AMOUNT".equals(subOrderType, ignoreCase = true)

    /**
     * Guards the !! chains in the fee and chip getters: they only dereference orderTypes after
     * this has confirmed a non-null, non-empty list.
     */
    val hasOrderTypes
        get() = buySellData != null &&
                buySellData?.cryptoOrderTypesResponse != null &&
                buySellData?.cryptoOrderTypesResponse?.orderTypes != null &&
                buySellData!!.cryptoOrderTypesResponse!!.orderTypes!!.isNotEmpty()

    /**
     * Looks up the order type whose value equals orderType; when no entry matches, or there are no
     * order types, taxation is treated as enabled (true) while the percentage getters below fall
     * back to 0.0.
     */
    private val isTaxationFeeEnabled: Boolean
        get() {
            if (hasOrderTypes) {
                val orderTypes = buySellData?.cryptoOrderTypesResponse!!.orderTypes!!
                for (i in orderTypes.indices) {
                    if (orderType == orderTypes[i].value) {
                        return orderTypes[i].enableTaxationFee
                    }
                }
            }
            return true
        }

    /**
     * Returns the taxation percentage of the first order type whose value equals orderType, or 0.0
     * when none matches.
     */
    private val taxationFeePercentage: Double
        get() {
            if (hasOrderTypes) {
                val orderTypes = buySellData?.cryptoOrderTypesResponse!!.orderTypes!!
                for (i in orderTypes.indices) {
                    if (orderType == orderTypes[i].value) {
                        return orderTypes[i].taxationFeePercentage
                    }
                }
            }
            return 0.0
        }

    /**
     * Returns the transaction fee percentage of the matching order type only if its
     * enableTransactionFee flag is set; a matching entry with the flag off, or no match, yields
     * 0.0.
     */
    private val transactionFeePercentage: Double
        get() {
            if (hasOrderTypes) {
                val orderTypes = buySellData?.cryptoOrderTypesResponse!!.orderTypes!!
                for (i in orderTypes.indices) {
                    if (orderType == orderTypes[i].value) {
                        if (orderTypes[i].enableTransactionFee) {
                            return orderTypes[i].transactionFeePercentage
                        }
                        return 0.0
                    }
                }
            }
            return 0.0
        }

    /**
     * Derives a minimum by taking the taxation percentage off minBuyAmount and then the
     * transaction fee percentage off the remainder, rounding up; for example 10000 with 0.1% tax
     * and 0.2% fee gives 9990, then 9970.02, then 9971.
     */
    private val minBuyWithFees: Long
        get() {
            val buyAmount = minBuyAmount
            val taxRate = taxationFeePercentage / 100.0
            var grossAmount = buyAmount - taxRate * buyAmount
            val transactionFeeRate = transactionFeePercentage / 100.0
            grossAmount -= transactionFeeRate * grossAmount
            return ceil(grossAmount).toLong()
        }

    /**
     * Adds the taxation percentage to minSellAmountIdr, then the transaction fee percentage on
     * that subtotal, rounding up; for example 10000 with 0.1% tax and 0.2% fee gives 10010, then
     * 10030.02, then 10031.
     */
    val minSellWithFees: Long
        get() {
            val sellAmount = minSellAmountIdr
            val taxationRate = taxationFeePercentage / 100.0
            val taxationAmount = taxationRate * sellAmount
            val subtotal: Double = sellAmount + taxationAmount

            val transactionFeeRate = transactionFeePercentage / 100.0
            val transactionFee = transactionFeeRate * subtotal
            val totalWithFees: Double = subtotal + transactionFee

            return ceil(totalWithFees).toLong()
        }

    /**
     * Unit balance of the asset from the snapshot, or 0.0 when the data or the balance response is
     * absent.
     */
    val cryptoBalance: Double
        get() {
            if (buySellData != null && buySellData?.cryptoAccountBalanceResponse != null) {
                return buySellData?.cryptoAccountBalanceResponse?.balance!!
            }
            return 0.0
        }

    /**
     * Sums cash, voucher and free balance; the !! operators require the account balance response,
     * its cash account and cashBalance to be non-null, or the getter throws.
     */
    private val totalCashBalance: Long
        get() {
            val cashAccount = buySellData?.accountBalanceResponse?.cashAccount!!
            return cashAccount.cashBalance!! + cashAccount.voucherBalance + cashAccount.freeBalance
        }

    /**
     * Parses the amount field after trimming control and space characters and stripping group
     * separators; an empty field, non-digits or a value beyond the Long range all raise
     * NumberFormatException, so the result is 0.
     */
    val amountInputValue: Long
        get() = try {
            NumberFormatHelper.removeGroupSeparators(binding.etAmountValue.text.toString().trim { it <= ' ' })
                .toLong()
        } catch (e: NumberFormatException) {
            0
        }

    /**
     * Parses the quantity field with locale-aware decimals; only a NumberFormatException is turned
     * into 0.0.
     */
    val quantityInput: Double
        get() = try {
            NumberFormatHelper.parseLocalizedDouble(binding.etQuantityInput.text.toString())
        } catch (e: NumberFormatException) {
            0.0
        }

    // </editor-fold>

    // <editor-fold desc="Fragment LifeCycle">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle, every field keeps its declared default.
        arguments?.let {
            mode = it.getString("mode")

            buySellData = if (it.getString("BuySellResponse") != null) {
                gson.fromJson(
                    it.getString("BuySellResponse"),
                    CryptoBuySellDataResponse::class.java
                )
            } else {
                null
            }
            orderType = it.getString("orderType")
            subOrderType = it.getString("subOrderType")
            // cryptoCurrency is read before the socket event name below, so the fallback event
            // name uses the argument value, for example "asset_price:crypto:ETH".
            cryptoCurrency = it.getString("cryptoCurrency")
            cryptoCurrencyName = it.getString("cryptoCurrencyName")
            // Missing precision keys default to 8 unit decimals and 0 price decimals.
            precision = it.getInt("precision", 8)
            pricePrecision = it.getInt("pricePrecision", 0)
            assetId = it.getString("assetId")
            influencerCode = it.getString("influencerCode")
            minBuyAmount = it.getLong("minBuyAmount", 0)
            maxBuyAmount = it.getLong("maxBuyAmount", 0)
            minSellAmountIdr = it.getLong("minimumSellAmountIdr", 0)
            maxSellAmountIdr = it.getLong("maximumSellAmountIdr", 0)
            icon = it.getString("icon")
            transactionSocketEvent = if (it.getString("transactionSocketEvent") != null) {
                it.getString("transactionSocketEvent")
            } else {
                "asset_price:crypto:$cryptoCurrency"
            }
            orderId = it.getString("orderId")
            signalId = it.getString("signalId")
            // The cast accepts a null result, so a missing redirect key leaves redirectScreenName
            // null.
            redirectScreenName =
                it.getSerializable("redirectToScreenName") as CryptoTransactionRedirectScreenName?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCryptoBuySellBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early only when the fragment is not added and has no activity.
        if (!isAdded && activity == null) return;
        // Scoping to the activity means this view model, and its estimate and socket LiveData, is
        // shared with anything else that uses the same activity's provider.
        viewModel = ViewModelProvider(requireActivity())[CryptoBuySellViewModel::class.java]
        // Replaces the argument limits with the transactionLimits of the order type matching
        // orderType; the loop does not stop, so if several entries match, the last one with limits
        // wins.
        if (hasOrderTypes) {
            val chipValues = buySellData?.cryptoOrderTypesResponse?.orderTypes
            if (chipValues != null && chipValues.isNotEmpty()) {
                for (i in chipValues.indices) {
                    val item = chipValues[i]
                    val transactionLimitsModel = item.transactionLimits
                    if (item.value != null && orderType == item.value) {
                        if (transactionLimitsModel != null) {
                            minBuyAmount = transactionLimitsModel.minimumBuyAmount
                            maxBuyAmount = transactionLimitsModel.maximumBuyAmount
                            minSellAmountIdr = transactionLimitsModel.minimumSellAmountIdr
                            maxSellAmountIdr = transactionLimitsModel.maximumSellAmountIdr
                        }
                    }
                }
            }
        }
        // The amount field's watcher; its textLiveData drives refreshValues on every edit, and its
        // valueLiveData drives the keypad's large-unit keys.
        val textWatcher = UserInputTextWatcher(binding.etAmountValue, 0, null, null, true)
        binding.etAmountValue.addTextChangedListener(textWatcher)

        textWatcher.textLiveData.observe(viewLifecycleOwner, Observer {
            refreshValues()
        })

        // Toggles keypad magnitude keys by the entered value: below 1,000,000,000 only the
        // hundred-million key is on; from that point the billion key replaces it, and from
        // 1,000,000,000,000 the trillion key is also on. For example 5,000,000,000 turns on
        // billion and leaves trillion off; a non-numeric value counts as 0.
        textWatcher.valueLiveData.observe(viewLifecycleOwner, Observer { value ->
            val res = value.toLongOrNull() ?: 0L
            if (res < 1000000000) {
                binding.keyboardLayout.setHundredMillion(true)
                binding.keyboardLayout.setBillion(false)
            } else {
                binding.keyboardLayout.setHundredMillion(false)
                binding.keyboardLayout.setBillion(true)
            }
            if (res < 1000000000000L) {
                binding.keyboardLayout.setTrillion(false)
            } else {
                binding.keyboardLayout.setTrillion(true)
            }
        })

        val numberKeyboardLayout = binding.keyboardLayout
        numberKeyboardLayout.bindEditText(binding.etAmountValue)

        // An even, non-zero precision allows 20 characters and any other precision allows 19; for
        // example precision 8 gives 20, while 0 or 5 gives 19.
        if (precision % 2 == 0 && precision != 0) {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
            binding.etQuantityInput.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.etQuantityInput.filters = filters
        } else {
            val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(19))
            binding.etQuantityInput.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.etQuantityInput.filters = filters
        }

        quantityWatcher = UserInputTextWatcher(binding.etQuantityInput, precision)
        binding.etQuantityInput.addTextChangedListener(quantityWatcher)
        quantityWatcher?.textLiveData?.observe(viewLifecycleOwner, Observer {
            refreshValues()
        })

        // The same keypad view is bound to both edit texts, after the amount field binding above.
        binding.keyboardLayout.bindEditText(binding.etQuantityInput)
        // Continue starts disabled; refreshValues enables it once the entry meets the minimum.
        disableContinue()

        // Starting prices come from the argument snapshot; each one falls back to 0.0 when it is
        // missing, until a socket push arrives.
        buyBackPrice = buySellData?.cryptoCurrentPrice?.buyBackPrice ?: 0.0
        sellPrice = buySellData?.cryptoCurrentPrice?.sellPrice ?: 0.0
        midPriceByOrderBook = buySellData?.cryptoCurrentPrice?.midPriceByOrderBook ?: 0.0

        // Amount mode shows the market-order block and the balance row, shows the price through
        // the view model header, and hides the quantity block; quantity mode does the opposite and
        // seeds the quantity field with "0".
        if (isAmountInput) {
            viewModel?.transactionHeaderState?.value = TransactionHeaderState.ALL
            setVisibilityOnViews(View.GONE, binding.clQuantityInput)
            setVisibilityOnViews(View.VISIBLE, binding.clMarketOrder, binding.tvBalance, binding.tvBalanceValue, binding.ivInfo)
            binding.etAmountValue.requestFocus()

            // Buying shows rupiah buying power and the buy-side price; selling shows the unit
            // balance and the sell-side price.
            if (isBuy) {
                binding.tvBalance.text = String.format("%s:", getString(R.string.buying_power))
                binding.tvBalanceValue.text = String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatGroupedText(totalCashBalance.toString()))
                viewModel?.tradeQuantity?.value =  String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(sellPrice, pricePrecision)
                ))
            } else {
                viewModel?.tradeQuantity?.value =  String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(buyBackPrice, pricePrecision)
                ))

                binding.tvBalanceValue.text = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(
                        cryptoBalance,
                        precision
                    )
                )
                binding.tvBalance.text = getString(R.string.available_crypto, cryptoCurrency)
            }
        } else {
            viewModel?.transactionHeaderState?.value = TransactionHeaderState.ONLY_DROPDOWN
            setVisibilityOnViews(View.VISIBLE, binding.clQuantityInput, binding.ivInfo)
            setVisibilityOnViews(View.GONE, binding.clMarketOrder, binding.tvBalance, binding.tvBalanceValue, binding.ivEdit)
            binding.etQuantityInput.requestFocus()
            // Setting "0" triggers the quantity watcher, so the estimated total starts at 0.
            binding.etQuantityInput.setText("0")
            binding.tvQuantityInputEstPrice.text = getString(R.string.est_price)
            binding.tvAmount.text = String.format(getString(R.string.number_of_crypto), cryptoCurrency)

            if (isBuy) {
                binding.tvEstimatedAmount.text = getString(R.string.est_total)
                binding.tvQuantityInputBuySellCrypto.text = "${getString(R.string.buy_asset, cryptoCurrency)}"
                binding.tvQuantityInputBalance.text = String.format("%s:", resources.getString(R.string.buying_power))
                binding.tvQuantityInputBalanceValue.text = String.format(
                    resources.getString(R.string.rupiah_balance_format), NumberFormatHelper.formatGroupedText(totalCashBalance.toString()))


                binding.tvQuantityInputEstPriceValue.text = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(sellPrice, pricePrecision)
                )

            } else {
                binding.tvEstimatedAmount.text = getString(R.string.est_total)
                binding.tvQuantityInputBuySellCrypto.text =  "${getString(R.string.sell_asset, cryptoCurrency)}"
                binding.tvQuantityInputBalance.text = String.format(resources.getString(R.string.available_crypto), cryptoCurrency)
                binding.tvQuantityInputBalanceValue.text = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(cryptoBalance, precision)
                )

                binding.tvQuantityInputEstPriceValue.text =  NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(buyBackPrice, pricePrecision)
                )
            }
        }

        // Chips are read from the MARKET order type entry regardless of the current orderType, and
        // they are shown only for buy-by-amount or sell-by-quantity, the two combinations for
        // which chipValues can return a list.
        val amountChips = chipValues
        val isAmountInput = isAmountInput
        if (isAmountInput && isBuy) {
            binding.llChips.visibility = View.VISIBLE
        } else if (!isAmountInput && !isBuy) {
            binding.llChips.visibility = View.VISIBLE
        } else {
            binding.llChips.visibility = View.GONE
        }

        // Labels up to four chips in order, and only those with a value; list entries beyond the
        // fourth are ignored.
        if (amountChips != null && amountChips.isNotEmpty()) {
            setChipLabel(binding.btnChipOne, amountChips, 0)

            if (amountChips.size > 1) {
                setChipLabel(binding.btnChipTwo, amountChips, 1)
            }

            if (amountChips.size > 2) {
                setChipLabel(binding.btnChipThree, amountChips, 2)
            }

            if (amountChips.size > 3) {
                setChipLabel(binding.btnChipFour, amountChips, 3)
            }
        } else {
            binding.llChips.visibility = View.GONE
        }
        // Runs once so the hint, the button state and the estimate match the initial values before
        // any user input.
        refreshValues()
        binding.apply {
            // Ignores pushes whose data is not SocketData or has no current price.
            // updateTotalEstimate shows the raw price first, then refreshValues may replace the
            // active side's price with a spread-adjusted one and refresh the estimate again.
            viewModel?.socketData?.observe(viewLifecycleOwner) { response ->
                val currentPrice = (response.data as? SocketData)?.currentPrice ?: return@observe
                sellPrice = currentPrice.sellPrice
                buyBackPrice = currentPrice.buyBackPrice
                midPriceByOrderBook = currentPrice.midPriceByOrderBook
                updateTotalEstimate()
                refreshValues()
            }
            // A buy estimate opens the buy confirmation (a null result is ignored); a sell estimate
            // opens the sell confirmation through CryptoBuySellFragmentObserver.
            viewModel?.estimateBuyResult?.observe(viewLifecycleOwner) { response: EstimateCryptoBuySellResponse? ->
                if(response != null){
                    navigateToConfirmation(response)
                }
            }
            viewModel?.estimateSellResult?.observe(viewLifecycleOwner, CryptoBuySellFragmentObserver(this@CryptoBuySellFragment, 2))
            // A failed estimate is recorded as an unsuccessful review event carrying the server's
            // error message.
            viewModel?.estimateError?.observe(viewLifecycleOwner) { error ->
                trackEvent(error?.errorMessage,false);
            }
            binding.btnChipOne.setOnClickListener {
                onChipClicked(0)
            }

            binding.btnChipTwo.setOnClickListener {
                onChipClicked(1)
            }

            binding.btnChipThree.setOnClickListener {
                onChipClicked(2)
            }

            binding.btnChipFour.setOnClickListener {
                onChipClicked(3)
            }

            // For a buy, the amount comes from the field in amount mode or from the computed total
            // in amountText in quantity mode (0 if unparsable). A sell by quantity is stopped when
            // it exceeds the unit balance; a sell by amount is sent directly and balance-checked
            // elsewhere.
            binding.btnContinue.setOnClickListener {
                if (isBuy) {
                    onContinueClicked(if (isAmountInput) amountInputValue else amountText?.toLongOrNull() ?: 0L)
                } else if (!isAmountInput && quantityInput > cryptoBalance) {
                    showInsufficientUnitsDialog()
                } else {
                    submitAmount(quantityInput)
                }
            }

            binding.ivEdit.setOnClickListener {
                binding.tvQuantityInputEstPrice.text = ""
            }

            // Records the input click before showing a one-button sheet with the buy or sell
            // explanation.
            binding.ivInfo.setOnClickListener {
                trackInputClick()
                val dialogMessage = if (isBuy) {
                    getString(R.string.buy_confirmation_message)
                } else {
                    getString(R.string.sell_confirmation_message)
                }
                val dialog =
                    BaseSingleButtonBottomSheetDialog(activity, "", dialogMessage, getString(R.string.ok))
                dialog.show()
            }

        }
    }

    // </editor-fold>

    // <editor-fold desc="Helper Functions">

    fun submitAmount(amount: Double) {
        // Records a successful review and resets activity state before requesting the sell
        // estimate, whose result arrives through estimateSellResult.
        trackEvent(null, true)

        resetActivityState()

        // Amount mode sends the rupiah amount with a null quantity, and quantity mode sends the
        // quantity formatted to precision with a null amount; inside each branch the
        // sub-order-type ternary always resolves to that branch's own mode.
        if (isAmountInput) {
            viewModel?.calculateSell(
                amountInputValue.toString(),
                cryptoCurrency,
                null,
                if (isAmountInput) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
            )
        } else {
            viewModel?.calculateSell(
                null,
                cryptoCurrency,
                NumberFormatHelper.formatWithPrecision(amount, precision),
                if (isAmountInput) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
            )
        }
    }

    /**
     * Scans for the first MARKET entry whose sub-order type fits the mode: buying by amount
     * returns buyAmountChips and selling by quantity returns sellPercentageChips. Every other
     * case, or no order types, returns null.
     */
    private val chipValues: List<Long>?
        get() {
            if (hasOrderTypes) {
                val orderTypes = buySellData?.cryptoOrderTypesResponse!!.orderTypes!!
                for (i in orderTypes.indices) {
                    val item = orderTypes[i]
                    if (item.value != null && item.value == "MARKET") {
                        if (isBuy && item.subOrderType == "INPUT_IN_AMOUNT") {
                            return item.buyAmountChips
                        }

                        if (!isBuy && item.subOrderType == "INPUT_IN_QUANTITY") {
                            return item.sellPercentageChips
                        }
                    }
                }
            }

            return null
        }

    /**
     * chipIndex is used directly as a list index, so it must be below the list size; setChipLabel
     * only reveals buttons for indices that exist.
     */
    fun onChipClicked(chipIndex: Int) {
        val chipValues = chipValues

        if (chipValues != null && chipValues.isNotEmpty()) {
            val chipValue = chipValues[chipIndex]

            // A buy chip is a percentage of totalCashBalance, truncated to a whole rupiah; for
            // example 25 with a balance of 1,000,003 gives 250,000.75 and then 250,000. The cursor
            // is then moved to the end of the new text.
            if (isBuy) {
                val roundedValue = NumberFormatHelper.formatAmountForLocale(
                    ((chipValue / 100.0) * totalCashBalance).toLong().toString())

                binding.etAmountValue.setText(roundedValue)
                refreshValues()
                binding.etAmountValue.setSelection(binding.etAmountValue.text?.length!!)
                trackSuggestedAmountClicked(chipValue, "buy")
            } else {
                val roundedValue =
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithRounding(
                            cryptoBalance * (chipValue / 100.0),
                            precision,
                            1
                        )
                    )

                binding.etQuantityInput.setText(roundedValue)
                refreshValues()
                // The chip's percentage value, not a rupiah amount, is what gets tracked.
                trackSuggestedAmountClicked(chipValue, "sell")
            }
        }
    }

    /**
     * Recomputes the active side's price from spread levels, then updates the counterpart value,
     * hints, button state and label for the current mode. It runs on every input change, chip tap
     * and price push, so it must stay cheap and free of side effects beyond these fields and
     * views.
     */
    fun refreshValues() {
        // Spread adjustment runs only when spread levels exist; otherwise the live prices are used
        // unchanged.
        val hasSpreadAdjustmentLevels = (buySellData?.cryptoOrderTypesResponse?.spreadLevels?.isNotEmpty() == true)

        if (hasSpreadAdjustmentLevels) {
            val enableSpreadSmoothening = buySellData?.cryptoOrderTypesResponse?.enableSpreadSmoothening ?: false
            val spreadAdjustmentLevels = buySellData!!.cryptoOrderTypesResponse!!.spreadLevels!!

            // Buying adjusts only sellPrice and selling adjusts only buyBackPrice. Each helper is
            // given the current prices, so the stored value is fed back in on the next call.
            // Smoothing picks interpolation; otherwise the volume-tier adjustment is used.
            if (isBuy) {
                sellPrice = if (enableSpreadSmoothening) {
                    CryptoHelper.getInterpolatedPrice(
                        spreadAdjustmentLevels,
                        isBuy,
                        isAmountInput,
                        amountInputValue,
                        midPriceByOrderBook,
                        pricePrecision,
                        quantityInput,
                        sellPrice,
                        buyBackPrice
                    )
                } else {
                    CryptoHelper.getAdjustedPriceForVolume(
                        spreadAdjustmentLevels,
                        isBuy,
                        isAmountInput,
                        amountInputValue,
                        midPriceByOrderBook,
                        pricePrecision,
                        quantityInput,
                        sellPrice,
                        buyBackPrice
                    )
                }
            } else {
                buyBackPrice = if (enableSpreadSmoothening) {
                    CryptoHelper.getInterpolatedPrice(
                        spreadAdjustmentLevels,
                        isBuy,
                        isAmountInput,
                        amountInputValue,
                        midPriceByOrderBook,
                        pricePrecision,
                        quantityInput,
                        sellPrice,
                        buyBackPrice
                    )
                } else {
                    CryptoHelper.getAdjustedPriceForVolume(
                        spreadAdjustmentLevels,
                        isBuy,
                        isAmountInput,
                        amountInputValue,
                        midPriceByOrderBook,
                        pricePrecision,
                        quantityInput,
                        sellPrice,
                        buyBackPrice
                    )
                }
            }

            // Pushes the adjusted price to the header and the estimate label right away.
            updateTotalEstimate()
        }

        if (isBuy) {
            if (isAmountInput) {
                // Amount mode gates continue on the raw minBuyAmount, so the fee-adjusted minimum
                // is not used here.
                val isAmountEntryPresent = !((binding.etAmountValue.text.toString()).trim() == "" || amountInputValue == 0L)
                if (amountInputValue >= minBuyAmount) {
                    enableContinue()
                } else {
                    disableContinue()
                }

                if (isAmountEntryPresent) {
                    binding.etAmountValue.hint = ""
                    binding.etAmountValue.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    showView(binding.tvRupiah)

                    val grossAmount = amountInputValue.toDouble()
                    val taxationFeePercentage = taxationFeePercentage
                    val transactionFeePercentage = transactionFeePercentage
                    val isTaxationFeeEnabled = isTaxationFeeEnabled

                    // Derives the unit count from the gross rupiah amount, the buy price and the
                    // fee settings; onContinueClicked rejects the buy when this parses to zero.
                    val quantity = CryptoHelper.calculateCryptoQuantity(
                        grossAmount,
                        sellPrice,
                        precision,
                        taxationFeePercentage,
                        transactionFeePercentage,
                        isTaxationFeeEnabled
                    )

                    quantityText = quantity
                } else {
                    // With no entry, the field shows the minimum as a hint and quantityText is
                    // reset to "0".
                    binding.etAmountValue.hint =
                        String.format(getString(R.string.min_hint), getString(R.string.rupiah_balance_format,NumberFormatHelper.formatGroupedText(minBuyAmount.toString())))
                    hideView(binding.tvRupiah)
                    quantityText = "0";
                }
            } else {
                updateQuantityTextColor(quantityInput != 0.0)
                val isQuantityEntryPresent = !(binding.etQuantityInput.text.toString() == "" || quantityInput == 0.0)
                val taxationFeePercentage = taxationFeePercentage
                val transactionFeePercentage = transactionFeePercentage
                val isTaxationFeeEnabled = isTaxationFeeEnabled

                // Converts the typed unit quantity into a rupiah total including fees; that total
                // is compared with minBuyWithFees and kept in amountText for the continue handler.
                val quantity = CryptoHelper.calculateTotalAmount(
                    sellPrice,
                    quantityInput,
                    taxationFeePercentage,
                    transactionFeePercentage,
                    isTaxationFeeEnabled
                )

                if (quantity >= minBuyWithFees) {
                    enableContinue()
                    binding.btnContinue.text = getString(R.string.continue_button)
                } else {
                    disableContinue()
                    // While below the minimum, the button text itself shows the minimum, for
                    // example the formatted minBuyWithFees value, instead of the continue label.
                    binding.btnContinue.text =  String.format(getString(R.string.min_hint), getString(R.string.rupiah_balance_format,NumberFormatHelper.formatGroupedText(minBuyWithFees.toString())))
                }

                if (isQuantityEntryPresent) {
                    amountText = quantity.toString()
                    binding.tvEstimatedAmountValue.text = String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatGroupedText(quantity.toString()))
                } else {
                    amountText = "0";
                    binding.tvEstimatedAmountValue.text = String.format(getString(R.string.rupiah_balance_format), "0")
                }
            }
        } else {
            if (isAmountInput) {
                val isAmountEntryPresent = !((binding.etAmountValue.text.toString()).trim() == "" || amountInputValue == 0L)
                // Selling by amount gates continue on the raw minSellAmountIdr, while quantity
                // mode below uses minSellWithFees.
                if (amountInputValue >= minSellAmountIdr) {
                    enableContinue()
                } else {
                    disableContinue()
                }

                if (isAmountEntryPresent) {
                    // Derives the unit count needed to raise the entered rupiah amount at the
                    // sell-side price, rounded up to precision.
                    val requiredQuantity = CryptoHelper.formatRoundedUp(
                        buyBackPrice,
                        precision,
                        amountInputValue
                    )
                    binding.etAmountValue.hint = ""
                    binding.etAmountValue.textAlignment = View.TEXT_ALIGNMENT_CENTER
                    showView(binding.tvRupiah)
                    sellAmountIdr = amountInputValue
                    quantityText = requiredQuantity
                } else {
                    binding.etAmountValue.hint =
                        String.format(getString(R.string.min_hint), getString(R.string.rupiah_balance_format, NumberFormatHelper.formatGroupedText(minSellAmountIdr.toString())))
                    hideView(binding.tvRupiah)
                    sellAmountIdr = 0;
                    quantityText = "0"
                }
            } else {
                updateQuantityTextColor(quantityInput != 0.0)
                val isQuantityEntryPresent = !(binding.etQuantityInput.text.toString() == "" || quantityInput == 0.0)

                if (isQuantityEntryPresent) {
                    // The rupiah estimate rounds up; for example a price of 333,333 and 0.01 units
                    // gives 3,333.33, which becomes 3,334.
                    val amount = ceil(buyBackPrice * quantityInput).toLong()
                    binding.tvEstimatedAmountValue.text = String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatGroupedText(amount.toString()))
                    sellAmountIdr = amount
                    amountText = amount.toString()
                } else {
                    binding.tvEstimatedAmountValue.text = String.format(getString(R.string.rupiah_balance_format), "0")
                    sellAmountIdr = 0
                    amountText = "0"
                }

                // An empty or zero quantity sets sellAmountIdr to 0, which keeps continue disabled
                // whenever minSellWithFees is above 0.
                if (sellAmountIdr >= minSellWithFees) {
                    enableContinue()
                    binding.btnContinue.text = getString(R.string.continue_button)
                } else {
                    disableContinue()
                    binding.btnContinue.text =  String.format(getString(R.string.min_hint), getString(R.string.rupiah_balance_format, NumberFormatHelper.formatGroupedText(minSellWithFees.toString())))
                }
            }
        }
    }

    /**
     * Formats the active side's price, buy price when buying and sell price when selling, and
     * sends it both to the shared header and to the estimated-price label.
     */
    fun updateTotalEstimate() {
        if (isBuy) {
            val formatted = NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(
                    sellPrice,
                    pricePrecision
                )
            )
            viewModel?.tradeQuantity?.value =  String.format(getString(R.string.rupiah_balance_format), formatted);
            binding.tvQuantityInputEstPriceValue.text = formatted
        } else {
            val formatted = NumberFormatHelper.formatAmountForLocale(
                NumberFormatHelper.formatWithPrecision(
                    buyBackPrice,
                    pricePrecision
                )
            )
            viewModel?.tradeQuantity?.value =  String.format(getString(R.string.rupiah_balance_format), formatted)
            binding.tvQuantityInputEstPriceValue.text = formatted
        }
    }

    /**
     * isActivated is set alongside isEnabled so that styling which depends on the activated state
     * follows the enabled state.
     */
    private fun disableContinue() {
        binding.btnContinue.isEnabled = false
        binding.btnContinue.isActivated = false
    }

    private fun enableContinue() {
        binding.btnContinue.isEnabled = true
        binding.btnContinue.isActivated = true
    }

    /**
     * Skips navigation once the fragment is detached. The amount passed is the amount field's
     * value, units come from the estimate (0.0 without one), and buying power is passed as
     * preformatted text.
     */
    fun navigateToConfirmation(estimateCryptoBuySellResponse: EstimateCryptoBuySellResponse?) {
        if (!isAdded) return
        val totalBalance = NumberFormatHelper.formatGroupedText(totalCashBalance.toString())
        startActivity(
            CryptoBuySellConfirmationActivity.buildBuyIntent(
                this.activity,
                amountInputValue,
                sellPrice,
                cryptoCurrency,
                cryptoCurrencyName,
                precision,
                icon,
                orderType,
                0.0,
                0.0,
                estimateCryptoBuySellResponse?.cryptocurrencyUnits ?: 0.0,
                estimateCryptoBuySellResponse,
                pricePrecision,
                assetId,
                buySellData?.cryptoOrderTypesResponse,
                isAmountInput,
                orderId,
                totalBalance,
                redirectScreenName,
                signalId,
                influencerCode
            )
        );
    }

    /**
     * The failure event is recorded even when the fragment is no longer added; only the dialog
     * depends on isAdded.
     */
    fun showInsufficientUnitsDialog() {
        trackEvent("You Have Insufficient Units", false)
        if (isAdded) {
            val dialog = BaseSingleButtonBottomSheetDialog(
                activity,
                getString(R.string.insufficient_units),
                getString(R.string.insufficient_units_desc),
                getString(R.string.edit_amount)
            )
            dialog.show()
        }
    }

    /**
     * Makes the chip visible and renders its value through the percentage format string.
     */
    private fun setChipLabel(chipButton: AppCompatButton, chipValues: List<Long>, index: Int) {
        chipButton.visibility = View.VISIBLE
        chipButton.text = java.lang.String.format(
            getString(R.string.percentage_format),
            chipValues[index].toString()
        )
    }

    /**
     * Zero or empty input gets the muted color and real input gets the primary color; nothing
     * changes while there is no activity.
     */
    private fun updateQuantityTextColor(hasInput: Boolean) {
        if (!hasInput) {
            activity?.let { binding.etQuantityInput.setTextColor(ContextCompat.getColor(it, R.color.black7E828)) }
        } else {
            activity?.let { binding.etQuantityInput.setTextColor(ContextCompat.getColor(it, R.color.primaryColor)) }
        }
    }

    /**
     * Joins the text, a space and the amount in rupiah format.
     */
    fun formatMinimumMessage(amount: Long, text: String): String {
        return text + " " + String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongForLocale(amount))
    }

    /**
     * The checks run in order: minimum, maximum (skipped when maxBuyAmount is 0), zero units in
     * amount mode, then buying power, and only the first failing check reports.
     */
    fun onContinueClicked(amount: Long) {
        if (!isAdded) return

        // Gross amount including fees is only needed for quantity input
        val grossAmount = if (!isAmountInput) {
            CryptoHelper.calculateTotalWithTaxAndFees(
                sellPrice,
                quantityInput,
                taxationFeePercentage,
                transactionFeePercentage,
                isTaxationFeeEnabled
            )
        } else {
            0L
        }

        // Amount mode compares with the raw minimum and quantity mode with the fee-adjusted one;
        // for example, a quantity total of 9,000 against a minBuyWithFees of 9,971 shows the
        // minimum toast and records it.
        val minAmount = if (isAmountInput) minBuyAmount else minBuyWithFees
        if (amount < minAmount) {
            Toast.makeText(activity, getString(R.string.minimum_investment)+" "+
                    String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongForLocale(if (isAmountInput) minBuyAmount else minBuyWithFees)), Toast.LENGTH_SHORT
            ).show()
            trackEvent("Minimum Investment "+ String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongForLocale(if (isAmountInput) minBuyAmount else minBuyWithFees)), false)
        } else if (maxBuyAmount != 0L && amount > maxBuyAmount ) {
            Toast.makeText(activity, getString(R.string.maximum_buy_is)+" "+
                    String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongForLocale(maxBuyAmount)), Toast.LENGTH_SHORT
            ).show()
            trackEvent("Maximum buy per transaction is " + String.format(getString(R.string.rupiah_balance_format), NumberFormatHelper.formatLongForLocale(maxBuyAmount)), false)
        } else if (isAmountInput && NumberFormatHelper.parseLocalizedDouble(quantityText) == 0.0){
            Toast.makeText(activity, getString(R.string.asset_quantity_above_zero_units), Toast.LENGTH_SHORT).show()
        } else if (totalCashBalance < if (isAmountInput) amount else grossAmount) {
            if (isAdded) {
                val dialog = BaseTwoButtonBottomSheetDialog(
                    activity,
                    getString(R.string.insufficient_buying_power),
                    getString(
                        if (isAmountInput)
                            R.string.insufficient_buying_power_desc
                        else
                            R.string.insufficient_buying_power_with_tax_desc
                    ),
                    getString(R.string.cancel_label),
                    getString(R.string.topup)
                )
                // Each button of the sheet is set to dismiss it; a view id that is not found is
                // skipped.
                val secondButton: View? = dialog.findViewById(R.id.second_btn)
                if (secondButton != null) {
                    secondButton.setOnClickListener { dialog.dismiss() }
                }

                val cancelButton: View? = dialog.findViewById(R.id.first_btn)
                if (cancelButton != null) {
                    cancelButton.setOnClickListener { dialog.dismiss() }
                }
                dialog.show()
            }
        } else {
            // Only after every check has passed is a successful review recorded and the buy
            // estimate requested, with both the amount and the formatted quantity sent along with
            // the mode.
            trackEvent(null, true)
            resetActivityState();

            viewModel?.calculateBuy(
                amount,
                cryptoCurrency,
                NumberFormatHelper.formatWithPrecision(
                    quantityInput,
                    precision
                ),
                if (isAmountInput) "INPUT_IN_AMOUNT" else "INPUT_IN_QUANTITY"
            )
        }
    }

    /**
     * In amount mode, the amount comes from the field and the quantity from quantityText; in
     * quantity mode, the amount comes from amountText and the quantity from the field.
     * BigDecimal.valueOf(...).toPlainString keeps small values out of exponent notation, so 1.0E-5
     * is sent as 0.000010.
     */
    fun trackEvent(error:String?, success: Boolean) {
        val tradeAmount = if (isAmountInput) amountInputValue.toString() else amountText
        val tradeQuantity = if(isAmountInput) BigDecimal.valueOf(NumberFormatHelper.parseLocalizedDouble(quantityText)).toPlainString() else BigDecimal.valueOf(quantityInput).toPlainString()
        eventHelper.trackTransactionReview(
            isBuy,
            cryptoCurrencyName,
            cryptoCurrency,
            "Crypto",
            null,
            orderType,
            "0.0",
            null,
            null,
            success,
            error,
            null,
            tradeQuantity,
            tradeAmount,
            BigDecimal.valueOf(sellPrice).toPlainString(),
            BigDecimal.valueOf(buyBackPrice).toPlainString(),
            null,
            influencerCode = influencerCode
        )
    }

    /**
     * The same fields go into both the map and the bundle, and the influencer code is added to
     * both only when it is set.
     */
    private fun trackSuggestedAmountClicked(amount:Long, type:String){
        val data = HashMap<String, Any>()
        data["trade_type"] = type
        data["total_amount"] = amount
        val bundle = Bundle()
        bundle.putString("trade_type",type)
        bundle.putLong("total_amount", amount)
        if(influencerCode != null){
            data["influencer_code"] = influencerCode!!
            bundle.putString("influencer_code", influencerCode!!)
        }
        eventHelper.trackProductEvent("suggested_amount_clicked",cryptoCurrencyName,cryptoCurrency,"Crypto",null,data,bundle)
    }

    /**
     * A null orderType is recorded as the text "null" in the map but as a null value in the
     * bundle; the event name is chosen by isBuy.
     */
    fun trackInputClick(){
        val bundle = Bundle()
        bundle.putString("order_type", orderType)
        val data = HashMap<String, Any>()
        data["order_type"] = orderType.toString()
        if(influencerCode != null){
            data["influencer_code"] = influencerCode!!
            bundle.putString("influencer_code", influencerCode!!)
        }
        eventHelper.trackProductEvent(if(isBuy) "buy_input" else "sell_input",cryptoCurrencyName,cryptoCurrency,"Crypto",null,data,bundle)
    }

    // </editor-fold>
}
