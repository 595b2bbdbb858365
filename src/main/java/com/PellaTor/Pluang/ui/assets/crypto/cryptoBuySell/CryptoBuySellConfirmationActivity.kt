/*
 * Shows a crypto buy or sell order for confirmation and places it when the user swipes. A caller
 * builds the launch intent with buildBuyIntent or buildSellIntent. Both go through orderIntent for
 * the shared extras and then add their own side's extras; the estimate and the order-type list
 * travel as Gson JSON strings. onCreate injects the factory, reads every extra into the fields,
 * renders the estimate through bindEstimate and showOrder, then attaches the swipe listener and
 * one observer per ViewModel LiveData. On success, trackBuyOrderSuccess or trackSellOrderSuccess
 * logs the event, hides the swipe and opens the completed screen with the same fields.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.crypto.buysell.CryptoBuySellConfirmationObserver
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoBuySellConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.ui.profile.WebViewActivity
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.assets.crypto.CryptoBuySellResponse
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse
import com.pellator.domain.model.assets.crypto.cryptoWallet.EstimateCryptoBuySellResponse
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Confirms a buy or sell order of the pro and limit screens: the order's details, then a swipe
 * places it.
 */
class CryptoBuySellConfirmationActivity : BaseActivity<CryptoBuySellViewModel>() {

    /**
     * Filled by the component's inject call in onCreate, which must run before the
     * ViewModelProvider line reads it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var cryptoViewModel: CryptoBuySellViewModel
    lateinit var binding: ActivityCryptoBuySellConfirmationBinding

    /**
     * Replaced by the MODE extra with no fallback. A missing extra leaves null, and isBuyMode then
     * returns false, so the screen treats the order as a sell.
     */
    var mode: String? = ""
    /**
     * Kept as "BTC" only when the intent has no CRYPTO_CURRENCY extra, because onCreate falls back
     * to the current value.
     */
    var cryptoCurrency: String? = "BTC"
    var assetName: String? = ""
    var transactionSource: String? = null
    /**
     * Only buy intents carry AMOUNT, so on a sell this stays 0. inputAmountInSell is the mirror
     * case: it is set only by sell intents.
     */
    var amount = 0L
    var inputAmountInSell = 0L
    var units = 0.0
    var buySellPrice = 0.0
    var limitPrice = 0.0
    var stopPrice = 0.0
    var buyEstimate: EstimateCryptoBuySellResponse? = null
    var sellEstimate: EstimateCryptoBuySellResponse? = null
    var orderTypesResponse: CryptoOrderTypesResponse? = null
    /**
     * Decimal places for the units row in showOrder. It stays 8 when the PRECISION extra is
     * absent.
     */
    var precision = 8
    /**
     * Not used for display here; it is passed on unchanged to the completed screen.
     */
    var pricePrecision = 0
    var icon: String? = null
    var orderType: String? = null
    var assetId: String? = null
    var isInputInAmount = false
    var signalId: String? = null
    var influencerCode: String? = null
    var redirectScreenName: CryptoTransactionRedirectScreenName? = null

    /** True from a completed swipe until an order error lets the user swipe again. */
    var isPriceRefreshing = false

    /** Nothing starts a quote timer on this screen; a market order's swipe stays locked after an error. */
    var countDownTimer: CountDownTimer? = null

    fun isBuyMode() = mode.equals("buy", true)
    /**
     * A null order type counts as a market order. The stop checks below return false for null,
     * because Kotlin's String?.equals treats null as unequal.
     */
    fun isMarketOrder() = orderType == null || orderType.equals("MARKET", true)
    fun isStopOrder() = orderType.equals("STOP", true)
    fun isStopLimitOrder() = orderType.equals("STOP_LIMIT", true)
    /**
     * Uses the lite confirmation's constants, so both screens report the same labels.
     */
    fun getSubOrderTypeLabel() = if (isInputInAmount) CryptoBuySellConfirmationLiteActivity.INPUT_AMOUNT_TYPE
        else CryptoBuySellConfirmationLiteActivity.INPUT_QUANTITY_TYPE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        // The factory creates the ViewModel. The provider returns the same instance to this
        // activity across configuration changes.
        cryptoViewModel = ViewModelProvider(this, viewModelFactory)[CryptoBuySellViewModel::class.java]
        binding = ActivityCryptoBuySellConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every extra is read after setContentView, because bindBuyEstimate and bindSellEstimate
        // below write into binding and need it inflated.
        mode = intent.getStringExtra(MODE)
        cryptoCurrency = intent.getStringExtra(CRYPTO_CURRENCY) ?: cryptoCurrency
        assetName = intent.getStringExtra(CRYPTO_CURRENCY_NAME)
        transactionSource = assetName
        amount = intent.getLongExtra(AMOUNT, 0L)
        inputAmountInSell = intent.getLongExtra(INPUT_AMOUNT_IN_SELL, 0L)
        units = intent.getDoubleExtra(UNITS, 0.0)
        buySellPrice = intent.getDoubleExtra(BUY_SELL_PRICE, 0.0)
        limitPrice = intent.getDoubleExtra(LIMIT_PRICE, 0.0)
        stopPrice = intent.getDoubleExtra(STOP_PRICE, 0.0)
        // Default values mirror the fields' initial values, so a missing extra changes nothing.
        precision = intent.getIntExtra(PRECISION, 8)
        pricePrecision = intent.getIntExtra(PRICE_PRECISION, 0)
        icon = intent.getStringExtra(ICON)
        orderType = intent.getStringExtra(CRYPTO_ORDER_TYPE)
        assetId = intent.getStringExtra(ASSET_ID)
        isInputInAmount = intent.getBooleanExtra(IS_INPUT_IN_AMOUNT, false)
        signalId = intent.getStringExtra(SIGNAL_ID)
        influencerCode = intent.getStringExtra(INFLUENCER_CODE)
        // The cast is to a nullable type, so an intent without this extra yields null rather than
        // throwing.
        @Suppress("DEPRECATION")
        redirectScreenName = intent.getSerializableExtra(REDIRECT_SCREEN_NAME) as CryptoTransactionRedirectScreenName?
        orderTypesResponse = intent.getStringExtra(CRYPTO_ORDER_TYPES_RESPONSE)
            ?.let { Gson().fromJson(it, CryptoOrderTypesResponse::class.java) }
        // A buy intent from buildBuyIntent carries only the buy estimate, and a sell intent only
        // the sell estimate. In practice one of these two lets runs. A null estimate that was
        // serialized as "null" parses back to null, and bindEstimate then just hides the progress.
        intent.getStringExtra(CALCULATE_CRYPTO_BUY_PRICE_RESPONSE)
            ?.let { bindBuyEstimate(Gson().fromJson(it, EstimateCryptoBuySellResponse::class.java)) }
        intent.getStringExtra(CALCULATE_CRYPTO_SELL_PRICE_RESPONSE)
            ?.let { bindSellEstimate(Gson().fromJson(it, EstimateCryptoBuySellResponse::class.java)) }

        binding.headerBinding.backIv.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The listener receives the activity, so it can read the order fields set above.
        binding.confirmSwipe.addSwipeListener(CryptoBuySellConfirmationSwipeListener(this))
        // Each LiveData gets its own observer instance, told apart by the number passed with the
        // activity.
        cryptoViewModel.buyResult.observe(this, CryptoBuySellConfirmationObserver(this, 0))
        cryptoViewModel.sellResult.observe(this, CryptoBuySellConfirmationObserver(this, 1))
        cryptoViewModel.estimateBuyResult.observe(this, CryptoBuySellConfirmationObserver(this, 2))
        cryptoViewModel.estimateSellResult.observe(this, CryptoBuySellConfirmationObserver(this, 3))
        cryptoViewModel.estimateError.observe(this, CryptoBuySellConfirmationObserver(this, 4))
        cryptoViewModel.buyError.observe(this, CryptoBuySellConfirmationObserver(this, 6))
    }

    /**
     * The order's title (side and coin), then the values beside their labels in the layout: order type, its
     * prices (a row shows only for a price the order has), units and the rupiah total with the fee.
     */
    private fun showOrder(estimate: EstimateCryptoBuySellResponse, total: Double) {
        binding.detailText1.text = getString(if (isBuyMode()) R.string.buy_asset else R.string.sell_asset, cryptoCurrency)
        binding.detailText2.text = orderType
        // A limit or stop row is hidden when its price is 0 (the default for a missing extra) or
        // negative. The text is still set.
        rupiahRow(binding.detailText3, limitPrice, limitPrice > 0)
        rupiahRow(binding.detailText4, stopPrice, stopPrice > 0)
        binding.detailText5.text = getString(R.string.crypto_units_holder,
            NumberFormatHelper.formatWithPrecision(estimate.cryptocurrencyUnits, precision), cryptoCurrency)
        rupiahRow(binding.detailText6, estimate.transactionFee, true)
        rupiahRow(binding.detailText7, total, true)
    }

    /**
     * Hides or shows the value's parent, so the whole row disappears, not just the number.
     * amount.toLong() truncates toward zero, so 15000.75 is shown from "15000".
     */
    private fun rupiahRow(value: TextView, amount: Double, shown: Boolean) {
        (value.parent as View).visibility = if (shown) View.VISIBLE else View.GONE
        value.text = getString(R.string.rupiah_balance_format, NumberFormatHelper.formatGroupedText(amount.toLong().toString()))
    }

    /**
     * Buy and sell share bindEstimate; only the flag differs.
     */
    fun bindBuyEstimate(estimate: EstimateCryptoBuySellResponse?) = bindEstimate(estimate, true)

    fun bindSellEstimate(estimate: EstimateCryptoBuySellResponse?) = bindEstimate(estimate, false)

    /**
     * The total is what the order moves: a buy's estimated amount to be paid (its amount plus the fees), a sell's
     * estimated sale amount; a market order takes the estimate's price.
     */
    private fun bindEstimate(estimate: EstimateCryptoBuySellResponse?, buy: Boolean) {
        // Runs before the null check, so even a null estimate clears the loading state.
        hideProgress()
        estimate ?: return
        if (buy) buyEstimate = estimate else sellEstimate = estimate
        val price = if (buy) estimate.estimatedBuyPrice else estimate.estimatedSellPrice
        // Only market orders take the estimate's price, and only when it is positive. Example: a
        // market buy launched with price 100 and an estimated 105 ends with buySellPrice 105,
        // while a limit order keeps 100.
        if (isMarketOrder() && price > 0) buySellPrice = price
        showOrder(estimate, if (buy) estimate.estimatedAmount else estimate.estimatedSellAmount)
    }

    fun hideProgress() {
        hideLoading()
    }

    fun trackOrderEvent(eventName: String) {
        // Logged with the asset name, the coin, category "Crypto", an empty map and an empty
        // Bundle.
        eventHelper.trackProductEvent(eventName, assetName, cryptoCurrency, "Crypto", null, HashMap(), Bundle())
    }

    /** A fee row's info sheet: its title and description; a tap on the description opens the row's link, when it has one. */
    fun showBottomSheetDialog(title: String, description: String, url: String?) {
        val dialog = BaseSingleButtonBottomSheetDialog(this, title, description, "")
        // The safe call means the tap handler is skipped if the dialog has no desc_tv view.
        dialog.findViewById<View?>(R.id.desc_tv)?.setOnClickListener {
            // With a null url, tapping the description does nothing.
            if (url != null) startActivity(WebViewActivity.createIntent(this, url, ""))
        }
        dialog.show()
    }

    fun trackBuyOrderSuccess(response: CryptoBuySellResponse) = openCompleted("buy", response)

    fun trackSellOrderSuccess(response: CryptoBuySellResponse) = openCompleted("sell", response)

    /** The order's success event (buy_success or sell_success), then the completed screen. */
    private fun openCompleted(side: String, response: CryptoBuySellResponse) {
        // The event name is the side plus a suffix: "buy" gives "buy_success".
        trackOrderEvent(side + "_success")
        // This activity is not finished, so the swipe is hidden to keep the placed order from
        // being swiped again on return.
        binding.confirmSwipe.visibility = View.GONE
        startActivity(
            CryptoBuySellCompletedActivity.createIntent(
                this, side, response, cryptoCurrency, assetName, precision, icon, orderType, pricePrecision,
                assetId, redirectScreenName
            )
        )
    }

    companion object {
        // The intent keys are the lite confirmation's: one intent contract for both confirmations.
        const val MODE = CryptoBuySellConfirmationLiteActivity.MODE
        const val CRYPTO_CURRENCY_NAME = CryptoBuySellConfirmationLiteActivity.CRYPTO_CURRENCY_NAME
        const val CRYPTO_CURRENCY = CryptoBuySellConfirmationLiteActivity.CRYPTO_CURRENCY
        const val AMOUNT = CryptoBuySellConfirmationLiteActivity.AMOUNT
        const val LIMIT_PRICE = CryptoBuySellConfirmationLiteActivity.LIMIT_PRICE
        const val STOP_PRICE = CryptoBuySellConfirmationLiteActivity.STOP_PRICE
        const val BUY_SELL_PRICE = CryptoBuySellConfirmationLiteActivity.BUY_SELL_PRICE
        const val UNITS = CryptoBuySellConfirmationLiteActivity.UNITS
        const val CALCULATE_CRYPTO_BUY_PRICE_RESPONSE = CryptoBuySellConfirmationLiteActivity.CALCULATE_CRYPTO_BUY_PRICE_RESPONSE
        const val CALCULATE_CRYPTO_SELL_PRICE_RESPONSE = CryptoBuySellConfirmationLiteActivity.CALCULATE_CRYPTO_SELL_PRICE_RESPONSE
        const val CRYPTO_ORDER_TYPE = CryptoBuySellConfirmationLiteActivity.CRYPTO_ORDER_TYPE
        const val CRYPTO_ORDER_TYPES_RESPONSE = CryptoBuySellConfirmationLiteActivity.CRYPTO_ORDER_TYPES_RESPONSE
        const val PRECISION = CryptoBuySellConfirmationLiteActivity.PRECISION
        const val PRICE_PRECISION = CryptoBuySellConfirmationLiteActivity.PRICE_PRECISION
        const val NET_CRYPTO_BALANCE = CryptoBuySellConfirmationLiteActivity.NET_CRYPTO_BALANCE
        const val NET_CASH_BALANCE = CryptoBuySellConfirmationLiteActivity.NET_CASH_BALANCE
        const val ORDER_ID = CryptoBuySellConfirmationLiteActivity.ORDER_ID
        const val ASSET_ID = CryptoBuySellConfirmationLiteActivity.ASSET_ID
        const val ICON = CryptoBuySellConfirmationLiteActivity.ICON
        const val INPUT_AMOUNT_IN_SELL = CryptoBuySellConfirmationLiteActivity.INPUT_AMOUNT_IN_SELL
        const val IS_INPUT_IN_AMOUNT = CryptoBuySellConfirmationLiteActivity.IS_INPUT_IN_AMOUNT
        const val SIGNAL_ID = CryptoBuySellConfirmationLiteActivity.SIGNAL_ID
        const val REDIRECT_SCREEN_NAME = CryptoBuySellConfirmationLiteActivity.REDIRECT_SCREEN_NAME
        const val INFLUENCER_CODE = CryptoBuySellConfirmationLiteActivity.INFLUENCER_CODE

        /**
         * Extras shared by both sides. Side-specific extras are added by buildBuyIntent and
         * buildSellIntent.
         */
        private fun orderIntent(
            activity: Activity?, mode: String, cryptoCurrency: String?, cryptoCurrencyName: String?, price: Double,
            precision: Int, icon: String?, orderType: String?, limitPrice: Double, stopPrice: Double, units: Double,
            pricePrecision: Int, assetId: String?, orderTypesResponse: CryptoOrderTypesResponse?,
            isInputInAmount: Boolean, orderId: String?, redirectScreenName: CryptoTransactionRedirectScreenName?,
            influencerCode: String?,
        ) = Intent(activity, CryptoBuySellConfirmationActivity::class.java).apply {
            putExtra(MODE, mode)
            putExtra(CRYPTO_CURRENCY, cryptoCurrency)
            putExtra(CRYPTO_CURRENCY_NAME, cryptoCurrencyName)
            putExtra(BUY_SELL_PRICE, price)
            putExtra(PRECISION, precision)
            putExtra(ICON, icon)
            putExtra(CRYPTO_ORDER_TYPE, orderType)
            putExtra(LIMIT_PRICE, limitPrice)
            putExtra(STOP_PRICE, stopPrice)
            putExtra(UNITS, units)
            putExtra(PRICE_PRECISION, pricePrecision)
            putExtra(ASSET_ID, assetId)
            // Gson writes a null response as the string "null", which onCreate parses back to
            // null.
            putExtra(CRYPTO_ORDER_TYPES_RESPONSE, Gson().toJson(orderTypesResponse))
            putExtra(IS_INPUT_IN_AMOUNT, isInputInAmount)
            putExtra(ORDER_ID, orderId)
            // Stored as a Serializable, matching the getSerializableExtra read in onCreate.
            putExtra(REDIRECT_SCREEN_NAME, redirectScreenName)
            putExtra(INFLUENCER_CODE, influencerCode)
        }

        /**
         * Adds the buy-only extras: the rupiah amount, the buy estimate, the cash balance and
         * signalId.
         */
        fun buildBuyIntent(
            activity: Activity?, amount: Long, buySellPrice: Double, cryptoCurrency: String?,
            cryptoCurrencyName: String?, precision: Int, icon: String?, orderType: String?, limitPrice: Double,
            stopPrice: Double, units: Double, estimate: EstimateCryptoBuySellResponse?, pricePrecision: Int,
            assetId: String?, orderTypesResponse: CryptoOrderTypesResponse?, isInputInAmount: Boolean,
            orderId: String?, netCashBalance: String?, redirectScreenName: CryptoTransactionRedirectScreenName?,
            signalId: String?, influencerCode: String?,
        ): Intent = orderIntent(
            activity, "buy", cryptoCurrency, cryptoCurrencyName, buySellPrice, precision, icon, orderType, limitPrice,
            stopPrice, units, pricePrecision, assetId, orderTypesResponse, isInputInAmount, orderId,
            redirectScreenName, influencerCode
        ).apply {
            putExtra(AMOUNT, amount)
            putExtra(CALCULATE_CRYPTO_BUY_PRICE_RESPONSE, Gson().toJson(estimate))
            putExtra(NET_CASH_BALANCE, netCashBalance)
            putExtra(SIGNAL_ID, signalId)
        }

        /**
         * Note the argument order differs from the buy builder: inputAmountInSell and units come
         * before the price. This builder puts no SIGNAL_ID, so signalId is null on a sell.
         */
        fun buildSellIntent(
            activity: Activity?, inputAmountInSell: Long, units: Double, buySellPrice: Double,
            cryptoCurrency: String?, cryptoCurrencyName: String?, precision: Int, icon: String?, orderType: String?,
            limitPrice: Double, stopPrice: Double, estimate: EstimateCryptoBuySellResponse?, pricePrecision: Int,
            assetId: String?, orderTypesResponse: CryptoOrderTypesResponse?, isInputInAmount: Boolean,
            orderId: String?, netCryptoBalance: String?, redirectScreenName: CryptoTransactionRedirectScreenName?,
            influencerCode: String?,
        ): Intent = orderIntent(
            activity, "sell", cryptoCurrency, cryptoCurrencyName, buySellPrice, precision, icon, orderType, limitPrice,
            stopPrice, units, pricePrecision, assetId, orderTypesResponse, isInputInAmount, orderId,
            redirectScreenName, influencerCode
        ).apply {
            putExtra(INPUT_AMOUNT_IN_SELL, inputAmountInSell)
            putExtra(CALCULATE_CRYPTO_SELL_PRICE_RESPONSE, Gson().toJson(estimate))
            putExtra(NET_CRYPTO_BALANCE, netCryptoBalance)
        }
    }
}
