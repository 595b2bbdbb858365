/*
 * Shows a lite-mode confirmation screen for one crypto buy or sell. Its inputs come from intent
 * extras, and the quote estimates and order-type settings arrive as JSON parsed with Gson.
 * onCreate reads the extras and binds the buy or sell estimate, which fills the price, fee and
 * total rows and starts a quote countdown. It then wires the swipe, click and layout listeners and
 * subscribes six view-model results to one observer class, each with its own selector. While the
 * countdown runs the swipe is enabled; when it expires the swipe is disabled and the refresh-price
 * panel is shown. Binding another estimate starts a new countdown.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCrptoBuySellConfirmationLiteBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.setVisibilityOnViews
import com.pellator.Pluang.utils.showView
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.google.gson.Gson
import app.crypto.buysell.ConfirmationClickListener
import app.crypto.buysell.CryptoBuySellConfirmClickListener
import app.crypto.buysell.CryptoBuySellConfirmationLiteObserver
import app.crypto.buysell.SwipeLayoutListener
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Most state is public so that InitSwipeListener and the shared listener and observer classes can
 * read it and drive this screen.
 */
class CryptoBuySellConfirmationLiteActivity :
    BaseActivity<CryptoBuySellViewModel>() {

    /**
     * Keys of the intent extras that onCreate reads. The last two constants are the subOrderType
     * values placed in the order request.
     */
    companion object {
        const val MODE = "mode"
        const val CRYPTO_CURRENCY_NAME = "cryptoCurrencyName"
        const val CRYPTO_CURRENCY = "cryptoCurrency"
        const val AMOUNT = "amount"
        const val LIMIT_PRICE = "limitPrice"
        const val STOP_PRICE = "stopPrice"
        const val BUY_SELL_PRICE = "buySellPrice"
        const val UNITS = "units"
        const val CALCULATE_CRYPTO_BUY_PRICE_RESPONSE = "calculateCryptoBuyPriceResponse"
        const val CALCULATE_CRYPTO_SELL_PRICE_RESPONSE = "calculateCryptoSellPriceResponse"
        const val CRYPTO_ORDER_TYPE = "cryptoOrderType"
        const val CRYPTO_ORDER_TYPES_RESPONSE = "cryptoOrderTypesResponse"
        const val PRECISION = "precision"
        const val PRICE_PRECISION = "pricePrecision"
        const val NET_CRYPTO_BALANCE = "netCryptoBalance"
        const val NET_CASH_BALANCE = "netCashBalance"
        const val ORDER_ID = "orderId"
        const val ASSET_ID = "assetId"
        const val ICON = "icon"
        const val INPUT_AMOUNT_IN_SELL = "inputAmountInSell"
        const val IS_INPUT_IN_AMOUNT = "isInputInAmount"
        const val SIGNAL_ID = "signalId"
        const val REDIRECT_SCREEN_NAME = "redirectToScreenName"
        const val INFLUENCER_CODE = "influencerCode"
        const val INPUT_AMOUNT_TYPE = "INPUT_IN_AMOUNT"
        const val INPUT_QUANTITY_TYPE = "INPUT_IN_QUANTITY"
    }

    /**
     * Must be injected by the application component before onCreate asks ViewModelProvider for the
     * view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cryptoViewModel: CryptoBuySellViewModel

    /**
     * Compared with "buy" ignoring case. Any other value, including null or empty, makes this
     * screen a sell.
     */
    var mode: String? = ""
    var cryptoCurrencyName: String? = ""
    /**
     * Stays "BTC" when the intent carries no CRYPTO_CURRENCY extra.
     */
    var cryptoCurrency: String? = "BTC"
    /**
     * Whole-rupiah amount that InitSwipeListener sends for buys entered as an amount.
     */
    var amount = 0L
    var units = 0.0
    var buyEstimate: EstimateCryptoBuySellResponse? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    var sellEstimate: EstimateCryptoBuySellResponse? = null
    /**
     * Set first from BUY_SELL_PRICE, then overwritten by the bound estimate's buy or sell price.
     * This value is sent as unitPrice and logged as buy_price.
     */
    var price = 0.0

    /**
     * True from a completed swipe until the swipe resets. While it is true, an expiring quote
     * leaves the swipe layout open and enabled.
     */
    var isSwiping = false

    /**
     * Decimal places used for crypto quantities. It defaults to 8 when the extra is missing.
     */
    var precision = 0
    var icon: String? = ""
    var orderType: String? = ""
    /**
     * Decimal places used for the unit price. It defaults to 0.
     */
    var pricePrecision = 0

    var assetId: String? = null
    var isInputInAmount = false
    /**
     * Amount sent for sells entered as an amount, used instead of amount.
     */
    var inputAmountInSell = 0L

    lateinit var binding: ActivityCrptoBuySellConfirmationLiteBinding

    var signalId: String? = null

    var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    var influencerCode: String? = null

    /**
     * At most one live timer: startQuoteTimer cancels the old one before creating a new one, and
     * expiry and onDestroy null it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Two-digit seconds left from the latest tick, for example "07".
     */
    var remainingSeconds: String? = null

    /**
     * A null mode gives false, so it is treated as a sell.
     */
    fun isBuy() = mode?.equals("buy", true) == true

    /**
     * Defaults to true when the response, its liteModeOrderType or the flag is missing.
     */
    fun isTaxationFeeEnabled(): Boolean {
        return orderTypesResponse?.liteModeOrderType?.enableTaxationFee ?: true
    }

    // Fees are taken out of the estimate for buys and added to it for sells.
    fun calculateTotalAmount(
        estimatedAmount: Double,
        taxationFee: Double,
        transactionFee: Double
    ): Long {
        // Each Double is truncated to a Long before combining, so fractions are dropped term by
        // term. For a buy with estimate 100000.9, tax 150.7 and fee 2000.5, the result is 100000 -
        // 150 - 2000 = 97850. When taxation is off, the tax is left out of the total even though
        // its row is still shown.
        return if (isTaxationFeeEnabled()) {
            if (isBuy()) {
                estimatedAmount.toLong() - taxationFee.toLong() - transactionFee.toLong()
            } else {
                estimatedAmount.toLong() + taxationFee.toLong() + transactionFee.toLong()
            }
        } else {
            if (isBuy()) {
                estimatedAmount.toLong() - transactionFee.toLong()
            } else {
                estimatedAmount.toLong() + transactionFee.toLong()
            }
        }
    }

    /**
     * Hides the loading state even when the response is null. With null, nothing else changes and
     * no countdown starts.
     */
    fun bindBuyEstimate(calculateCryptoPriceResponse: EstimateCryptoBuySellResponse?) {
        hideLoading()
        binding.run {
            if (calculateCryptoPriceResponse != null) {

                // Stored so the swipe listener and the analytics see the quoted price and
                // estimate.
                price = calculateCryptoPriceResponse.estimatedBuyPrice
                buyEstimate = calculateCryptoPriceResponse
                val taxationFeeInfo = calculateCryptoPriceResponse.taxationFeeInfo

                // The tax info icon only appears when the estimate carries taxationFeeInfo.
                if (taxationFeeInfo == null) {
                    ivEstTaxInfo.visibility = View.GONE
                } else {
                    ivEstTaxInfo.visibility = View.VISIBLE
                }

                // Enabled tax is shown with a plus sign. Disabled tax is struck through and
                // labelled as paid for the user.
                if(isTaxationFeeEnabled()){
                    tvPaidByPluang.visibility = View.GONE
                    ivTaxSign.apply { showView() }.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CryptoBuySellConfirmationLiteActivity,
                            R.drawable.ic_math_plus
                        )
                    )
                } else {
                    tvEstTaxValue.paintFlags = tvEstTaxValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvPaidByPluang.visibility = View.VISIBLE
                }

                ivEstTaxInfo.setOnClickListener(
                    ConfirmationClickListener(
                        this@CryptoBuySellConfirmationLiteActivity,
                        calculateCryptoPriceResponse
                    )
                )

                // startQuoteTimer dereferences orderTypesResponse.quoteValidity with !!, so the
                // order-types data must be set before any estimate is bound.
                startQuoteTimer()

                tvUnitPrice.text = getString(R.string.buy_price)

                // The price is formatted to pricePrecision digits and then localised.
                tvEstimatedPriceValue.setRupiahText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            price,
                            pricePrecision
                        )
                    )
                )
                // Tax is shown in whole rupiah because toLong truncates, so 150.7 shows as 150.
                tvEstTaxValue.setRupiahText(NumberFormatHelper.formatGroupedText(calculateCryptoPriceResponse.taxationFee.toLong().toString()))
                val amountNew =
                    calculateTotalAmount(
                        calculateCryptoPriceResponse.estimatedAmount,
                        calculateCryptoPriceResponse.taxationFee,
                        calculateCryptoPriceResponse.transactionFee
                    )
                tvAmountNewValue.setRupiahText(NumberFormatHelper.formatGroupedText(amountNew.toString()))

                val formattedUnits = NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithRounding(
                        calculateCryptoPriceResponse.cryptocurrencyUnits,
                        precision,
                        -1
                    )
                )
                tvQuantity.text = formattedUnits

                tvEstimatedCost.text = getString(R.string.to_be_paid)

                tvEstValue.setRupiahText(NumberFormatHelper.formatGroupedText(calculateCryptoPriceResponse.estimatedAmount.toLong().toString()))

                // Only a positive fee shows its value with a plus sign. Zero or a negative fee
                // shows the free label instead.
                if (calculateCryptoPriceResponse.transactionFee > 0) {

                    tvTransactionFeeValue.setRupiahText(
                        NumberFormatHelper.formatGroupedText(calculateCryptoPriceResponse.transactionFee.toLong().toString())
                    )

                    tvTransactionFeeValue.showView()

                    tvFree.hideView()
                    ivFeeSign.apply { showView() }.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CryptoBuySellConfirmationLiteActivity,
                            R.drawable.ic_math_plus
                        )
                    )
                } else
                    hideTransactionFee()
                // The fee info icon is made visible only when transactionFeeInfo exists. The same
                // click listener, with selector 1, is attached in both branches.
                val transactionFeeInfo = calculateCryptoPriceResponse.transactionFeeInfo
                if (transactionFeeInfo != null) {
                    icTransactionFee.isVisible = true
                    icTransactionFee.setOnClickListener(
                        ConfirmationClickListener(
                            this@CryptoBuySellConfirmationLiteActivity,
                            calculateCryptoPriceResponse,
                            1
                        )
                    )
                }
                else
                    icTransactionFee.setOnClickListener(
                        ConfirmationClickListener(
                            this@CryptoBuySellConfirmationLiteActivity,
                            calculateCryptoPriceResponse,
                            1
                        )
                    )
            }
        }
    }

    /**
     * Mirrors bindBuyEstimate for sells. It uses minus signs, the sell price and amount fields,
     * the quantity field, and listener selectors 2 and 3.
     */
    fun bindSellEstimate(calculateCryptoSellPriceResponse: EstimateCryptoBuySellResponse?) {
        hideLoading()
        binding.run {
            if (calculateCryptoSellPriceResponse != null) {

                val taxationFeeInfo = calculateCryptoSellPriceResponse.taxationFeeInfo

                if (taxationFeeInfo == null) {
                    ivEstTaxInfo.visibility = View.GONE
                } else {
                    ivEstTaxInfo.visibility = View.VISIBLE
                }

                if(isTaxationFeeEnabled()){
                    tvPaidByPluang.visibility = View.GONE
                    ivTaxSign.apply { showView() }.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CryptoBuySellConfirmationLiteActivity,
                            R.drawable.ic_math_minus
                        )
                    )
                } else {
                    tvEstTaxValue.paintFlags = tvEstTaxValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvPaidByPluang.visibility = View.VISIBLE
                }
                // Whole rupiah by truncation, as on the buy side.
                tvEstTaxValue.setRupiahText(NumberFormatHelper.formatGroupedText(calculateCryptoSellPriceResponse.taxationFee.toLong().toString()))

                ivEstTaxInfo.setOnClickListener(
                    ConfirmationClickListener(
                        this@CryptoBuySellConfirmationLiteActivity,
                        calculateCryptoSellPriceResponse,
                        2
                    )
                )
                // Stored before the countdown starts, so a swipe during this quote uses this price
                // and quoteId.
                price = calculateCryptoSellPriceResponse.estimatedSellPrice
                sellEstimate = calculateCryptoSellPriceResponse

                startQuoteTimer()

                tvEstimatedPriceValue.setRupiahText(
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(
                            price,
                            pricePrecision
                        )
                    )
                )
                // The quantity uses formatWithPrecision here, while the buy side uses
                // formatWithRounding.
                tvQuantity.text =
                    NumberFormatHelper.formatAmountForLocale(
                        NumberFormatHelper.formatWithPrecision(calculateCryptoSellPriceResponse.quantity, precision)
                    )
                // For sells the fees are added to the estimated sell amount. For example, 50000.4
                // + 150.9 + 0.0 gives 50000 + 150 + 0 = 50150.
                val amountNew =
                    calculateTotalAmount(
                        calculateCryptoSellPriceResponse.estimatedSellAmount,
                        calculateCryptoSellPriceResponse.taxationFee,
                        calculateCryptoSellPriceResponse.transactionFee
                    )
                tvAmountNewValue.setRupiahText(NumberFormatHelper.formatGroupedText(amountNew.toString()))

                tvEstValue.setRupiahText(NumberFormatHelper.formatGroupedText(calculateCryptoSellPriceResponse.estimatedSellAmount.toLong().toString()))
                tvUnitPrice.text = getString(R.string.sell_price)
                tvEstimatedCost.text = getString(R.string.to_be_received)

                // Only a positive fee shows its value with a minus sign. Otherwise the free label
                // is shown.
                if (calculateCryptoSellPriceResponse.transactionFee > 0) {

                    tvTransactionFeeValue.setRupiahText(
                        NumberFormatHelper.formatGroupedText(calculateCryptoSellPriceResponse.transactionFee.toLong().toString())
                    )

                    tvTransactionFeeValue.showView()

                    tvFree.hideView()
                    ivFeeSign.apply { showView() }.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@CryptoBuySellConfirmationLiteActivity,
                            R.drawable.ic_math_minus
                        )
                    )
                } else
                    hideTransactionFee()
                // The icon is shown only when fee info exists. The selector-3 listener is attached
                // either way.
                val transactionFeeInfo = calculateCryptoSellPriceResponse.transactionFeeInfo
                if (transactionFeeInfo != null) {
                    icTransactionFee.isVisible = true
                    icTransactionFee.setOnClickListener(
                        ConfirmationClickListener(
                            this@CryptoBuySellConfirmationLiteActivity,
                            calculateCryptoSellPriceResponse,
                            3
                        )
                    )
                }

                else
                    icTransactionFee.setOnClickListener(
                        ConfirmationClickListener(
                            this@CryptoBuySellConfirmationLiteActivity,
                            calculateCryptoSellPriceResponse,
                            3
                        )
                    )
            }
        }
    }

    /**
     * Puts the same values into the map and the bundle. A null orderType or influencerCode is left
     * out of both.
     */
    fun trackAnalyticsEvent(eventName: String){
        val map = hashMapOf<String, Any>()
        val bundle = Bundle()
        this@CryptoBuySellConfirmationLiteActivity.orderType?.let {
            map["order_type"] = it
            bundle.putString(
                "order_type",
                it
            )
        }

        this@CryptoBuySellConfirmationLiteActivity.influencerCode?.let {
            map["influencer_code"] = it
            bundle.putString("influencer_code", it)
        }
        eventHelper.trackProductEvent(
            eventName,
            cryptoCurrencyName,
            cryptoCurrency,
            "Crypto",
            null,
            map,
            bundle
        )
    }

    /**
     * The binding must be inflated and set as content before any bind method runs, because the
     * estimates are bound while the extras are read.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // Uses the factory injected on the line above. The view model is created before the
        // observers are attached.
        cryptoViewModel = ViewModelProvider(this, viewModelFactory).get(CryptoBuySellViewModel::class.java)
        binding = ActivityCrptoBuySellConfirmationLiteBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            initBaseViews()

            intent?.let {
                // The let blocks only copy the values, which default to 8, 0 and false when the
                // extras are missing.
                it.getIntExtra(PRECISION, 8).let { v -> precision = v }
                it.getIntExtra(PRICE_PRECISION, 0).let { v -> pricePrecision = v }
                assetId = it.getStringExtra(ASSET_ID)
                it.getBooleanExtra(IS_INPUT_IN_AMOUNT, false).let { v -> isInputInAmount = v }
                it.getStringExtra(ORDER_ID)
                signalId = it.getStringExtra(SIGNAL_ID)
                influencerCode = it.getStringExtra(INFLUENCER_CODE)
                // Cast to a nullable type, so a missing extra gives null.
                redirectScreenName =
                    it.getSerializableExtra(REDIRECT_SCREEN_NAME) as CryptoTransactionRedirectScreenName?
                it.getStringExtra(NET_CRYPTO_BALANCE)
                it.getStringExtra(NET_CASH_BALANCE)
            }

            intent?.let {
                // Each null check keeps the field's default, such as "BTC" or "", when the extra
                // is absent.
                if (it.getStringExtra(MODE) != null) {
                    mode = it.getStringExtra(MODE)
                }
                if (it.getStringExtra(CRYPTO_CURRENCY_NAME) != null) {
                    cryptoCurrencyName = it.getStringExtra(CRYPTO_CURRENCY_NAME)
                }
                if (it.getStringExtra(CRYPTO_CURRENCY) != null) {
                    cryptoCurrency = it.getStringExtra(CRYPTO_CURRENCY)
                }
                if (it.getStringExtra(ICON) != null) {
                    icon = it.getStringExtra(ICON)
                }
                if (it.getStringExtra(CRYPTO_ORDER_TYPE) != null) {
                    orderType = it.getStringExtra(CRYPTO_ORDER_TYPE)
                }
                // Parsed before the estimates below, because binding an estimate starts the
                // countdown, which needs quoteValidity from this response.
                if (it.getStringExtra(CRYPTO_ORDER_TYPES_RESPONSE) != null) {
                    orderTypesResponse = Gson().fromJson(
                        it.getStringExtra(CRYPTO_ORDER_TYPES_RESPONSE),
                        CryptoOrderTypesResponse::class.java
                    )
                }

                // Missing numeric extras become zero.
                amount = it.getLongExtra(AMOUNT, 0L)

                inputAmountInSell = it.getLongExtra(INPUT_AMOUNT_IN_SELL, 0L)
                it.getDoubleExtra(LIMIT_PRICE, 0.0)
                it.getDoubleExtra(STOP_PRICE, 0.0)
                // Only a first value. Binding an estimate replaces it with the quoted price.
                price = it.getDoubleExtra(BUY_SELL_PRICE, 0.0)
                units = it.getDoubleExtra(UNITS, 0.0)
                // If both estimate extras are present, both are bound. The sell binding runs
                // second, so its price, texts and timer win.
                if (it.getStringExtra(CALCULATE_CRYPTO_BUY_PRICE_RESPONSE) != null) {
                    buyEstimate = Gson().fromJson(
                        it.getStringExtra(CALCULATE_CRYPTO_BUY_PRICE_RESPONSE),
                        EstimateCryptoBuySellResponse::class.java
                    )
                    bindBuyEstimate(buyEstimate)
                }

                if (it.getStringExtra(CALCULATE_CRYPTO_SELL_PRICE_RESPONSE) != null) {
                    sellEstimate = Gson().fromJson(
                        it.getStringExtra(CALCULATE_CRYPTO_SELL_PRICE_RESPONSE),
                        EstimateCryptoBuySellResponse::class.java
                    )
                    bindSellEstimate(sellEstimate)
                }
            }

            // The title uses the buy or sell string, depending on mode.
            tvBuyCrypto.let { buyCrypto ->
                if (isBuy()) {
                    buyCrypto.text = getString(R.string.buy_asset, cryptoCurrency)
                } else {
                    buyCrypto.text = getString(R.string.sell_asset, cryptoCurrency)
                }
            }
            ImageHelper.loadImage(this@CryptoBuySellConfirmationLiteActivity, icon, ivCrypto, R.color.graycc)
            tvNoOfCrypto.text = getString(R.string.number_of_crypto, cryptoCurrency)
            orderProcessing.setLoadingLogoAnimation()
            swipeToComplete.setSwipeUpArrowAnimation()

            // Completing the swipe places the order through InitSwipeListener.
            swipeLayout.addSwipeListener(InitSwipeListener(this@CryptoBuySellConfirmationLiteActivity))

            // Called on every global layout pass of the swipe layout, with selector 1.
            swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(
                SwipeLayoutListener(
                    this@CryptoBuySellConfirmationLiteActivity,
                    1
                )
            )
            // Back and refresh share one listener class. Selector 0 marks the back button and 1
            // marks refresh price.
            header.backIv.setOnClickListener(
                CryptoBuySellConfirmClickListener(
                    this@CryptoBuySellConfirmationLiteActivity,
                    0
                )
            )

            clRefreshPrice.setOnClickListener(
                CryptoBuySellConfirmClickListener(
                    this@CryptoBuySellConfirmationLiteActivity,
                    1
                )
            )

            // Each result has its own observer instance. Selectors 0 to 5 tell the shared class
            // which of the six results it is handling.
            cryptoViewModel.buyResult.observe(
                this@CryptoBuySellConfirmationLiteActivity,
                CryptoBuySellConfirmationLiteObserver(this@CryptoBuySellConfirmationLiteActivity, 0)
            )

            cryptoViewModel.estimateBuyResult.observe(
                this@CryptoBuySellConfirmationLiteActivity,
                CryptoBuySellConfirmationLiteObserver(this@CryptoBuySellConfirmationLiteActivity, 1)
            )

            cryptoViewModel.estimateSellResult.observe(
                this@CryptoBuySellConfirmationLiteActivity,
                CryptoBuySellConfirmationLiteObserver(this@CryptoBuySellConfirmationLiteActivity, 2)
            )

            cryptoViewModel.estimateError.observe(
                this@CryptoBuySellConfirmationLiteActivity,
                CryptoBuySellConfirmationLiteObserver(this@CryptoBuySellConfirmationLiteActivity, 3)
            )

            cryptoViewModel.sellResult.observe(
                this@CryptoBuySellConfirmationLiteActivity,
                CryptoBuySellConfirmationLiteObserver(this@CryptoBuySellConfirmationLiteActivity, 4)
            )

            cryptoViewModel.buyError.observe(
                this@CryptoBuySellConfirmationLiteActivity,
                CryptoBuySellConfirmationLiteObserver(this@CryptoBuySellConfirmationLiteActivity, 5)
            )
        }
    }

    /**
     * Cancels the countdown so ticks and expiry stop updating the views of a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
    }

    /**
     * orderType is put under "type", even when it is null.
     */
    fun trackOrderTypeEvent(eventName: String) {

        eventHelper.logFirebaseEvent(Bundle().apply {
            putString(
                "type", orderType
            )
        }, eventName)
    }

    /**
     * buy_price holds price for sells too. BigDecimal.valueOf(...).toPlainString() avoids exponent
     * notation, so 1.0E-5 is sent as "0.00001".
     */
    fun trackPriceReview(isPriceUpdate: Boolean) {
        val eventParamsList: HashMap<String, Any?> =
            hashMapOf(
                "product_symbol" to cryptoCurrency,
                "product_category" to "Crypto",
                "buy_price" to BigDecimal.valueOf(price).toPlainString(),
                "mode" to mode
            )
        val eventParamsBundle = Bundle().apply {
            putString("product_symbol", cryptoCurrency)
            putString("product_category", "Crypto")
            putString("buy_price", BigDecimal.valueOf(price).toPlainString())
            putString("mode", mode)
        }
        if (isBuy()) {
            // For buys the total is the estimate's amount field, truncated. If the matching
            // estimate is null, only the four base parameters are sent.
            buyEstimate?.let {
                eventParamsList["total_amount"] = it.amount.toLong().toString()
                eventParamsBundle.apply {
                    putString("total_amount", it.amount.toLong().toString())
                }
                eventParamsList["quantity"] = BigDecimal.valueOf((it.cryptocurrencyUnits)).toPlainString()
                eventParamsBundle.apply {
                    putString(
                        "quantity",
                        BigDecimal.valueOf((it.cryptocurrencyUnits)).toPlainString()
                    )
                }
            }
        } else {
            // For sells the total is estimatedSellAmount, truncated, and the quantity is the
            // quantity field.
            sellEstimate?.let {
                eventParamsList["total_amount"] = it.estimatedSellAmount.toLong().toString()
                eventParamsBundle.apply {
                    putString("total_amount", it.estimatedSellAmount.toLong().toString())
                }
                eventParamsList["quantity"] = BigDecimal.valueOf(it.quantity).toPlainString()
                eventParamsBundle.apply {
                    putString(
                        "quantity",
                        BigDecimal.valueOf(it.quantity).toPlainString()
                    )
                }
            }
        }
        // true is used for a price refresh. false is used by the timer's expiry path.
        if (isPriceUpdate) {
            eventHelper.trackEventWithParamsAndBundle(
                "crypto_price_update_clicked",
                eventParamsList,
                eventParamsBundle,
            )
        } else {
            eventHelper.trackEventWithParamsAndBundle(
                "crypto_review_timedout",
                eventParamsList,
                eventParamsBundle,
            )
        }
    }


    /** A new quote is on its way (refresh price): the loading shows until the estimate is bound. */
    fun prepareRecalculation() {
        showLoading()
    }

    /**
     * Hides the fee value and sign and shows the free label in their place.
     */
    fun hideTransactionFee() {
        binding.apply {
            setVisibilityOnViews(View.GONE, tvTransactionFeeValue, ivFeeSign)
            tvFree.showView()
        }
    }

    /**
     * Declared inside the activity so getString resolves here. The value must already be grouped,
     * because it is only placed into the rupiah format string.
     */
    fun AppCompatTextView.setRupiahText(value: String) {
        val format = getString(R.string.rupiah_balance_format)
        text = String.format(
            format,
            value
        )
    }


    /**
     * Puts the bottom panel back into its active state, enables swipe, and replaces any running
     * countdown with a fresh one.
     */
    fun startQuoteTimer() {
        binding.run {
            tvTimer.visibility = View.VISIBLE
            clRefreshPrice.visibility = View.GONE
            swipeToComplete.visibility = View.VISIBLE
            tvSwipeToComplete.text = getString(R.string.swipe_to_complete_text)
            clBottomLayout.background =
                ContextCompat.getDrawable(
                    this@CryptoBuySellConfirmationLiteActivity,
                    R.drawable.background_primary_color_top_corner_24
                )
            tvSwipeToComplete.setTextColor(
                ContextCompat.getColor(
                    this@CryptoBuySellConfirmationLiteActivity,
                    R.color.white
                )
            )
            swipeLayout.setSwipeEnabled(true)
            countDownTimer?.cancel()
            // One second is added because the ticks show whole seconds rounded down. With
            // quoteValidity 30 the timer runs 31000 ms, so the first tick near 30.99 s shows "30".
            // The !! throws if orderTypesResponse or quoteValidity is null.
            val millisInFuture = (orderTypesResponse?.quoteValidity!! + 1) * 1000L
            val countDownInterval  = 1000L
            countDownTimer =
                object : CountDownTimer(millisInFuture, countDownInterval) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Pads to two digits, so 5 is shown as "05".
                        val formatter: NumberFormat = DecimalFormat("00")
                        val secondsUntilFinished = millisUntilFinished / 1000
                        // When fewer than 1000 ms remain, the timer is cancelled and onFinish is
                        // run directly instead of showing "00". Cancelling stops the timer from
                        // calling onFinish a second time.
                        if (secondsUntilFinished == 0L) {
                            countDownTimer?.cancel()
                            countDownTimer?.onFinish()
                        } else {
                            tvTimer.text = getString(
                                R.string.price_valid_for,
                                formatter.format(secondsUntilFinished)
                            )
                        }

                        remainingSeconds = formatter.format(secondsUntilFinished)
                    }

                    // Switches to the expired state: the refresh panel, a grey background and the
                    // refresh prompt replace the timer and the swipe arrow.
                    override fun onFinish() {
                        binding.run {
                            tvTimer.visibility = View.GONE
                            clRefreshPrice.visibility = View.VISIBLE
                            clBottomLayout.background = ContextCompat.getDrawable(
                                this@CryptoBuySellConfirmationLiteActivity,
                                R.drawable.background_grey_top_corner_24
                            )
                            swipeToComplete.visibility = View.INVISIBLE
                            tvSwipeToComplete.text = getString(R.string.refresh_price_to_continue)
                            tvSwipeToComplete.setTextColor(
                                ContextCompat.getColor(
                                    this@CryptoBuySellConfirmationLiteActivity,
                                    R.color.grayA0A4AB
                                )
                            )
                            // A swipe that is already marked complete is neither closed nor
                            // disabled here.
                            if (!isSwiping) {
                                swipeLayout.close()
                                swipeLayout.setSwipeEnabled(false)
                            }
                            // Logged as a timed-out review.
                            trackPriceReview(false)
                            // Cleared so the next startQuoteTimer and onDestroy find no stale
                            // timer.
                            countDownTimer = null
                        }
                    }
                }
            countDownTimer?.start()
        }
    }

    /**
     * The dialog is built with an empty description. The description is then set as HTML on
     * desc_tv, and taps on it go to the link listener with actionTitle. If desc_tv is not found,
     * neither step happens.
     */
    fun showInfoDialog(title: String?, description: String, actionTitle: String?){
        val baseDialog = BaseSingleButtonBottomSheetDialog(this, title, description, "")
        val descriptionView = baseDialog.findViewById<AppCompatTextView?>(R.id.desc_tv)
        descriptionView?.setHtmlText(description)
        descriptionView?.setOnClickListener(
            CryptoBuySellInfoLinkClickListener(
                this@CryptoBuySellConfirmationLiteActivity,
                actionTitle
            )
        )
        baseDialog.show()
    }
}
