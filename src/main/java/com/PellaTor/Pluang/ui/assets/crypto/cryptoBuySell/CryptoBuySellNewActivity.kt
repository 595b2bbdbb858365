/*
 * Runs the crypto order screen. It reads the order settings from the launching Intent and asks the
 * view model for buy or sell data. It then passes each LiveData emission to whichever of the pro
 * or simple fragment is currently added. Sockets are connected on resume, and symbol subscriptions
 * are dropped on pause. In onCreate, injection must come before the view model lookup, and the
 * binding must be inflated before fetchCryptoBuySellData writes the header.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoBuySell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityCryptoBuySellProBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.utils.AndroidSettingsUtils
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.showView
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse
import java.util.Locale
import javax.inject.Inject

class CryptoBuySellNewActivity : BaseActivity<CryptoBuySellViewModel>() {

    /**
     * Filled by the component's inject call in onCreate, which must run before ViewModelProvider
     * uses this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate; touching it earlier throws because it is lateinit.
     */
    lateinit var cryptoViewModel: CryptoBuySellViewModel
    /**
     * Read from the "mode" extra, and newIntent always writes "buy". It drives isBuyMode and is
     * sent to the view model in upper case.
     */
    var mode: String? = ""
    /**
     * The "BTC" default only lasts until onCreate, which replaces it with the extra even when that
     * extra is missing and gives null.
     */
    var cryptoCurrency: String? = "BTC"
    var cryptoCurrencyName: String? = ""
    var marketOrderType = "MARKET"
    val inputModeAmount = "INPUT_IN_AMOUNT"
    var buySellData: CryptoBuySellDataResponse? = null
    /**
     * These four limits come from Long extras and stay 0 when the extra is absent.
     */
    var minBuyAmount = 0L
    var maxBuyAmount = 0L
    var minimumSellAmountIdr = 0L
    var maximumSellAmountIdr = 0L
    var icon = ""
    var precision = 0
    /**
     * onPause unsubscribes these symbols from CURRENT_PRICING only when the list is non-null and
     * non-empty.
     */
    var currentPricingSymbols: ArrayList<String>? = null
    var pricePrecision = 0
    var assetId: String? = null
    lateinit var binding: ActivityCryptoBuySellProBinding
    var transactionSocketEvent: String? = null
    /**
     * Every observer in onCreate forwards to a fragment only while isAdded is true, so a fragment
     * that is set but detached gets nothing.
     */
    var proFragment: CryptoBuySellProFragment? = null
    var newFragment: CryptoBuySellNewFragment? = null
    /**
     * The amend values below come from extras and default to false or 0.0 when absent.
     */
    var isAmend = false
    var previousQuantity: Double = 0.0
    var previousQuantityInBuy = 0.0
    var previousLimitPrice: Double = 0.0
    var previousTakeProfit: Double = 0.0
    var previousStopLoss: Double = 0.0
    var previousStopPrice: Double = 0.0
    var lockedAmount: Double = 0.0
    var orderId: String? = null
    var redirectScreenName: CryptoTransactionRedirectScreenName? = null
    var signalId: String? = null
    var orderType: String? = null
    var influencerCode: String? = null
    var isProModeSelected: Boolean = false
    var orderBookSymbols: ArrayList<String>? = null
    /**
     * Starts as true, but onCreate overwrites it with the extra, which defaults to false whenever
     * an Intent is present.
     */
    var isProModeEnabled: Boolean = true
    var transactionBidAskEvent: String? = null
    var orderbookEvent: String? = null
    var orderbookGranularity: String? = null
    /**
     * Case-insensitive prefix test: "BUY_LIMIT" and "buy" give true, while "sell" and a null mode
     * give false.
     */
    val isBuyMode: Boolean
        get() = mode?.startsWith("buy", ignoreCase = true) ?: false

    /**
     * Sets the header text from the mode, then asks the view model for data. The reply arrives
     * through buySellDataState, which onCreate routes to the fragments.
     */
    fun fetchCryptoBuySellData() {
        binding.headerLayout.tvHeader.text = if (isBuyMode) {
            getString(R.string.buy_asset, cryptoCurrency)
        } else {
            getString(R.string.sell_asset, cryptoCurrency)
        }
        cryptoViewModel.fetchBuySellData(
            cryptoCurrency,
            mode?.uppercase(Locale.getDefault()),
            orderType
        )
    }

    /**
     * The first back press only dismisses the pro fragment's custom keyboard when it is shown, and
     * a later press finishes the screen.
     */
    override fun onBackPressed() {
        val keyboard = if (proFragment?.isAdded == true) {
            // The keyboard is taken from the fragment found by the "cryptoBuySellProFragment" tag,
            // not from the proFragment field.
            val activeFragment =
                supportFragmentManager.findFragmentByTag("cryptoBuySellProFragment") as? CryptoBuySellProFragment
            activeFragment?.binding?.keyboardLayout
        } else {
            null
        }
        // When the pro fragment is not added, keyboard is null, so back finishes at once.
        if (keyboard != null && keyboard.keyboardShown) {
            keyboard.hideCustomKeyboard()
            if (proFragment?.isAdded == true) {
                // After hiding the keyboard, input focus is cleared and visibility is refreshed so
                // the fragment matches the hidden keyboard.
                proFragment?.clearInputFocus()
                proFragment?.updateVisibility()
            }
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        cryptoViewModel = ViewModelProvider(this, viewModelFactory)[CryptoBuySellViewModel::class.java]
        binding = ActivityCryptoBuySellProBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            mode = intent.getStringExtra("mode")
            cryptoCurrency = intent.getStringExtra("cryptoCurrency")
            cryptoCurrencyName = intent.getStringExtra("cryptoCurrencyName")
            // Without the extras, precision falls back to 8 and pricePrecision to 0.
            precision = intent.getIntExtra("precision", 8)
            pricePrecision = intent.getIntExtra("pricePrecision", 0)
            assetId = intent.getStringExtra("assetId")
            isAmend = intent.getBooleanExtra("isAmend", false)
            previousQuantity = intent.getDoubleExtra("previousQuantity", 0.0)
            previousQuantityInBuy = intent.getDoubleExtra("previousQuantityInBuy", 0.0)
            previousLimitPrice = intent.getDoubleExtra("previousLimitPrice", 0.0)
            previousStopPrice = intent.getDoubleExtra("previousStopPrice", 0.0)
            previousTakeProfit = intent.getDoubleExtra("previousTakeProfit", 0.0)
            previousStopLoss = intent.getDoubleExtra("previousStopLoss", 0.0)
            lockedAmount = intent.getDoubleExtra("lockedAmount", 0.0)
            orderId = intent.getStringExtra("orderId")
            signalId = intent.getStringExtra("signalId")
            orderType = intent.getStringExtra("orderType")
            influencerCode = intent.getStringExtra("influencerCode")
            // A missing extra yields null; an extra of another type would throw ClassCastException
            // at this cast.
            redirectScreenName =
                intent.getSerializableExtra("redirectToScreenName") as CryptoTransactionRedirectScreenName?
            isProModeEnabled = intent.getBooleanExtra("isProModeEnabled", false)
            isProModeSelected = intent.getBooleanExtra("isProModeSelected", false)
        }

        // Runs after the extras are read, so cryptoCurrency, mode and orderType hold the Intent's
        // values.
        fetchCryptoBuySellData()
        // Only in beta builds the feedback banner is shown and the status bar takes the banner's
        // colour; otherwise the banner is hidden.
        if (AndroidSettingsUtils.isBetaVersion(remoteConfigHelper)) {
            binding.layoutFeedback.root.showView()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.blueEEF)
        } else {
            binding.layoutFeedback.root.hideView()
        }
        if (intent != null) {
            // These limit extras are read after the data request, so the request does not depend
            // on them.
            minBuyAmount = intent.getLongExtra("minBuyAmount", 0L)
            maxBuyAmount = intent.getLongExtra("maxBuyAmount", 0L)
            minimumSellAmountIdr = intent.getLongExtra("minimumSellAmountIdr", 0L)
            maximumSellAmountIdr = intent.getLongExtra("maximumSellAmountIdr", 0L)
            minBuyAmount = intent.getLongExtra("minBuyAmount", 0L)
            maxBuyAmount = intent.getLongExtra("maxBuyAmount", 0L)
            minimumSellAmountIdr = intent.getLongExtra("minimumSellAmountIdr", 0L)
            maximumSellAmountIdr = intent.getLongExtra("maximumSellAmountIdr", 0L)
            // icon keeps its empty default when the extra is absent.
            if (intent.getStringExtra("icon") != null) {
                icon = intent.getStringExtra("icon") as String
            }

            if (intent.getStringExtra("transactionBidAskEvent") != null) {
                transactionBidAskEvent = intent.getStringExtra("transactionBidAskEvent")
            }
            if (intent.getStringExtra("orderbookEvent") != null) {
                orderbookEvent = intent.getStringExtra("orderbookEvent")
            }

            if (intent.getStringExtra("orderbookGranularity") != null) {
                orderbookGranularity = intent.getStringExtra("orderbookGranularity")
            }
            // Falls back to a name built from the currency: "ETH" gives "asset_price:crypto:ETH",
            // and a null currency gives "asset_price:crypto:null".
            if (intent.getStringExtra("transactionSocketEvent") != null) {
                transactionSocketEvent = intent.getStringExtra("transactionSocketEvent")
            } else {
                transactionSocketEvent = "asset_price:crypto:$cryptoCurrency"
            }
        }
        // setupUi adds its own observers to the same LiveData, so each emission reaches both this
        // block's lambdas and those observers.
        setupUi()
        cryptoViewModel?.socketResponse?.observe(this) { response ->
            proFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.updatePricingData(response)
                }
            }
            newFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.updatePricingData(response)
                }
            }
        }
        // Order book data goes only to the pro fragment.
        cryptoViewModel.orderBookSocketResponse.observe(this) { response ->
            proFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.updateOrderBookData(response)
                }
            }
        }
        cryptoViewModel?.buySellDataState?.observe(this) { data ->
            proFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.onBuySellDataChange(data)
                }
            }
            newFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.onBuySellDataChange(data)
                }
            }
        }
        // Socket errors take the same onBuySellDataChange path as normal buy-sell data.
        cryptoViewModel?.socketError?.observe(this) { errorBuSellData ->
            proFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.onBuySellDataChange(errorBuSellData)
                }
            }
            newFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.onBuySellDataChange(errorBuSellData)
                }
            }
        }
        cryptoViewModel?.transactionHeaderState?.observe(this) { response ->
            proFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.onTransactionHeaderChange(response)
                }
            }
        }
        // The same trade type opens amount input in the pro fragment but sets keyboard visibility
        // in the simple one.
        cryptoViewModel?.tradeAmount?.observe(this) { tradeType ->
            proFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.onAmountClick(tradeType)
                }
            }
            newFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.setKeyBoardVisibility(tradeType)
                }
            }
        }
        // The header back icon finishes directly and skips the keyboard dismissal in
        // onBackPressed.
        binding.headerLayout.backIcon.setOnClickListener {
            finish()
        }
        binding.layoutFeedback.feedbackText.setOnClickListener {
            val feedbackUrl = "https://feedback.example/beta/"
            // Opens the feedback page in whatever app handles ACTION_VIEW for that URI.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(feedbackUrl))
            startActivity(intent)
        }
    }

    /**
     * Observes the screen's streams through CryptoBuySellNewActivityObserver: the two sockets' connections
     * (subscribe when connected), the buy-sell data (adds the pro or the simple fragment), socket
     * errors, the header state and the sub-header's trade quantity.
     */
    fun setupUi() {
        cryptoViewModel.socketResponse.observe(this, CryptoBuySellNewActivityObserver(this, 0))
        cryptoViewModel.orderBookSocketResponse.observe(this, CryptoBuySellNewActivityObserver(this, 1))
        cryptoViewModel.buySellDataState.observe(this, CryptoBuySellNewActivityObserver(this, 2))
        cryptoViewModel.socketError.observe(this, CryptoBuySellNewActivityObserver(this, 3))
        cryptoViewModel.transactionHeaderState.observe(this, CryptoBuySellNewActivityObserver(this, 4))
        cryptoViewModel.tradeQuantity.observe(this, CryptoBuySellNewActivityObserver(this, 5))
    }

    /**
     * Pairs with onResume: subscriptions on both channels are dropped while the screen is not in
     * front.
     */
    override fun onPause() {
        super.onPause()
        currentPricingSymbols?.let {
            if (it.size > 0) {
                cryptoViewModel.unsubscribeSocket(it, SocketConnection.CURRENT_PRICING)
            }
        }
        orderBookSymbols?.let {
            if (it.size > 0) {
                cryptoViewModel.unsubscribeSocket(it, SocketConnection.ORDER_BOOK_PRICING)
            }
        }
    }

    /**
     * Current pricing is always connected. The order book connects only when pro mode is both
     * enabled and selected.
     */
    override fun onResume() {
        super.onResume()
        cryptoViewModel.connectSocket(SocketConnection.CURRENT_PRICING)
        if (isProModeEnabled && isProModeSelected) {
            cryptoViewModel.connectSocket(SocketConnection.ORDER_BOOK_PRICING)
        }
    }

    companion object {
        /**
         * Builds a launch Intent that is always in buy mode. It sets no amend fields,
         * lockedAmount, orderId or sell limits, so onCreate reads those with their defaults.
         */
        fun newIntent(
            activity: Activity,
            minBuyAmount: Long,
            maxBuyAmount: Long,
            cryptoCurrency: String?,
            cryptoCurrencyName: String?,
            icon: String?,
            precision: Int,
            pricePrecision: Int,
            assetId: String?,
            transactionSocketEvent: String?,
            transactionBidAskEvent: String?,
            orderbookEvent: String?,
            orderbookGranularity: String?,
            redirectScreenName: CryptoTransactionRedirectScreenName?,
            signalId: String?,
            influencerCode: String?,
            isProModeEnabled: Boolean,
            isProModeSelected: Boolean
        ): Intent {
            val intent = Intent(activity, CryptoBuySellNewActivity::class.java)
            intent.putExtra("mode", "buy")
            intent.putExtra("cryptoCurrency", cryptoCurrency)
            intent.putExtra("cryptoCurrencyName", cryptoCurrencyName)
            intent.putExtra("icon", icon)
            intent.putExtra("minBuyAmount", minBuyAmount)
            intent.putExtra("maxBuyAmount", maxBuyAmount)
            intent.putExtra("precision", precision)
            intent.putExtra("pricePrecision", pricePrecision)
            intent.putExtra("assetId", assetId)
            intent.putExtra("transactionSocketEvent", transactionSocketEvent)
            intent.putExtra("transactionBidAskEvent", transactionBidAskEvent)
            intent.putExtra("orderbookEvent", orderbookEvent)
            intent.putExtra("orderbookGranularity", orderbookGranularity)
            intent.putExtra("redirectToScreenName", redirectScreenName)
            intent.putExtra("signalId", signalId)
            // The explicit String? cast picks a putExtra overload, and the receiver reads
            // orderType as null.
            intent.putExtra("orderType", null as String?)
            intent.putExtra("influencerCode", influencerCode)
            intent.putExtra("isProModeEnabled", isProModeEnabled)
            intent.putExtra("isProModeSelected", isProModeSelected)
            return intent
        }
    }
}
