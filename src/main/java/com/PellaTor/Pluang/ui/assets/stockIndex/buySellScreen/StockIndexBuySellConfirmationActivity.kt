/*
 * Shows the confirmation step for a market buy or sell of a stock index. onCreate reads the order
 * from the launching intent and calls loadingStarted, which asks the view model for a price
 * calculation. The result arrives in onPriceCalculated, which stores it in calculateResponse and
 * renders quantity, unit price, totals and fee. Socket updates whose reference matches
 * transactionSocketEvent swap a new price into the stored response and render again. A completed
 * swipe builds a StockIndexBuySellRequest from calculateResponse and runs the buy or sell use
 * case. Success callbacks log analytics and open the completed screen, and failures reset the
 * swipe and show a dialog.
 */
package com.pellator.Pluang.ui.assets.stockIndex.buySellScreen

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.PellaTor.R
import com.PellaTor.databinding.ActivityStockIndexConfirmationBinding
import com.pellator.Pluang.MainApplication
import com.pellator.Pluang.base.BaseActivity
import com.pellator.Pluang.base.dialogs.bottomDialogs.BaseSingleButtonBottomSheetDialog
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import analytics.ReferralCodeProvider
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.Pluang.utils.image.ImageHelper
import com.pellator.Pluang.utils.setSwipeUpArrowAnimation
import com.pellator.Pluang.utils.setLoadingLogoAnimation
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.WebSocketResponse
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellDataResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPrice
import com.pellator.domain.model.pocket.ChipDetails
import com.pellator.domain.usecases.assets.stockIndex.StockIndexBuyUseCase
import com.pellator.domain.usecases.assets.stockIndex.StockIndexSellUseCase
import com.pellator.domain.utils.DateHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements StockIndexBuySellNavigator so the view model can report calculation, order success
 * and error results back through the overridden callbacks below.
 */
class StockIndexBuySellConfirmationActivity : BaseActivity<StockIndexBuySellViewModel>(), StockIndexBuySellNavigator {

    lateinit var binding: ActivityStockIndexConfirmationBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Obtained from viewModelFactory in onCreate, so it can only be used after injection has run
     * there.
     */
    lateinit var viewModel: StockIndexBuySellViewModel

    /**
     * Holds "buy" or "sell" from the intent; isBuyMode matches it by substring, so the default
     * empty string is treated as sell mode.
     */
    var mode: String? = ""
    /**
     * Holds the payment or payout currency from the intent; isIdrCurrency checks it for "idr" in
     * any case, and anything else takes the USD layout and request branch.
     */
    var currency: String? = ""
    var amount: Double = 0.0
    /**
     * Latest price calculation, null until onPriceCalculated first runs. The swipe handler refuses
     * to submit an order while it is null, and socket updates can only re-render once it is set.
     */
    var calculateResponse: CalculateStockIndexPriceResponse? = null
    var globalIndexSymbol: String? = ""
    var globalIndexName: String? = ""
    var icon: String? = ""
    var precision: Int = 0
    /**
     * Buy-side unit price captured from the first calculation with a nonzero value. It is sent as
     * the target amount of a buy order, and 0.0 means not yet captured.
     */
    var sellPrice: Double = 0.0
    /**
     * Sell-side unit price captured the same way as sellPrice and sent as the target amount of a
     * sell order.
     */
    var buyBackPrice: Double = 0.0
    /**
     * Events that onPause sends with CURRENT_PRICING; the send happens only when this list is
     * non-null and non-empty.
     */
    var socketEvents: ArrayList<String>? = null
    /**
     * Reference that a socket message must equal before onSocketData applies its price to this
     * screen.
     */
    var transactionSocketEvent: String? = null
    /**
     * Shown in the transaction-fee info dialog; onCreate overwrites it with the intent extra,
     * defaulting to 0.0.
     */
    var forexFeePercent: Double? = 0.0

    companion object {
        /**
         * Builds the launch intent for a buy. The extra keys must match the ones onCreate reads,
         * and this is the only builder that adds forexFeePercent.
         */
        fun buyIntent(
            activity: StockIndexBuySellActivity,
            currency: String,
            amount: Double,
            globalIndexSymbol: String,
            globalIndexName: String,
            icon: String,
            precision: Int,
            transactionSocketEvent: String,
            forexFeePercent: Double?
        ): Intent {
            val intent = Intent(activity, StockIndexBuySellConfirmationActivity::class.java)
            intent.putExtra("mode", "buy")
            intent.putExtra("currency", currency)
            intent.putExtra("amount", amount)
            intent.putExtra("globalIndexSymbol", globalIndexSymbol)
            intent.putExtra("globalIndexName", globalIndexName)
            intent.putExtra("icon", icon)
            intent.putExtra("precision", precision)
            intent.putExtra("transactionSocketEvent", transactionSocketEvent)
            intent.putExtra("forexFeePercent", forexFeePercent)
            return intent
        }

        /**
         * Builds the launch intent for a sell. It has no forexFeePercent extra, so onCreate falls
         * back to 0.0 and the fee dialog shows that value in sell mode.
         */
        fun sellIntent(
            activity: StockIndexBuySellActivity,
            currency: String,
            amount: Double,
            globalIndexSymbol: String,
            globalIndexName: String,
            icon: String,
            precision: Int,
            transactionSocketEvent: String
        ): Intent {
            val intent = Intent(activity, StockIndexBuySellConfirmationActivity::class.java)
            intent.putExtra("mode", "sell")
            intent.putExtra("currency", currency)
            intent.putExtra("amount", amount)
            intent.putExtra("globalIndexSymbol", globalIndexSymbol)
            intent.putExtra("globalIndexName", globalIndexName)
            intent.putExtra("icon", icon)
            intent.putExtra("precision", precision)
            intent.putExtra("transactionSocketEvent", transactionSocketEvent)
            return intent
        }
    }

    /**
     * Sets up injection, the view model and the views, copies the intent extras into fields, wires
     * the swipe and click listeners, and then starts the price calculation. Fields must be filled
     * before loadingStarted, because it reads mode, amount and currency.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as MainApplication).component.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(StockIndexBuySellViewModel::class.java)
        binding = ActivityStockIndexConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Hands this activity to the view model as its navigator, which lets the callback
        // overrides below receive results.
        viewModel.setReference(this)

        globalIndexSymbol = intent.getStringExtra("globalIndexSymbol")
        globalIndexName = intent.getStringExtra("globalIndexName")
        icon = intent.getStringExtra("icon")
        precision = intent.getIntExtra("precision", 0)
        // Without the extra, the reference is built from the symbol; for symbol "SPX" it becomes
        // "asset_quote_price:stock_index:SPX", and a null symbol is templated as "null".
        transactionSocketEvent =
            intent.getStringExtra("transactionSocketEvent") ?: ("asset_quote_price:stock_index:$globalIndexSymbol")

        initViews()

        val swipeUpArrow = binding.swipeToComplete
        setSwipeUpArrowAnimation(swipeUpArrow)

        if (intent.getStringExtra("mode") != null) {
            mode = intent.getStringExtra("mode") ?: ""
        }
        if (intent.getStringExtra("currency") != null) {
            currency = intent.getStringExtra("currency")
        }
        amount = intent.getDoubleExtra("amount", 0.0)
        forexFeePercent = intent.getDoubleExtra("forexFeePercent", 0.0)

        var iconUrl: String? = ""
        // The icon is loaded only when a non-empty URL exists; otherwise the logo keeps its layout
        // default.
        if (!icon.isNullOrEmpty()) iconUrl = icon!!.toString()

        val priceLayout = binding.layoutUnitPrice

        if (!iconUrl.isNullOrEmpty()) {
            ImageHelper.loadImage(this, iconUrl, priceLayout.logoIcon, R.drawable.circle_gray)
        }
        priceLayout.tickerText.setText(R.string.one_unit_approx_fixed)

        val animStockIndex = binding.animStockIndex
        setLoadingLogoAnimation(animStockIndex)

        val swipeLayout = binding.swipeLayout
        swipeLayout.addSwipeListener(object : SwipeLayout.SwipeListener {

            // Runs when the swipe gesture ends. Only a fully completed swipe submits an order, and
            // disabling the swipe first stops a second submission while the request is in flight.
            override fun onSwipeCompleted() {
                if (binding.swipeLayout.isComplete) {
                    binding.swipeLayout.setSwipeEnabled(false)

                    // The swipe event is tracked before the calculation check, so it is logged
                    // even when the order cannot be sent.
                    if (isBuyMode()) {
                        trackTransaction("buy_swipe", true)
                    } else {
                        trackTransaction("sell_swipe", true)
                    }

                    if (calculateResponse != null) {
                        binding.swipeLayout.setSwipeEnabled(false)

                        // This local value shadows the currency field and turns it into the code
                        // expected in the request: any value containing "idr" becomes "IDR", and
                        // all others become "USD".
                        val currency = if (isIdrCurrency()) {
                            "IDR"
                        } else {
                            "USD"
                        }

                        // A buy submits the captured sellPrice and a sell submits buyBackPrice.
                        // Both keep the first nonzero calculated value even after later socket
                        // updates change the displayed price.
                        val targetAmount = if (isBuyMode()) {
                            sellPrice
                        } else {
                            buyBackPrice
                        }

                        val buySellRequest = StockIndexBuySellRequest(
                            calculateResponse?.stockIndexUnits.toDoubleOrZero(),
                            targetAmount,
                            currency,
                            calculateResponse?.currencyToIdr.toLongOrZero(),
                            null,
                            globalIndexSymbol
                        )
                        if (isBuyMode()) {
                            // Results come back through the navigator callbacks, onBuySellSuccess
                            // for a buy and onStockIndexDataLoadError on failure.
                            viewModel.buyUseCase.execute(
                                BuyObserver(viewModel),
                                StockIndexBuyUseCase.Params(buySellRequest)
                            )
                        } else {
                            // A sell success is reported to onBuySellResponseReceived, which opens
                            // the completed screen in sell mode.
                            viewModel.sellUseCase.execute(
                                SellObserver(viewModel),
                                StockIndexSellUseCase.Params(buySellRequest)
                            )
                        }

                    } else {
                        // With no calculation yet, the swipe is reopened so the user can retry
                        // once prices arrive.
                        resetSwipe()
                        Toast.makeText(
                            this@StockIndexBuySellConfirmationActivity,
                            getString(R.string.ops_message),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }

            override fun onSwipeCancelled() {}

            override fun onClose() {}

            override fun onOpen() {}

            override fun onSwipeStarted() {}

            override fun onUpdate() {}
        })

        val informationTv = binding.informationTv
        // LinkMovementMethod lets link spans inside the information text respond to taps.
        informationTv.movementMethod = LinkMovementMethod.getInstance()
        informationTv.setOnClickListener { onClick(it) }

        // Called after mode, currency and amount are read, because the calculation request is
        // built from them.
        loadingStarted()

        // Null emissions are ignored. Each message's data is serialised back to JSON so that
        // onSocketData can parse it as a StockIndexPrice, keyed by the event name.
        viewModel.socketDataLiveData.observe(this, Observer { response ->
            response?.let {
                onSocketData(WebSocketResponse(it.eventName, Gson().toJson(it.data)))
            }
        })

        // Errors are converted to an ErrorModel; onSocketError uses them to leave the loading
        // state and redraw the last known calculation.
        viewModel.errorLiveData.observe(this, Observer {
            onSocketError(ErrorHelper.fromThrowable(it))
        })

        binding.backIv.setOnClickListener { onClick(it) }
        binding.ivDropDownTotal.setOnClickListener { onClick(it) }
        binding.icEstAmount.setOnClickListener { onClick(it) }
        binding.ivTransactionFee.setOnClickListener { onClick(it) }
    }

    /**
     * The socket is started again on every resume, so price updates also resume after the screen
     * returns from the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startSocket()
    }

    override fun onPause() {
        super.onPause()
        // The list is copied to a local value so the null check and the size check apply to the
        // same reference.
        val events = socketEvents
        if (events != null && events.size > 0) {
            viewModel.socketUseCase.sendSocketList(events, SocketConnection.CURRENT_PRICING)
        }
    }

    override fun onStockIndexDataLoaded(response: StockIndexBuySellDataResponse) {}

    /**
     * Renders a calculation result, whether it comes from the view model or from onSocketData with
     * a fresh price. It switches from the shimmer to the main layout, stores the result, fills the
     * fee and tag views, sends a review analytics event, and fills the mode- and currency-specific
     * rows.
     */
    override fun onPriceCalculated(data: CalculateStockIndexPriceResponse) {
        binding.stockIndexConfirmationShimmerLayout.stopShimmer()
        binding.stockIndexConfirmationShimmerLayout.setVisibility(View.GONE)
        binding.mainLayout.setVisibility(View.VISIBLE)
        calculateResponse = data
        // Prices are captured only while still 0.0, so the first nonzero value is kept. For
        // example, a first sellPrice of 105.2 stays the submitted value even if a socket update
        // later shows 106.0.
        if (buyBackPrice == 0.0) buyBackPrice = data.stockIndexPrice?.buyBackPrice.toDoubleOrZero()
        if (sellPrice == 0.0) sellPrice = calculateResponse?.stockIndexPrice?.sellPrice.toDoubleOrZero()

        if (calculateResponse?.transactionFee != null) {
            val transactionFeeTotalText = getString(R.string.usd_balance_format)
                .format(
                    NumberFormatHelper.formatBigDecimalAmount(
                        calculateResponse?.transactionFee?.value.toDoubleOrZero().toBigDecimal()
                    )
                )
            binding.tvTransactionFeeValue.text = transactionFeeTotalText
            // A free fee is still shown with its amount, struck through; otherwise the normal text
            // color is applied.
            if (calculateResponse?.transactionFee?.isFree == true) {
                binding.tvTransactionFeeValue.paintFlags =
                    binding.tvTransactionFeeValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvTransactionFeeValue.setTextColor(
                    ContextCompat.getColor(
                        this@StockIndexBuySellConfirmationActivity,
                        R.color.textColor
                    )
                )
            }
        } else {
            // With no fee object, the whole fee group is hidden and the tag check below finds no
            // tag either.
            binding.groupTransactionFee.visibility = View.GONE
        }

        var transactionFeeTag: ChipDetails? = null
        if (calculateResponse?.transactionFee?.tag != null) {
            transactionFeeTag = calculateResponse?.transactionFee?.tag
        }
        if (transactionFeeTag != null) {
            binding.tvFree.visibility = View.VISIBLE
            binding.tvFree.text = transactionFeeTag.title
        } else {
            binding.tvFree.visibility = View.GONE
        }

        // The same values go into a property map and a Bundle, both passed to sendProductEvent;
        // missing numbers become zero.
        val properties = HashMap<String, Any?>()
        properties["quantity"] = calculateResponse?.stockIndexUnits.toDoubleOrZero()
        properties["usd_total"] = calculateResponse?.totalPrice.toDoubleOrZero()
        properties["idr_total"] = calculateResponse?.totalPriceIdr.toLongOrZero()

        val bundle = Bundle()
        bundle.putDouble("quantity", calculateResponse?.stockIndexUnits ?: 0.0)
        bundle.putDouble("usd_total", calculateResponse?.totalPrice ?: 0.0)
        bundle.putLong("idr_total", calculateResponse?.totalPriceIdr ?: 0L)

        // Buy mode uses the sellPrice side of both the index price and the forex rate, and the
        // sell branch uses buyBackPrice for the same rows.
        if (isBuyMode()) {
            properties["buy_price"] = calculateResponse?.stockIndexPrice?.sellPrice ?: 0
            bundle.putDouble(
                "buy_price",
                calculateResponse?.stockIndexPrice?.sellPrice ?: 0.0
            )
            properties["currency"] = currency ?: ""
            bundle.putString("currency", currency)
            eventHelper.sendProductEvent(
                "buy_review",
                globalIndexName,
                globalIndexSymbol,
                "USSS",
                "US Index",
                properties,
                bundle
            )

            binding.tvPaymentMethod.setText(R.string.payment_method)
            binding.tvBuyRate.setText(R.string.buy_rate)
            // For IDR payment, the estimated value is in USD while the cost row shows the rupiah
            // total and the USD-to-IDR rate; the drop-down explaining the amount is shown only in
            // this case.
            if (isIdrCurrency()) {
                binding.ivDropDownTotal.visibility = View.VISIBLE
                binding.tvQuantityValue.text = formatUnits(calculateResponse?.stockIndexUnits ?: 0.0)

                val priceRateText = getString(R.string.one_dollar_rupiah_conversion)
                    .format(NumberFormatHelper.formatGroupedText(calculateResponse?.forexPrice?.sellPrice.toString()))
                binding.tvUsdToIdrValue.text = priceRateText

                val priceTotal = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            calculateResponse?.totalPrice.toDoubleOrZero().toBigDecimal()
                        )
                    )
                binding.estValueTv.apply { text = priceTotal }

                val priceText = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            (calculateResponse?.stockIndexPrice?.sellPrice ?: 0.0).toBigDecimal()
                        )
                    )
                binding.layoutUnitPrice.priceValueText.text = priceText

                val totalText = getString(R.string.rupiah_balance_format)
                    .format(NumberFormatHelper.formatGroupedText(calculateResponse?.totalPriceIdr.toString()))
                binding.estCostValueTv.text = totalText

                binding.tvPaymentMethodValue.setText(R.string.idr_balnce)
            } else {
                binding.tvQuantityValue.text = formatUnits(calculateResponse?.stockIndexUnits ?: 0.0)

                val priceText = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            (calculateResponse?.stockIndexPrice?.sellPrice ?: 0.0).toBigDecimal()
                        )
                    )
                binding.layoutUnitPrice.priceValueText.text = priceText

                val priceTotal = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            (calculateResponse?.totalPrice ?: 0.0).toBigDecimal()
                        )
                    )
                binding.estValueTv.apply { text = priceTotal }

                val totalText = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            (calculateResponse?.totalPrice ?: 0.0).toBigDecimal()
                        )
                    )
                binding.estCostValueTv.apply { text = totalText }

                binding.tvPaymentMethodValue.setText(R.string.usd_balance)
            }
        } else {
            properties["sell_price"] = calculateResponse?.stockIndexPrice?.buyBackPrice ?: 0.0
            bundle.putDouble("sell_price", calculateResponse?.stockIndexPrice?.buyBackPrice ?: 0.0)
            properties["currency"] = currency ?: ""
            bundle.putString("currency", currency)
            eventHelper.sendProductEvent(
                "sell_review",
                globalIndexName,
                globalIndexSymbol,
                "USSS",
                "US Index",
                properties,
                bundle
            )

            binding.tvPaymentMethod.setText(R.string.paid_to_text)
            binding.tvBuyRate.setText(R.string.sell_rate)
            // A sell paid out in IDR mirrors the buy layout, but uses the buyBackPrice of both the
            // index and the forex price.
            if (isIdrCurrency()) {
                binding.ivDropDownTotal.visibility = View.VISIBLE
                binding.tvQuantityValue.text = formatUnits(calculateResponse?.stockIndexUnits ?: 0.0)

                val priceText = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            calculateResponse?.stockIndexPrice?.buyBackPrice.toDoubleOrZero().toBigDecimal()
                        )
                    )
                binding.layoutUnitPrice.priceValueText.text = priceText

                val priceRateText = getString(R.string.one_dollar_rupiah_conversion)
                    .format(NumberFormatHelper.formatGroupedText(calculateResponse?.forexPrice?.buyBackPrice.toString()))
                binding.tvUsdToIdrValue.text = priceRateText

                val priceTotal = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            (calculateResponse?.totalPrice ?: 0.0).toBigDecimal()
                        )
                    )
                binding.estValueTv.apply { text = priceTotal }

                val totalText = getString(R.string.rupiah_balance_format)
                    .format(NumberFormatHelper.formatGroupedText(calculateResponse?.totalPriceIdr.toString()))
                binding.estCostValueTv.text = totalText

                binding.tvPaymentMethodValue.setText(R.string.idr_balnce)
            } else {
                binding.tvQuantityValue.text = formatUnits(calculateResponse?.stockIndexUnits ?: 0.0)

                val priceText = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            (calculateResponse?.totalPrice ?: 0.0).toBigDecimal()
                        )
                    )
                binding.estValueTv.apply { text = priceText }

                val totalText = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            (calculateResponse?.totalPrice ?: 0.0).toBigDecimal()
                        )
                    )
                binding.estCostValueTv.apply { text = totalText }

                val priceSellText = getString(R.string.usd_balance_format)
                    .format(
                        NumberFormatHelper.formatBigDecimalAmount(
                            calculateResponse?.stockIndexPrice?.buyBackPrice.toDoubleOrZero().toBigDecimal()
                        )
                    )
                binding.layoutUnitPrice.priceValueText.text = priceSellText

                binding.tvPaymentMethodValue.setText(R.string.usd_balance)
            }
        }
    }

    /**
     * Hides both the shimmer and the main layout, so the screen stays empty after a failed
     * calculation; a toast appears only for errors with a nonzero status code.
     */
    override fun onPriceCalculationFailed(error: ErrorModel) {
        binding.stockIndexConfirmationShimmerLayout.stopShimmer()
        binding.stockIndexConfirmationShimmerLayout.setVisibility(View.GONE)
        binding.mainLayout.setVisibility(View.GONE)
        if (error.statusCode != 0) {
            Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handled here as the failure of a submitted order: the swipe is re-enabled for a retry, a
     * failed event is tracked, and a dialog is shown only when the status code is nonzero.
     */
    override fun onStockIndexDataLoadError(error: ErrorModel) {
        resetSwipe()

        if (isBuyMode()) {
            trackTransaction("buy_failed", false)
        } else {
            trackTransaction("sell_failed", false)
        }

        if (error.statusCode != 0) {
            val failedDialog = BaseSingleButtonBottomSheetDialog(
                this,
                resources.getString(R.string.transaction_failed),
                error.message,
                resources.getString(R.string.understood_text)
            )
            failedDialog.show()
        }
    }

    /**
     * Handles a successful buy. It logs an IDR revenue event, an attribution event with referral
     * details, an AppsFlyer purchase and the recent order date, then opens the completed screen
     * with "idr" or "usd" chosen by isIdrCurrency.
     */
    override fun onBuySellSuccess(data: StockIndexBuySellResponse) {
        val properties = HashMap<String, Any?>()
        properties["quantity"] = data.quantity
        properties["usd_total"] = data.totalPrice
        properties["idr_total"] = data.totalPriceIdr
        properties["rate"] = data.currencyToIdr
        properties["buy_price"] = data.unitPrice
        properties["product_subcategory"] = "US Index"
        properties["product_category"] = "USSS"
        properties["product_symbol"] = globalIndexSymbol

        val bundle = Bundle()
        bundle.putString("product_symbol", globalIndexSymbol)
        bundle.putString("product_subcategory", "US Index")
        bundle.putString("product_category", "USSS")

        eventTracker.trackRevenueEvent(
            "usss_buy_success",
            "IDR",
            data.totalPriceIdr.toDouble(),
            properties,
            bundle
        )

        // Kept separate from properties because these keys feed trackBuySuccessIdr, while the
        // bundle built above is shared with it and gains the referral entries.
        val adjustproperties = HashMap<String, Any?>()
        adjustproperties["product"] = globalIndexSymbol
        adjustproperties["amount"] = data.totalPriceIdr
        adjustproperties["product_subcategory"] = "US Index"
        adjustproperties["product_category"] = "USSS"

        val referralCode = ReferralCodeProvider.getReferralCode()
        // A referral code is attached only when one is present; otherwise only referral=false is
        // recorded.
        if (!TextUtils.isEmpty(referralCode)) {
            adjustproperties["referral"] = true
            adjustproperties["referral_code"] = referralCode
            bundle.putBoolean("referral", true)
            bundle.putString("referral_code", referralCode)
        } else {
            adjustproperties["referral"] = false
            bundle.putBoolean("referral", false)
        }

        eventTracker.trackBuySuccessIdr(data.totalPriceIdr.toDouble(), adjustproperties, bundle)
        eventTracker.trackAppsFlyerProduct("af_purchase", globalIndexSymbol, "IDR")
        eventTracker.pushProfileProperty(
            DateHelper.formatDateSlash(data.createdAt),
            "recent_order_date"
        )

        val intent = if (isIdrCurrency()) {
            StockIndexBuySellCompletedActivity.createBuyIntent(
                this,
                "idr",
                data,
                globalIndexSymbol,
                globalIndexName,
                icon,
                precision
            )
        } else {
            StockIndexBuySellCompletedActivity.createBuyIntent(
                this,
                "usd",
                data,
                globalIndexSymbol,
                globalIndexName,
                icon,
                precision
            )
        }
        startActivity(intent)
    }

    /**
     * The sell counterpart of onBuySellSuccess. It logs the sell revenue event and the recent
     * order date without the attribution and AppsFlyer events, then opens the completed screen
     * through createSellIntent.
     */
    override fun onBuySellResponseReceived(data: StockIndexBuySellResponse) {
        val properties = HashMap<String, Any?>()
        properties["quantity"] = data.quantity
        properties["usd_total"] = data.totalPrice
        properties["idr_total"] = data.totalPriceIdr
        properties["rate"] = data.currencyToIdr
        properties["sell_price"] = data.unitPrice
        properties["product_subcategory"] = "US Index"
        properties["product_category"] = "USSS"
        properties["product_symbol"] = globalIndexSymbol

        val bundle = Bundle()
        bundle.putString("product_symbol", globalIndexSymbol)
        bundle.putString("product_subcategory", "US Index")
        bundle.putString("product_category", "USSS")

        eventTracker.trackRevenueEvent(
            "usss_sell_success",
            "IDR",
            data.totalPriceIdr.toDouble(),
            properties,
            bundle
        )
        eventTracker.pushProfileProperty(
            DateHelper.formatDateSlash(data.createdAt),
            "recent_order_date"
        )

        val intent = if (isIdrCurrency()) {
            StockIndexBuySellCompletedActivity.createSellIntent(
                this,
                "idr",
                data,
                globalIndexSymbol,
                globalIndexName,
                icon,
                precision
            )
        } else {
            StockIndexBuySellCompletedActivity.createSellIntent(
                this,
                "usd",
                data,
                globalIndexSymbol,
                globalIndexName,
                icon,
                precision
            )
        }
        startActivity(intent)
    }

    /**
     * Shows the shimmer and hides the content until a calculation result or error arrives, sets
     * the header for the mode, and requests a calculation. Mode and currency are uppercased, so
     * "buy" and "idr" become "BUY" and "IDR", and null values are sent as empty strings.
     */
    fun loadingStarted() {
        binding.stockIndexConfirmationShimmerLayout.startShimmer()
        binding.mainLayout.setVisibility(View.GONE)
        binding.stockIndexConfirmationShimmerLayout.setVisibility(View.VISIBLE)
        if (isBuyMode()) {
            binding.headerTv.apply { text = getString(R.string.confirm_market_buy) }
        } else {
            binding.headerTv.apply { text = getString(R.string.confirm_market_sell) }
        }
        viewModel.calculatePrice(
            globalIndexSymbol,
            mode?.uppercase(Locale.getDefault()) ?: "",
            amount,
            currency?.uppercase(Locale.getDefault()) ?: ""
        )
    }

    /**
     * Rounds the unit count to the asset's precision from the intent, formats it for the locale,
     * and inserts it into the unit_format string.
     */
    fun formatUnits(amount: Double): String {
        return getString(
            R.string.unit_format,
            NumberFormatHelper.formatAmountForLocale(NumberFormatHelper.formatWithPrecision(amount, precision))
        )
    }

    /**
     * Closing the layout before enabling it returns the control to its start position for another
     * swipe attempt.
     */
    fun resetSwipe() {
        binding.swipeLayout.close()
        binding.swipeLayout.setSwipeEnabled(true)
    }

    /**
     * Case-insensitive substring test, so "IDR" and "idr" both match, and a null currency returns
     * false and takes the USD branches.
     */
    fun isIdrCurrency(): Boolean {
        return currency?.contains("idr", true) ?: false
    }

    /**
     * Case-insensitive substring test on mode. "BUY" matches, while "sell", an empty string and
     * null do not, so those all follow the sell branches.
     */
    fun isBuyMode(): Boolean {
        return mode?.contains("buy", true) ?: false
    }

    /**
     * Parses the message payload as a StockIndexPrice. When the reference matches
     * transactionSocketEvent and a calculation exists, it copies every other field of
     * calculateResponse into a new response with the fresh price and renders it through
     * onPriceCalculated. Parse failures are only logged, leaving the screen on its last values.
     */
    private fun onSocketData(response: WebSocketResponse) {
        response.responseData?.let { socket ->
            try {
                val gson = Gson()
                val element = gson.fromJson(response.responseData, StockIndexPrice::class.java)
                if (response.responseReference == transactionSocketEvent) {
                    calculateResponse?.run {
                        val calculateStockIndexPriceResponse = CalculateStockIndexPriceResponse(
                            stockIndexUnits,
                            stockIndexCurrencySymbol,
                            currencyToIdr,
                            nextRecalculation,
                            totalPrice,
                            totalPriceIdr,
                            element,
                            forexPrice,
                            transactionFee,
                            balanceDeduct
                        )
                        onPriceCalculated(calculateStockIndexPriceResponse)
                    }
                    onSocketError(null)
                }
            } catch (exception: IllegalStateException) {
                if (!exception.message.isNullOrEmpty()) Timber.e(exception.message, exception)
            } catch (exception: JsonSyntaxException) {
                if (!exception.message.isNullOrEmpty()) Timber.e(exception.message, exception)
            }
        }
    }

    /**
     * Does nothing once the activity is finishing, so views are not updated during teardown. An
     * error with a message ends the loading state and redraws the last calculation, if any.
     */
    private fun onSocketError(error: ErrorModel?) {
        if (this@StockIndexBuySellConfirmationActivity.isFinishing) return
        if (error?.message != null) {
            binding.stockIndexConfirmationShimmerLayout.stopShimmer()
            binding.stockIndexConfirmationShimmerLayout.setVisibility(View.GONE)
            binding.mainLayout.setVisibility(View.VISIBLE)
            calculateResponse?.let {
                onPriceCalculated(it)
            }
        }
    }

    /**
     * Sends a product event for this index. The currency is added only when hasCurrency is true,
     * which the swipe events use and the failure events do not.
     */
    fun trackTransaction(event: String, hasCurrency: Boolean) {
        val properties = HashMap<String, Any?>()
        val bundle = Bundle()
        if (hasCurrency) {
            properties["currency"] = currency ?: ""
            bundle.putString("currency", currency)
        }
        eventHelper.sendProductEvent(
            event,
            globalIndexName,
            globalIndexSymbol,
            "USSS",
            "US Index",
            properties,
            bundle
        )
    }

    /**
     * Dispatches the clicks wired in onCreate by view id; ids without a branch are ignored.
     */
    private fun onClick(view: View) {
        when (view.id) {
            R.id.back_iv,
                -> {
                onBackPressed()
            }

            R.id.iv_transaction_fee,
                -> {
                // The fee description is formatted with forexFeePercent as text, for example 0.0
                // when the screen was opened through sellIntent.
                val rateDescriptionBottomSheetDialog =
                    BaseSingleButtonBottomSheetDialog(
                        this,
                        resources.getString(R.string.transaction_rate_text),
                        resources.getString(R.string.transaction_rate_description, forexFeePercent.toString()),
                        resources.getString(R.string.understood_text)
                    )
                rateDescriptionBottomSheetDialog.show()
            }
            R.id.iv_drop_down_total,
            R.id.ic_est_amount,
                -> {
                val amountDetailDialog =
                    BaseSingleButtonBottomSheetDialog(
                        this,
                        resources.getString(R.string.what_s_this_amount),
                        resources.getString(R.string.amount_detail_text),
                        resources.getString(R.string.understood_text)
                    )
                amountDetailDialog.show()
            }
        }
    }
}
