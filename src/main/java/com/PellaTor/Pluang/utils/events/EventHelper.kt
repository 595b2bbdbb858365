/*
 * Turns trading-screen and balance-conversion actions into named analytics events with key-value
 * parameters. Each tracker builds a HashMap and an Android Bundle with the same snake_case keys,
 * or only a Bundle, and adds most optional values only when they are non-null. It then passes them
 * to one of three product helpers, or directly to logFirebaseEvent or
 * trackEventWithParamsAndBundle. sendProductEvent passes the bundle to logFirebaseEvent and the
 * map to trackCleverTap in two calls, trackProductEvent sends both in one
 * trackEventWithParamsAndBundle call, and logProductEvent sends only the bundle. The helpers write
 * product fields into the map and bundle they are given, so every tracker creates a new pair for
 * each call.
 */
package com.pellator.Pluang.utils.events

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.clevertap.android.sdk.CleverTapAPI
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.google.firebase.analytics.FirebaseAnalytics
import com.pellator.domain.model.assets.stock.PostMarketTradingOnboarding

/**
 * The primary constructor passes all five nullable collaborators to EventTracker unchanged.
 */
class EventHelper(
    context: Context?,
    appsFlyer: AppsFlyerLib?,
    cleverTap: CleverTapAPI?,
    analyticsLogger: AnalyticsLogger?,
    firebaseAnalytics: FirebaseAnalytics?
) : EventTracker(context, appsFlyer, cleverTap, analyticsLogger, firebaseAnalytics) {

    /**
     * Secondary constructor that passes null for every collaborator.
     */
    constructor() : this(null, null, null, null, null)

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Records the user opening a buy or sell order, with the event name chosen by isBuy. It goes
     * through sendProductEvent, so the bundle reaches logFirebaseEvent and the map reaches
     * trackCleverTap in separate calls. Example: isBuy=false, orderType=null,
     * defaultOrderType=true gives sell_clicked with default_order_type=true plus the product keys,
     * and no order_type key.
     */
    fun trackOrderClicked(
        isBuy: Boolean,
        orderType: String?,
        defaultOrderType: Boolean,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        influencerCode: String?,
    ) {
        val eventName = if (isBuy) "buy_clicked" else "sell_clicked"

        // The map is typed Any? because sendProductEvent takes HashMap<String, Any?>. Kotlin
        // generics are invariant, so this map could not be passed where HashMap<String, Any> is
        // expected.
        val params = hashMapOf<String, Any?>()
        val logEventParams = Bundle()

        orderType?.let {
            params["order_type"] = it
            logEventParams.putString("order_type", it)
        }

        // Always sent, unlike the optional order_type and influencer_code on either side of it.
        params["default_order_type"] = defaultOrderType
        logEventParams.putBoolean("default_order_type", defaultOrderType)

        influencerCode?.let {
            params["influencer_code"] = it
            logEventParams.putString("influencer_code", it)
        }

        sendProductEvent(
            event = eventName,
            productName = productName,
            productSymbol = productSymbol,
            productCategory = productCategory,
            productSubcategory = productSubcategory,
            params = params,
            logEventParams = logEventParams,
        )
    }

    /**
     * Records the review step of a buy, sell or amend order through sendProductEvent. Each
     * optional argument becomes a key of the same snake_case name only when it is non-null, while
     * transaction_type, input_success and source=app are present on every call.
     */
    fun trackTransactionReview(
        isBuy: Boolean,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        advancedOrderType: String?,
        limitPrice: String?,
        stopPrice: String?,
        tradingHours: String?,
        inputSuccess: Boolean,
        failureMessage: String?,
        idrTotal: String? = null,
        quantity: String? = null,
        totalAmount: String? = null,
        buyPrice: String? = null,
        sellPrice: String? = null,
        stopLossPrice: String? = null,
        takeProfitPrice: String? = null,
        leverageMultiplier: String? = null,
        leverageImpression: Boolean? = false,
        suborderType: String? = null,
        influencerCode: String? = null,
        mode: String? = null,
        isAmend: Boolean = false,
        redirectScreenName: CryptoTransactionRedirectScreenName? = null,
        orderId: String? = null
    ) {
        // isAmend takes precedence over isBuy, so an amended sell is named amend_review.
        // transaction_type below still reads sell, because it looks only at isBuy.
        val eventName = if (isAmend) "amend_review" else if (isBuy) "buy_review" else "sell_review"

        val params = hashMapOf<String, Any?>()
        val logBundle = Bundle()

        val transactionType = if (isBuy) "buy" else "sell"

        params["transaction_type"] = transactionType
        logBundle.putString("transaction_type", transactionType)

        advancedOrderType?.let {
            params["advanced_order_type"] = it
            logBundle.putString("advanced_order_type", it)
        }

        limitPrice?.let {
            params["limit_price"] = it
            logBundle.putString("limit_price", it)
        }

        stopPrice?.let {
            params["stop_price"] = it
            logBundle.putString("stop_price", it)
        }

        tradingHours?.let {
            params["trading_hours"] = it
            logBundle.putString("trading_hours", it)
        }

        failureMessage?.let {
            params["failure_message"] = it
            logBundle.putString("failure_message", it)
        }

        idrTotal?.let {
            params["idr_total"] = it
            logBundle.putString("idr_total", it)
        }

        quantity?.let {
            params["quantity"] = it
            logBundle.putString("quantity", it)
        }

        totalAmount?.let {
            params["total_amount"] = it
            logBundle.putString("total_amount", it)
        }

        buyPrice?.let{
            params["buy_price"] = it
            logBundle.putString("buy_price", it)
        }

        sellPrice?.let{
            params["sell_price"] = it
            logBundle.putString("sell_price", it)
        }

        stopLossPrice?.let{
            params["stop_loss_price"] = it
            logBundle.putString("stop_loss_price", it)
        }

        takeProfitPrice?.let{
            params["take_profit_price"] = it
            logBundle.putString("take_profit_price", it)
        }

        leverageMultiplier?.let {
            params["leverage_multiplier"] = it
            logBundle.putString("leverage_multiplier", it)
        }

        suborderType?.let{
            params["suborder_type"] = it
            logBundle.putString("suborder_type", it)
        }

        // leverageImpression defaults to false, not null, so leverage_impression=false is sent on
        // every call that omits the argument. Only an explicit null drops the key.
        leverageImpression?.let{
            params["leverage_impression"] = it
            logBundle.putBoolean("leverage_impression", it)
        }

        influencerCode?.let{
            params["influencer_code"] = it
            logBundle.putString("influencer_code", it)
        }

        mode?.let{
            params["mode"] = it
            logBundle.putString("mode", it)
        }

        // Present on every call, whether or not any optional field was set.
        params["input_success"] = inputSuccess
        logBundle.putBoolean("input_success", inputSuccess)

        params["source"] = "app"
        logBundle.putString("source", "app")

        // String?.equals handles null, so a null category just skips this block. The match is
        // exact and case-sensitive, so crypto or CRYPTO also skip it. Only amend reviews in the
        // Crypto category get entry_source and order_id.
        if(productCategory.equals("Crypto", ignoreCase = false) && isAmend){
            // entry_source is adp only for CRYPTO_ADP. Any other screen, including a null
            // redirectScreenName, yields trx_history.
            logBundle.putString("entry_source", if(redirectScreenName == CryptoTransactionRedirectScreenName.CRYPTO_ADP) "adp" else "trx_history")
            params["entry_source"] = if(redirectScreenName == CryptoTransactionRedirectScreenName.CRYPTO_ADP) "adp" else "trx_history"
            // The bundle stores orderId as given, including null, while the map gets
            // orderId.toString(), so a null id reaches the map as the text null.
            logBundle.putString("order_id", orderId)
            params["order_id"] = orderId.toString()
        }

        sendProductEvent(
            event = eventName,
            productName = productName,
            productSymbol = productSymbol,
            productCategory = productCategory,
            productSubcategory = productSubcategory,
            params = params,
            logEventParams = logBundle,
        )
    }

    /**
     * Records the confirming swipe of a buy or sell order. Unlike the review, this uses
     * trackProductEvent, so the map and bundle are sent together through
     * trackEventWithParamsAndBundle. tradingHours has no default but follows the defaulted
     * idrBalance, so a caller that leaves out idrBalance must pass tradingHours and every later
     * argument by name.
     */
    fun trackSwipe(
        isBuy: Boolean,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        advancedOrderType: String?,
        limitPrice: String?,
        stopPrice: String?,
        timeInForce: String?,
        idrBalance: String? = null,
        tradingHours: String?,
        paymentMethod: String? = null,
        quantity: String? = null,
        usdTotal: String? = null,
        buyPrice: String? = null,
        sellPrice: String? = null,
        stopLossPrice: String? = null,
        takeProfitPrice: String? = null,
        leverageMultiplier: String? = null,
        influencerCode: String? = null,
        suborderType: String? = null
    ) {
        val eventName = if (isBuy) "buy_swipe" else "sell_swipe"

        // Typed HashMap<String, Any> to match trackProductEvent. Only non-null values are ever put
        // into it, through the let blocks.
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()

        advancedOrderType?.let {
            params["advanced_order_type"] = it
            logEventParams.putString("advanced_order_type", it)
        }

        limitPrice?.let {
            params["limit_price"] = it
            logEventParams.putString("limit_price", it)
        }

        stopPrice?.let {
            params["stop_price"] = it
            logEventParams.putString("stop_price", it)
        }

        tradingHours?.let {
            params["trading_hours"] = it
            logEventParams.putString("trading_hours", it)
        }

        timeInForce?.let {
            params["time_in_force"] = it
            logEventParams.putString("time_in_force", it)
        }

        idrBalance?.let {
            params["idr_balance"] = it
            logEventParams.putString("idr_balance", it)
        }

        paymentMethod?.let {
            params["payment_method"] = it
            logEventParams.putString("payment_method", it)
        }

        quantity?.let {
            params["quantity"] = it
            logEventParams.putString("quantity", it)
        }

        usdTotal?.let {
            params["usd_total"] = it
            logEventParams.putString("usd_total", it)
        }

        buyPrice?.let{
            params["buy_price"] = it
            logEventParams.putString("buy_price", it)
        }

        sellPrice?.let{
            params["sell_price"] = it
            logEventParams.putString("sell_price", it)
        }

        stopLossPrice?.let{
            params["stop_loss_price"] = it
            logEventParams.putString("stop_loss_price", it)
        }

        takeProfitPrice?.let{
            params["take_profit_price"] = it
            logEventParams.putString("take_profit_price", it)
        }

        leverageMultiplier?.let {
            params["leverage_multiplier"] = it
            logEventParams.putString("leverage_multiplier", it)
        }

        influencerCode?.let{
            params["influencer_code"] = it
            logEventParams.putString("influencer_code", it)
        }

        suborderType?.let{
            params["suborder_type"] = it
            logEventParams.putString("suborder_type", it)
        }

        // swipe_success is set to true on every call, because this method has no failure branch.
        params["swipe_success"] = true
        logEventParams.putBoolean("swipe_success", true)

        trackProductEvent(
            event = eventName,
            productName = productName,
            productSymbol = productSymbol,
            productCategory = productCategory,
            productSubcategory = productSubcategory,
            params = params,
            logEventParams = logEventParams,
        )
    }

    /**
     * Reports a change of order type through logProductEvent, so only the bundle is sent.
     * source_order_type is written even when it is null, while source_advanced_order_type is left
     * out when null.
     */
    fun trackChangeOrderType(
        sourceAdvancedOrderType: String?,
        sourceOrderType: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?
    ) {
        val eventName = "change_order_type"

        val params = hashMapOf<String, Any?>()
        val logEventParams = Bundle()

        sourceAdvancedOrderType?.let {
            params["source_advanced_order_type"] = it
            logEventParams.putString("source_advanced_order_type", it)
        }

        // Bundle.putString accepts null, so a null sourceOrderType is stored as a null entry
        // rather than left out.
        params["source_order_type"] = sourceOrderType
        logEventParams.putString("source_order_type", sourceOrderType)

        logProductEvent(
            event = eventName,
            productName = productName,
            productSymbol = productSymbol,
            productCategory = productCategory,
            productSubcategory = productSubcategory,
            logEventParams = logEventParams
        )
    }

    /**
     * Reports a price entry through logProductEvent, which sends the bundle only.
     * source_order_type, price_currency, advanced_order_type and input_success are written on
     * every call, null strings included. The other fields are written only when they are non-null.
     */
    fun trackSetPrice(
        sourceOrderType: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        limitPrice: String?,
        stopPrice: String?,
        assetPrice: String?,
        priceCurrency: String?,
        inputSuccess: Boolean,
        advancedOrderType: String?,
        warningMessage: String?,
        failureMessage: String?,
        leverageMultiplier: String?
    ) {
        val eventName = "set_price"

        val params = hashMapOf<String, Any?>()
        val logEventParams = Bundle()

        params["source_order_type"] = sourceOrderType
        logEventParams.putString("source_order_type", sourceOrderType)

        limitPrice?.let {
            params["limit_price"] = it
            logEventParams.putString("limit_price", it)
        }

        stopPrice?.let {
            params["stop_price"] = it
            logEventParams.putString("stop_price", it)
        }

        assetPrice?.let {
            params["asset_price"] = it
            logEventParams.putString("asset_price", it)
        }

        params["price_currency"] = priceCurrency
        logEventParams.putString("price_currency", priceCurrency)

        params["advanced_order_type"] = advancedOrderType
        logEventParams.putString("advanced_order_type", advancedOrderType)

        warningMessage?.let {
            params["warning_message"] = it
            logEventParams.putString("warning_message", it)
        }

        failureMessage?.let {
            params["failure_message"] = it
            logEventParams.putString("failure_message", it)
        }

        params["input_success"] = inputSuccess
        logEventParams.putBoolean("input_success", inputSuccess)

        leverageMultiplier?.let{
            params["leverage_multiplier"] = it
            logEventParams.putString("leverage_multiplier", it)
        }

        logProductEvent(
            event = eventName,
            productName = productName,
            productSymbol = productSymbol,
            productCategory = productCategory,
            productSubcategory = productSubcategory,
            logEventParams = logEventParams
        )
    }

    /**
     * A bundle-only event passed straight to logFirebaseEvent (bundle first, event name second),
     * with no product keys added. All three arguments are non-null, so all three keys are always
     * present.
     */
    fun trackBalanceConvertClicked(
        page: String,
        balanceType: String,
        action: String
    ) {

        val params = Bundle().apply {
            putString("page", page)
            putString("balance_type", balanceType)
            putString("action", action)
        }
        logFirebaseEvent(params, "balance_convert_clicked")
    }

    /**
     * Follows the same pattern as trackBalanceConvertClicked: all four values are non-null and
     * always written.
     */
    fun trackConvertToClicked(
        action: String,
        sourceBalanceType: String,
        page: String,
        endBalanceType: String
    ) {
        val params = Bundle().apply {
            putString("action", action)
            putString("source_balance_type", sourceBalanceType)
            putString("page", page)
            putString("end_balance_type", endBalanceType)
        }
        logFirebaseEvent(params, "convert_to_clicked")
    }

    /**
     * Review step of a balance conversion. The amounts and fx_rate are passed through unchanged as
     * strings, and failure_message is added only when error is non-null.
     */
    fun trackConvertReviewClicked(
        action: String,
        sourceBalanceAmount: String,
        sourceBalanceType: String,
        endBalanceAmount: String,
        endBalanceType: String,
        fxRate: String,
        success: Boolean,
        error: String?
    ) {
        val params = Bundle().apply {
            putString("action", action)
            putString("source_balance_type", sourceBalanceType)
            putString("end_balance_type", endBalanceType)
            putString("fx_rate", fxRate)
            // The key is input_success, although the argument is named success.
            putBoolean("input_success", success)
            putString("source_balance_amount", sourceBalanceAmount)
            putString("end_balance_amount", endBalanceAmount)
            if(error!=null){
                putString("failure_message", error)
            }
        }
        logFirebaseEvent(params, "convert_review_clicked")

    }
    /**
     * Builds the same bundle as trackConvertReviewClicked plus a map with identical keys, and
     * sends both through trackEventWithParamsAndBundle under convert_swipe. A key added to one
     * container must also be added to the other to keep them in step.
     */
    fun trackConvertSwipe(
        action: String,
        sourceBalanceAmount: String,
        sourceBalanceType: String,
        endBalanceAmount: String,
        endBalanceType: String,
        fxRate: String,
        success: Boolean,
        error: String?
    ) {
        val params = Bundle().apply {
            putString("action", action)
            putString("source_balance_type", sourceBalanceType)
            putString("end_balance_type", endBalanceType)
            putString("fx_rate", fxRate)
            putBoolean("input_success", success)
            putString("source_balance_amount", sourceBalanceAmount)
            putString("end_balance_amount", endBalanceAmount)
            if(error!=null){
                putString("failure_message", error)
            }
        }
        val ctParams = HashMap<String, Any>()
        ctParams["action"] = action
        ctParams["source_balance_type"] = sourceBalanceType
        ctParams["end_balance_type"] = endBalanceType
        ctParams["fx_rate"] = fxRate
        ctParams["input_success"] = success
        ctParams["source_balance_amount"] = sourceBalanceAmount
        ctParams["end_balance_amount"] = endBalanceAmount
        if(error!=null){
            ctParams["failure_message"] = error
        }

        trackEventWithParamsAndBundle("convert_swipe", ctParams, params)
    }

    /**
     * Bundle-only product event with productSubcategory fixed to null. logProductEvent therefore
     * adds name, symbol and category, each written even when null, and never adds a subcategory.
     */
    fun trackYourPositionClicked(
        metric: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?
    ) {
        val params = Bundle().apply {
            // No metric key is added when metric is null, so the bundle can be empty until
            // logProductEvent fills it.
            metric?.let { putString("metric", it) }
        }

        logProductEvent(
            event =  "product_your_position_clicked",
            productName = productName,
            productSymbol = productSymbol,
            productCategory = productCategory,
            productSubcategory = null,
            logEventParams = params
        )
    }

    /**
     * Adds the four product fields to the caller's map and bundle, each only when it is non-null,
     * then sends both in one trackEventWithParamsAndBundle call. Example: productName=Gold and
     * productCategory=null produce product_name=Gold and no product_category key.
     */
    fun trackProductEvent(
        event: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        params: java.util.HashMap<String, Any>,
        logEventParams: Bundle
    ) {
        // ctParams refers to the same object as params, not a copy, so the caller's map is changed
        // in place. A map reused across events would carry these keys over.
        val ctParams = params

        productName?.let {
            ctParams["product_name"] = it
            logEventParams.putString("product_name", it)
        }

        productSymbol?.let {
            ctParams["product_symbol"] = it
            logEventParams.putString("product_symbol", it)
        }

        productCategory?.let {
            ctParams["product_category"] = it
            logEventParams.putString("product_category", it)
        }

        productSubcategory?.let {
            ctParams["product_subcategory"] = it
            logEventParams.putString("product_subcategory", it)
        }

        // The ?.let is called on a non-null map, so it runs on every call and the event is sent
        // exactly once.
        ctParams?.let { params1 -> trackEventWithParamsAndBundle(event, params1,logEventParams) }

        logEventParams.toString()
        ctParams.toString()
    }

    /**
     * Bundle-only path. Name, symbol and category are put unconditionally, so a null is stored as
     * a null entry rather than left out, while subcategory is added only when non-null. The
     * caller's bundle is modified in place before logFirebaseEvent receives it.
     */
    fun logProductEvent(
        event: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        logEventParams: Bundle
    ) {
        logEventParams.apply {
            putString("product_name", productName)
            putString("product_symbol", productSymbol)
            putString("product_category", productCategory)
            productSubcategory?.let { putString("product_subcategory", it) }
        }

        logFirebaseEvent(logEventParams, event)

        logEventParams.toString()
    }

    /**
     * Works like trackProductEvent, but the map may hold nulls, and the bundle goes to
     * logFirebaseEvent and the map to trackCleverTap in two separate calls, in that order. Both
     * receive the caller's own objects with the product keys added in place.
     */
    fun sendProductEvent(
        event: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        params: java.util.HashMap<String, Any?>,
        logEventParams: Bundle
    ) {
        val ctParams = params

        productName?.let {
            ctParams["product_name"] = it
            logEventParams.putString("product_name", it)
        }

        productSymbol?.let {
            ctParams["product_symbol"] = it
            logEventParams.putString("product_symbol", it)
        }

        // Written unconditionally: a null category becomes a null value in both the map and the
        // bundle, whereas trackProductEvent leaves the key out.
        ctParams["product_category"] = productCategory
        logEventParams.putString("product_category", productCategory)

        productSubcategory?.let {
            ctParams["product_subcategory"] = it
            logEventParams.putString("product_subcategory", it)
        }

        logFirebaseEvent(logEventParams, event)
        trackCleverTap(event, ctParams)

        logEventParams.toString()
        ctParams.toString()
    }

    /**
     * Builds a new map and bundle holding time_frame and type when they are non-null, then
     * trackProductEvent adds the product fields and sends both.
     */
    fun trackProductEventWithTimeFrame(
        event: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?,
        timeFrame: String?,
        type: String?,
    ) {
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()

        timeFrame?.let {
            params["time_frame"] = it
            logEventParams.putString("time_frame", it)
        }
        type?.let {
            params["type"] = it
            logEventParams.putString("type", it)
        }

        trackProductEvent(
            event = event,
            productName = productName,
            productSymbol = productSymbol,
            productCategory = productCategory,
            productSubcategory = productSubcategory,
            params = params,
            logEventParams = logEventParams,
        )
    }

    /**
     * Fixes productCategory to USSS and type to null, so the event carries time_frame but never a
     * type key.
     */
    fun trackTimeFrameEvent(
        event: String?,
        productName: String?,
        productSymbol: String?,
        productSubcategory: String?,
        timeFrame: String?,
    ) {
        trackProductEventWithTimeFrame(
            event = event,
            productName = productName,
            productSymbol = productSymbol,
            productCategory = "USSS",
            productSubcategory = productSubcategory,
            timeFrame = timeFrame,
            type = null,
        )
    }

    /** A button of the fractional-shares popup (cancel or continue) was pressed. */
    fun sendFractionalPopUpCancelEvent(
        screenName: String?,
        sourceName: String?,
        productName: String?,
        productType: String?,
        buttonName: String?
    ) {
        // sourceName is stored under the key source, and productType becomes product_category. No
        // symbol or subcategory is sent.
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()
        screenName?.let { params["screen_name"] = it; logEventParams.putString("screen_name", it) }
        sourceName?.let { params["source"] = it; logEventParams.putString("source", it) }
        buttonName?.let { params["button_name"] = it; logEventParams.putString("button_name", it) }
        trackProductEvent(
            event = "fractional_popup_clicked",
            productName = productName,
            productSymbol = null,
            productCategory = productType,
            productSubcategory = null,
            params = params,
            logEventParams = logEventParams
        )
    }

    /** The user ticked or unticked the US stock buy agreement on the confirmation. */
    fun sendUsEventAgreementCheckAction(
        screenName: String?,
        sourceName: String?,
        product: String?,
        productName: String?,
        section: String?,
        checkStatus: String?,
        context: Context
    ) {
        // checkStatus is stored under status, sourceName under source, and product becomes
        // product_category. trackProductEvent then adds product_name when productName is non-null.
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()
        screenName?.let { params["screen_name"] = it; logEventParams.putString("screen_name", it) }
        sourceName?.let { params["source"] = it; logEventParams.putString("source", it) }
        section?.let { params["section"] = it; logEventParams.putString("section", it) }
        checkStatus?.let { params["status"] = it; logEventParams.putString("status", it) }
        trackProductEvent(
            event = "agreement_check_clicked",
            productName = productName,
            productSymbol = null,
            productCategory = product,
            productSubcategory = null,
            params = params,
            logEventParams = logEventParams
        )
    }

    /** A button of the US stock buy agreement popup was pressed. */
    fun sendUSBuyAgreementPopup(
        screenName: String?,
        sourceName: String?,
        buttonName: String?,
        context: Context
    ) {
        // Bypasses the product helpers: no product keys are added, only the three optional fields,
        // sent through trackEventWithParamsAndBundle.
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()
        screenName?.let { params["screen_name"] = it; logEventParams.putString("screen_name", it) }
        sourceName?.let { params["source"] = it; logEventParams.putString("source", it) }
        buttonName?.let { params["button_name"] = it; logEventParams.putString("button_name", it) }
        trackEventWithParamsAndBundle("us_buy_agreement_popup_clicked", params, logEventParams)
    }

    /** The US stock order type picker was opened on the buy or sell screen. */
    fun trackOrderTypeClicked(
        orderType: String?,
        side: String?,
        productName: String?,
        productSymbol: String?,
        productCategory: String?,
        productSubcategory: String?
    ) {
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()
        orderType?.let { params["order_type"] = it; logEventParams.putString("order_type", it) }
        // side is sent under the key transaction_type.
        side?.let { params["transaction_type"] = it; logEventParams.putString("transaction_type", it) }
        // The arguments are positional, so their order must follow trackProductEvent's parameters:
        // event, name, symbol, category, subcategory, map, bundle.
        trackProductEvent("order_type_clicked", productName, productSymbol, productCategory, productSubcategory, params, logEventParams)
    }

    /** The pre-market trading onboarding was shown on the US stock buy or sell screen. */
    fun gssPreMarketOnboardingScreen(tradingType: String?, symbol: String?, contractCode: String?, screenname: String?) {
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()
        tradingType?.let { params["trading_type"] = it; logEventParams.putString("trading_type", it) }
        screenname?.let { params["screen_name"] = it; logEventParams.putString("screen_name", it) }
        // symbol fills productName and contractCode fills productSymbol, so product_name carries
        // the symbol. The category is fixed to USSS.
        trackProductEvent("pre_market_onboarding_screen", symbol, contractCode, "USSS", null, params, logEventParams)
    }

    /** The extended hours trading onboarding was closed. */
    fun gssExtendedGiveHoursClosed(symbol: String?) {
        // Uses a new empty map and bundle, so the event carries only product_category=USSS, plus
        // product_name when symbol is non-null.
        trackProductEvent("extended_hours_onboarding_closed", symbol, null, "USSS", null, hashMapOf(), Bundle())
    }

    /** The learn-more of the extended hours trading onboarding was opened. */
    fun gssExtendedGiveHourseducationCard(onboarding: PostMarketTradingOnboarding, symbol: String?) {
        val params = hashMapOf<String, Any>()
        val logEventParams = Bundle()
        // url is added only when onboarding.learnMoreUrl is non-null. The onboarding argument
        // itself cannot be null.
        onboarding.learnMoreUrl?.let { params["url"] = it; logEventParams.putString("url", it) }
        trackProductEvent("extended_hours_education_card", symbol, null, "USSS", null, params, logEventParams)
    }
}
