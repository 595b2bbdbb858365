/*
 * Shows the outcome screen for a US stock buy or sell order and logs analytics for it. newMyIntent
 * packs the order response as JSON, plus the flow flags, into extras. onCreate reads them back
 * into fields, parses the response and chooses the success or failure display from the response
 * status. showSuccessState and showFailedState log events through logAmendPlaced or logOrderEvent,
 * but only on a first creation, and then fill the status views. The back press and the Done button
 * both route to signals, transaction history or the stock home, depending on the flags.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import com.pellator.Pluang.ui.signals.SignalsActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome.GlobalStockHomeActivity
import com.pellator.Pluang.ui.transactionHistory.NewTransactionActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.PellaTor.R
import com.PellaTor.databinding.ActivityGlobalStockBuySellCompletedBinding
import com.pellator.Pluang.base.BaseAppCompatActivity
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.utils.hideView
import com.pellator.Pluang.utils.setHtmlText
import com.pellator.Pluang.utils.showView
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.HashMap

/**
 * Every field below is written once in onCreate from the intent extras and only read afterwards by
 * the state, logging and navigation methods.
 */
class GlobalStockBuySellCompletedActivity : BaseAppCompatActivity() {
    lateinit var binding: ActivityGlobalStockBuySellCompletedBinding
    /**
     * Stays null when the "data" extra is absent. Then neither state method runs, and the screen
     * keeps whatever the layout declares.
     */
    private var response: GlobalStockBuySellResponse? = null
    private var limitAmendFlow: Boolean = false
    private var marketAmendFlow: Boolean = false
    private var walletFlow: Boolean = false
    /**
     * Sent as the order_id of the amend_placed event.
     */
    private var transactionId: String? = null

    private var isPlan: Boolean = false
    private var isCfdLeverage: Boolean = false
    private var isFillByAmount: Boolean = false
    private var isExtendedHoursSelected: Boolean = false
    private var leverage: Double = 0.0
    /**
     * Handed to the stock home screen when back navigation goes there. It defaults to 0 when the
     * extra is missing.
     */
    private var redirectStockId: Long = 0
    /**
     * Passed as stock_ids to the transaction history screen in amend flows. It is null when the
     * sender supplied none.
     */
    private var transactionStockIds: IntArray? = null

    private var isSignalListingFlow: Boolean = false

    private var isIntraday: Boolean = false
    private var isFromAsset: Boolean = false
    private var stockTypeString: String = ""
    private var influencerCode: String? = null
    /**
     * True when Android restores the activity with saved state. Both state methods then skip all
     * analytics, so a rotation does not log the same order a second time, but they still fill the
     * views.
     */
    private var isRecreated: Boolean = false

    /**
     * Only "buy", in any case, makes isBuy true. An empty, null or any other mode is handled as a
     * sell.
     */
    private var mode: String? = ""
    private var globalStockSymbol: String? = ""
    private var globalStockName: String? = ""
    private var orderType: String? = ""

    /**
     * String?.equals with ignoreCase returns false for a null mode, so a missing mode extra means
     * sell.
     */
    private val isBuy: Boolean
        get() = mode.equals("buy", ignoreCase = true)

    companion object {
        /**
         * The confirmation's intent to this screen: the order's response as JSON under "data", and
         * the extras that onCreate reads back under the same keys.
         */
        fun newMyIntent(
            activity: Activity,
            mode: String?,
            globalStockSymbol: String?,
            globalStockName: String?,
            data: GlobalStockBuySellResponse,
            orderType: String?,
            timeInForce: String?,
            limitAmendFlow: Boolean,
            marketAmendFlow: Boolean,
            walletFlow: Boolean,
            transactionId: String?,
            limitPrice: Double?,
            stopPrice: Double?,
            stopLoss: Boolean,
            takeProfit: Boolean,
            isPaln: Boolean,
            isFillByAmount: Boolean,
            isCfdLeverage: Boolean,
            isExtendedHoursSelected: Boolean,
            leverage: Double,
            redirectStockId: Long,
            transactionStockIds: IntArray?,
            stockTypeString: String?,
            isSignalListingFlow: Boolean,
            isFromAsset: Boolean,
            isIntraday: Boolean,
            influencerCode: String?,
        ): Intent = Intent(activity, GlobalStockBuySellCompletedActivity::class.java).apply {
            putExtra("mode", mode)
            putExtra("globalStockSymbol", globalStockSymbol)
            putExtra("globalStockName", globalStockName)
            // The response travels as a Gson JSON string under "data", and onCreate parses it back
            // into the same class.
            putExtra("data", Gson().toJson(data))
            putExtra("orderType", orderType)
            putExtra("timeInForce", timeInForce)
            putExtra("limitAmendFlow", limitAmendFlow)
            putExtra("marketAmendFlow", marketAmendFlow)
            putExtra("walletFlow", walletFlow)
            putExtra("transactionId", transactionId)
            // Null prices are stored as 0.0, so a receiver cannot tell a missing price from a zero
            // price.
            putExtra("limitPrice", limitPrice ?: 0.0)
            putExtra("stopPrice", stopPrice ?: 0.0)
            putExtra("stop_loss", stopLoss)
            putExtra("take_profit", takeProfit)
            putExtra("is_paln", isPaln)
            putExtra("isFillByAmount", isFillByAmount)
            putExtra("isCfdLeverage", isCfdLeverage)
            putExtra("isExtendedHoursSelected", isExtendedHoursSelected)
            putExtra("leverage", leverage)
            putExtra("redirect_stock_id", redirectStockId)
            // A null array is put as-is. getIntArrayExtra then returns null, and the field keeps
            // its null default.
            putExtra("transaction_stock_ids", transactionStockIds)
            putExtra("stock_type_string", stockTypeString)
            putExtra("is_signal_listing_flow", isSignalListingFlow)
            putExtra("is_from_asset", isFromAsset)
            putExtra("is_intraday", isIntraday)
            putExtra("influencer_code", influencerCode)
        }
    }

    /**
     * Sends one "amend_placed" product event for an amended order, with product category "USSS"
     * and the stock name, symbol and subtype. Only showSuccessState calls it, with the executed
     * quantity, total and unit price from the response and a fixed label such as "Limit Buy".
     */
    private fun logAmendPlaced(lot: Double, estTotal: Double, price: Double, type: String) {
        val eventParams = HashMap<String, Any>()
        val fb = Bundle().apply {
            // This block's receiver is the Bundle, but eventParams is captured from outside. The same five
            // keys go into eventParams as numbers and into the Bundle as strings.
            eventParams["lot_quantity"] = lot; eventParams["order_type"] =
            type; eventParams["est_total_amount"] = estTotal; eventParams["price"] =
            price; eventParams["order_id"] =
            transactionId.toString()
            putString("lot_quantity", BigDecimal.valueOf(lot).toPlainString())
            putString("order_type", type)
            putString("est_total_amount", BigDecimal.valueOf(estTotal).toPlainString())
            putString("price", BigDecimal.valueOf(price).toPlainString())
            // Kotlin's toString on a null String? yields the text "null", so that text is what
            // gets sent when no transactionId was passed.
            putString("order_id", transactionId.toString())
        }
        eventHelper.trackProductEvent(
            "amend_placed",
            globalStockName,
            globalStockSymbol,
            "USSS",
            stockTypeString,
            eventParams,
            fb
        )
    }

    /**
     * Builds matching eventParams and Bundle payloads for an order outcome and sends them to
     * eventTracker. initOnly picks a revenue event in USD instead of a plain one. addPurchase also
     * sends an AppsFlyer "af_purchase" event and a buy-success USD event, both carrying the
     * referral keys added after the main event.
     */
    private fun logOrderEvent(
        event: String,
        quantity: Double,
        totalAmount: Double,
        price: Double,
        orderType: String,
        initOnly: Boolean,
        addPurchase: Boolean
    ) {
        val eventParams = HashMap<String, Any>().apply {
            globalStockSymbol?.let { put("product_symbol", it) }
            put("quantity", quantity)
            put("order_type", orderType)
            put("usd_total", totalAmount)
            globalStockName?.let { put("product_name", it) }
            put("product_category", "USSS")
            put("product_subcategory", stockTypeString)
        }
        val fb = Bundle()
        // With CFD leverage on, the multiplier is GlobalStockHelper.formatUnits(leverage) followed
        // by "X". Without it, the multiplier is "None".
        val lev =
            if (isCfdLeverage) GlobalStockHelper.formatUnits(leverage) + "X" else "None"

        // An influencer code that is null or empty adds no key at all.
        influencerCode?.let {
            if (it.isNotEmpty()) {
                eventParams["influencer_code"] = it
                fb.putString("influencer_code", it)
            }
        }

        eventParams["leverage_multiplier"] = lev
        fb.putString("leverage_multiplier", lev)
        fb.putString("product_symbol", globalStockSymbol)
        fb.putString("product_name", globalStockName)
        fb.putString("product_category", "USSS")
        fb.putString("product_subcategory", stockTypeString)
        // The Bundle receives numbers as plain decimal strings, while eventParams keeps the raw Double. For
        // example, 1.0E7 becomes "10000000" and 12.5 stays "12.5".
        fb.putString("quantity", BigDecimal.valueOf(quantity).toPlainString())
        // The price key depends on the direction: buy_price for a buy, sell_price for a sell
        // (including an unknown mode).
        if (isBuy) {
            eventParams["buy_price"] = price
            fb.putString("buy_price", BigDecimal.valueOf(price).toPlainString())
        } else {
            eventParams["sell_price"] = price
            fb.putString("sell_price", BigDecimal.valueOf(price).toPlainString())
        }
        fb.putString("order_type", orderType)
        fb.putString("usd_total", BigDecimal.valueOf(totalAmount).toPlainString())
        // Stop loss and take profit share the "add_conditions" key. When both extras are true,
        // "Take Profit" overwrites "Stop Loss" in both eventParams and fb.
        if (intent?.getBooleanExtra("stop_loss", false) == true) {
            eventParams["add_conditions"] = "Stop Loss"; fb.putString(
            "add_conditions",
            "Stop Loss"
        )
        }
        if (intent?.getBooleanExtra("take_profit", false) == true) {
            eventParams["add_conditions"] = "Take Profit"; fb.putString(
            "add_conditions",
            "Take Profit"
        )
        }
        // initOnly picks a revenue event in USD for totalAmount; otherwise a plain event is
        // logged. Referral keys are added to eventParams and fb only after this call, so the order matters
        // if they should reach this event.
        if (initOnly) eventTracker.trackRevenueEvent(
            event,
            "USD",
            totalAmount,
            eventParams,
            fb
        ) else eventTracker.trackEventWithParamsAndBundle(event, eventParams, fb)

        // A null or empty stored referral code records referral=false and no referral_code.
        val referralCode = sharedPreferenceHelper.samplePreference.referralCodeUsed
        if (!referralCode.isNullOrEmpty()) {
            eventParams["referral"] = true
            eventParams["referral_code"] = referralCode
            fb.putBoolean("referral", true)
            fb.putString("referral_code", referralCode)
        } else {
            eventParams["referral"] = false; fb.putBoolean("referral", false)
        }

        // Only the market buy success path in showSuccessState passes true here.
        if (addPurchase) {
            eventTracker.trackAppsFlyerProduct("af_purchase", globalStockSymbol, "USD")
            eventTracker.trackBuySuccessUsd(totalAmount, eventParams, fb)
        }
    }

    /**
     * Logs the right success event and then fills the success views. The limit or market branch is
     * chosen by the server's res.orderType (LIMIT, STOP_LIMIT or STOP counts as limit). The logged
     * label mixes sources: extended hours gives "pre_market" first, then the intent's orderType
     * decides "Limit", then res.orderType decides "Stop Limit". For example, res.orderType
     * "STOP_LIMIT" with intent orderType "limit" logs "Limit".
     */
    private fun showSuccessState() {
        response?.let { res ->
            val isLimitFlow =
                res.orderType == "LIMIT" || res.orderType == "STOP_LIMIT" || res.orderType == "STOP"
            if (isLimitFlow && !isRecreated) {
                val type = when {
                    isExtendedHoursSelected -> "pre_market"
                    orderType.equals("LIMIT", true) -> "Limit"
                    res.orderType == "STOP_LIMIT" -> "Stop Limit"
                    else -> "Stop"
                }
                if (isBuy) {
                    // Amended orders log amend_placed instead of an "initiated" event. Neither is
                    // a revenue event.
                    if (limitAmendFlow) logAmendPlaced(
                        res.executedQuantity,
                        res.executedTotalPrice,
                        res.executedUnitPrice,
                        "Limit Buy"
                    )
                    else logOrderEvent(
                        "buy_order_initiated",
                        res.executedQuantity,
                        res.executedTotalPrice,
                        res.executedUnitPrice,
                        type,
                        false,
                        false
                    )
                } else {
                    if (limitAmendFlow) logAmendPlaced(
                        res.executedQuantity,
                        res.executedTotalPrice,
                        res.executedUnitPrice,
                        "Limit Sell"
                    )
                    else logOrderEvent(
                        "sell_order_initiated",
                        res.executedQuantity,
                        res.executedTotalPrice,
                        res.executedUnitPrice,
                        type,
                        false,
                        false
                    )
                }
            } else if (!isRecreated) {
                // Reached for MARKET and for any other or null res.orderType. Here a success is
                // logged as a USD revenue event.
                if (isBuy) {
                    if (marketAmendFlow) logAmendPlaced(
                        res.executedQuantity,
                        res.executedTotalPrice,
                        res.executedUnitPrice,
                        "Market Buy"
                    )
                    else {
                        // Orders filled by dollar amount are labelled "Market in Dollar" instead
                        // of "Market".
                        val orderTypeLabel = if (isFillByAmount) "Market in Dollar" else "Market"
                        logOrderEvent(
                            "usss_buy_success",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            orderTypeLabel,
                            true,
                            true
                        )
                    }
                } else {
                    if (marketAmendFlow) logAmendPlaced(
                        res.executedQuantity,
                        res.executedTotalPrice,
                        res.executedUnitPrice,
                        "Market Sell"
                    )
                    else {
                        val orderTypeLabel = if (isFillByAmount) "Market in Dollar" else "Market"
                        // Sell success is a revenue event too, but addPurchase is false, so no
                        // AppsFlyer purchase or buy-success event follows.
                        logOrderEvent(
                            "usss_sell_success",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            orderTypeLabel,
                            true,
                            false
                        )
                    }
                }
            }
            // The views below are set even when isRecreated skipped the logging, so a restored
            // screen still shows the result.
            binding.tvStatus.text = getString(R.string.success_text)
            binding.ivStatus.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_check_circle)
            )

            // The server-provided message is rendered as HTML. A null message leaves the text
            // empty.
            binding.tvQuantity.setHtmlText(res.successScreenMessage ?: "")
            if (isCfdLeverage) {
                binding.tvLeverage.showView()
                // Day trades show the formatted leverage with "x (Day Trade)". Other CFD orders
                // use the x_leverage string resource as the suffix.
                binding.tvLeverage.text = if (isIntraday) {
                    "${GlobalStockHelper.formatUnits(leverage)}x (Day Trade)"
                } else {
                    "${GlobalStockHelper.formatUnits(leverage)}${getString(R.string.x_leverage)}"
                }
            } else {
                binding.tvLeverage.hideView()
            }
        }
    }

    /**
     * Logs the failure event and shows the failure views. The plan and non-plan branches log the
     * same events and differ in one point: for market orders, only plans get the "Market in
     * Dollar" label when filled by amount. Limit and stop-limit failures also send a buy_failed or
     * sell_failed product event.
     */
    private fun showFailedState() {
        response?.let { res ->
            if (isPlan && !isRecreated) {
                // STOP orders fall to the else branch, not this one, and are labelled "Stop" there
                // unless the intent's orderType is MARKET.
                if (res.orderType == "LIMIT" || res.orderType == "STOP_LIMIT") {
                    // These maps are separate from the ones logOrderEvent builds, so the product
                    // event below carries only the influencer code, if any.
                    val eventParams = HashMap<String, Any>()
                    val fb = Bundle()
                    influencerCode?.let {
                        if (it.isNotEmpty()) {
                            eventParams["influencer_code"] = it
                            fb.putString("influencer_code", it)
                        }
                    }

                    // The label follows the intent's orderType, not the response. Anything other
                    // than LIMIT is reported as "Stop Limit".
                    val type = if (orderType.equals("LIMIT", true)) "Limit" else "Stop Limit"
                    if (isBuy) {
                        logOrderEvent(
                            "usss_buy_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            type,
                            false,
                            false
                        )
                        eventHelper.trackProductEvent(
                            "buy_failed",
                            globalStockName,
                            globalStockSymbol,
                            "USSS",
                            stockTypeString,
                            eventParams,
                            fb
                        )
                    } else {
                        logOrderEvent(
                            "usss_sell_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            type,
                            false,
                            false
                        )
                        eventHelper.trackProductEvent(
                            "sell_failed",
                            globalStockName,
                            globalStockSymbol,
                            "USSS",
                            stockTypeString,
                            eventParams,
                            fb
                        )
                    }
                } else {
                    if (isBuy) {
                        // For example, an intent orderType "market" with isFillByAmount gives
                        // "Market in Dollar". A null orderType gives "Stop".
                        val orderTypeLabel = if (orderType.equals("MARKET", true)) {
                            if (isFillByAmount) "Market in Dollar" else "Market"
                        } else "Stop"
                        logOrderEvent(
                            "usss_buy_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            orderTypeLabel,
                            false,
                            false
                        )
                    } else {
                        val orderTypeLabel = if (orderType.equals("MARKET", true)) {
                            if (isFillByAmount) "Market in Dollar" else "Market"
                        } else "Stop"
                        logOrderEvent(
                            "usss_sell_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            orderTypeLabel,
                            false,
                            false
                        )
                    }
                }
            } else if (!isRecreated) {
                if (res.orderType == "LIMIT" || res.orderType == "STOP_LIMIT") {
                    val eventParams = HashMap<String, Any>()
                    val fb = Bundle()
                    influencerCode?.let {
                        if (it.isNotEmpty()) {
                            eventParams["influencer_code"] = it
                            fb.putString("influencer_code", it)
                        }
                    }

                    val type = if (orderType.equals("LIMIT", true)) "Limit" else "Stop Limit"
                    if (isBuy) {
                        logOrderEvent(
                            "usss_buy_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            type,
                            false,
                            false
                        )
                        eventHelper.trackProductEvent(
                            "buy_failed",
                            globalStockName,
                            globalStockSymbol,
                            "USSS",
                            stockTypeString,
                            eventParams,
                            fb
                        )
                    } else {
                        logOrderEvent(
                            "usss_sell_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            type,
                            false,
                            false
                        )
                        eventHelper.trackProductEvent(
                            "sell_failed",
                            globalStockName,
                            globalStockSymbol,
                            "USSS",
                            stockTypeString,
                            eventParams,
                            fb
                        )
                    }
                } else {
                    if (isBuy) {
                        // Outside plans, a market failure is always labelled "Market", whatever
                        // isFillByAmount holds.
                        val orderTypeLabel = if (orderType.equals("MARKET", true)) "Market" else "Stop"
                        logOrderEvent(
                            "usss_buy_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            orderTypeLabel,
                            false,
                            false
                        )
                    } else {
                        val orderTypeLabel = if (orderType.equals("MARKET", true)) "Market" else "Stop"
                        logOrderEvent(
                            "usss_sell_failure",
                            res.executedQuantity,
                            res.executedTotalPrice,
                            res.executedUnitPrice,
                            orderTypeLabel,
                            false,
                            false
                        )
                    }
                }
            }

            // Only the failure path changes the status text colour. The success path keeps the
            // layout's colour.
            binding.tvStatus.apply {
                setTextColor(ContextCompat.getColor(this@GlobalStockBuySellCompletedActivity, R.color.black00))
                text = getString(R.string.failed_status)
            }

            binding.ivStatus.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_gss_failure
                )
            )

            // A fixed retry message replaces the server's message, and the extra "something wrong"
            // view is made visible.
            binding.tvQuantity.text = getString(R.string.please_try_again_later_text)
            binding.tvSomethingWrong.showView()
        }
    }

    /**
     * Chooses the return screen in priority order: the signal listing flow first, then amend
     * flows, and otherwise the stock home. Every target is launched with CLEAR_TOP and NEW_TASK,
     * so an existing instance of that screen in the task is brought forward with the screens above
     * it removed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = when {
            isSignalListingFlow -> SignalsActivity.createIntent(
                this,
                sharedPreferenceHelper.samplePreference.isTechnicalSignalsEnabledStatus(),
                null
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // In amend flows, an order started from the asset screen returns to the stock home.
            // Otherwise it goes to transaction history filtered to "global-stock" with the stored
            // symbol and stock ids.
            limitAmendFlow || marketAmendFlow -> {
                if (isFromAsset) {
                    GlobalStockHomeActivity.createIntent(
                        this,
                        globalStockSymbol,
                        globalStockName,
                        redirectStockId.toInt(),
                        false
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                } else if (walletFlow) {
                    NewTransactionActivity.createIntent(
                        this,
                        "global-stock",
                        globalStockSymbol = globalStockSymbol,
                        stock_ids = transactionStockIds
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                } else {
                    NewTransactionActivity.createIntent(
                        this,
                        "global-stock",
                        globalStockSymbol = globalStockSymbol,
                        stock_ids = transactionStockIds
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
            }

            else -> GlobalStockHomeActivity.createIntent(
                this,
                globalStockSymbol,
                globalStockName,
                redirectStockId.toInt(),
                false
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        // The intent built above is launched after the default back handling has run.
        startActivity(intent)
    }

    /**
     * The order of steps matters here. The response and all extras must be loaded, and isRecreated
     * set, before a state method runs, because those methods read the fields to choose labels and
     * to decide whether to log.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.enter_from_down, R.anim.exit_to_up)
        binding = ActivityGlobalStockBuySellCompletedBinding.inflate(layoutInflater)
        // No "data" extra leaves response null, which skips the state display further down.
        intent?.getStringExtra("data")?.let {
            response = Gson().fromJson(it, GlobalStockBuySellResponse::class.java)
        }
        setContentView(binding.root)

        intent?.apply {
            getStringExtra("mode")?.let { mode = it }
            getStringExtra("globalStockSymbol")?.let { globalStockSymbol = it }
            getStringExtra("globalStockName")?.let { globalStockName = it }
            getStringExtra("orderType")?.let { orderType = it }
            getStringExtra("timeInForce")?.let { }
            getStringExtra("transactionId")?.let { transactionId = it }
            limitAmendFlow = getBooleanExtra("limitAmendFlow", false)
            marketAmendFlow = getBooleanExtra("marketAmendFlow", false)
            walletFlow = getBooleanExtra("walletFlow", false)
            getDoubleExtra("limitPrice", 0.0)
            getDoubleExtra("stopPrice", 0.0)
            isPlan = getBooleanExtra("is_paln", false)
            isCfdLeverage = getBooleanExtra("isCfdLeverage", false)
            isFillByAmount = getBooleanExtra("isFillByAmount", false)
            isExtendedHoursSelected = getBooleanExtra("isExtendedHoursSelected", false)
            leverage = getDoubleExtra("leverage", 0.0)
            redirectStockId = getLongExtra("redirect_stock_id", 0)
            getIntArrayExtra("transaction_stock_ids")?.let { transactionStockIds = it }
            // A missing stock type becomes "", so the event payloads never receive null for
            // product_subcategory.
            getStringExtra("stock_type_string").let { stockTypeString = it ?: "" }
            isSignalListingFlow = getBooleanExtra("is_signal_listing_flow", false)
            isIntraday = getBooleanExtra("is_intraday", false)
            isFromAsset = getBooleanExtra("is_from_asset", false)
            influencerCode = getStringExtra("influencer_code")
        }

        // A non-null savedInstanceState means a restore rather than a fresh launch. This
        // suppresses analytics in both state methods.
        isRecreated = savedInstanceState != null
        response?.let { res ->
            if (res.status.equals("SUCCESS", true) || res.status.equals("pending", true)) {
                when (res.status.equals("SUCCESS", true)) {
                    true -> showSuccessState()
                    false -> showSuccessState()
                }
            } else {
                showFailedState()
            }
        }

        // Done goes through onBackPressed, so it follows the same navigation rules as the system
        // back action.
        binding.btnDone.setOnClickListener { onBackPressed() }
    }
}
