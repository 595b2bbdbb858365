/*
 * Holds the global-stock buy/sell screen's state and runs its requests through the injected use
 * cases, publishing each outcome to a MutableLiveData that the screen observes. Most request
 * methods share one shape: mark the target LiveData as loading, hand a Single to
 * buySellDataUseCase.executeSingle with an anonymous observer, then cast the untyped result and
 * wrap it in UIState.Success. Live prices come from socketUseCase keyed by getQuoteKey, so
 * stockId, stockType and the quote-key fields should be set before subscribing. The track methods
 * read the same mutable state (leverage, stockType, influencerCode, referralCode,
 * productSubcategory, tradingHours) and forward it to eventHelper.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.mapper.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.assets.stock.globalStock.GlobalStockHelper
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.Pluang.utils.events.EventHelper
import com.pellator.Pluang.utils.events.EventTracker
import com.pellator.Pluang.utils.toDoubleOrZero
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.stock.LeverageOptions
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAmendRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.assets.stock.globalStock.SpecificGlobalStockWrapper
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import com.pellator.domain.utils.GssStockType
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import java.util.HashMap

class NewGlobalStockBuySellViewModel(
    val buySellDataUseCase: GetGlobalStockBuySellDataUseCase?,
    val globalStockHomeDataUseCase: GetGlobalStockHomeDataUseCase,
    val socketUseCase: SocketUseCase
) : BaseViewModel<Any?>() {

    // LiveData
    val errorLiveData: MutableLiveData<ErrorModel> = MutableLiveData()
    /**
     * Holds the raw Throwable, unlike errorLiveData, which holds an ErrorModel built by
     * ErrorHelper; both subscribeToPricing and ConnectSocketObserver write here.
     */
    val socketErrorLiveData = MutableLiveData<Throwable>()
    /**
     * Filled with postValue from the pricing stream, so it can be updated from any thread.
     */
    val socketDataLiveData = MutableLiveData<SocketDataResponse?>()
    /**
     * In the code shown, only ConnectSocketObserver writes this.
     */
    val socketResponseLiveData = MutableLiveData<SocketResponse>()

    val leverageOnboardingLiveData = MutableLiveData<UIState<LeverageOnboardingPages>>()
    /**
     * Order results arrive unwrapped, and failures of the order and amend calls go to
     * errorLiveData instead, so a screen has to observe both.
     */
    val buyResponseLiveData = MutableLiveData<GlobalStockBuySellResponse>()
    val sellResponseLiveData = MutableLiveData<GlobalStockBuySellResponse>()
    val buySellDataLiveData = MutableLiveData<UIState<GlobalBuySellDataResponse>>()
    val specificStockLiveData = MutableLiveData<UIState<SpecificGlobalStockWrapper>>()
    /**
     * Buy and sell quotes have separate LiveData, so a buy quote and a sell quote never overwrite
     * each other.
     */
    val calculateBuyLiveData = MutableLiveData<UIState<GlobalStockPriceCalculateResponse>>()
    val calculateSellLiveData = MutableLiveData<UIState<GlobalStockPriceCalculateResponse>>()

    // State
    var influencerCode: String? = null
    /**
     * When non-empty, trackOrderEvent sends referral=true with this code; otherwise it sends
     * referral=false.
     */
    var referralCode: String? = null
    var isAmendMode: Boolean = false
    var signalsData: GssSignalsData? = null
    var isSignalOrder: Boolean = false
    /**
     * The enum name is sent as the trading-hours value in trackOrderReviewEvent, trackBuySellEvent
     * and trackSwipe.
     */
    var tradingHours: GssTradingHours = GssTradingHours.REGULAR_HOURS
    var eventHelper: EventHelper? = null
    /**
     * Filled lazily by getQuoteKey with a default built from stockId; an empty string is treated
     * the same as null.
     */
    var pricingQuoteKey: String? = null
    /**
     * Used instead of the default key only when stockType has ordinal 0 (buyQuoteKey) or ordinal 2
     * (sellQuoteKey).
     */
    var buyQuoteKey: String? = null
    var sellQuoteKey: String? = null
    var sessionStartTime: Long = 0
    var stockId: Long? = null
    var requestCounter = 0L
    /**
     * Sent to getGlobalStockTradeInfo, and formatted with an "X" suffix as the analytics leverage
     * multiplier.
     */
    var leverage: Double? = null
    var decimalPlaces: IntArray? = null
    /**
     * Forwarded as the last argument of every calculateBuySell call, for both buy and sell quotes.
     */
    var isFractionalLot: Boolean = false
    var leverageOptions: LeverageOptions? = null
    /**
     * Chooses the quote key by its ordinal, and decides whether the track methods report a
     * leverage multiplier (only for CFD_LEVERAGE).
     */
    var stockType: GssStockType = GssStockType.PALN
    var isLoadingShown: Boolean = false
    var isCalculating: Boolean = false
    var isBuyEnabled: Boolean = true
    var isSellEnabled: Boolean = true
    var isPriceLocked: Boolean = true
    /**
     * Sent as the product subcategory in every instance tracking call; it stays empty unless the
     * screen sets it.
     */
    var productSubcategory: String = ""

    /**
     * Opens a CURRENT_PRICING stream for the single key from getQuoteKey. Each item is cast and
     * posted to socketDataLiveData, and a stream failure is stored in socketErrorLiveData.
     */
    fun subscribeToPricing() {
        // getQuoteKey may also fill pricingQuoteKey as a side effect.
        val list = arrayListOf(getQuoteKey())
        val connection = SocketConnection.CURRENT_PRICING

        socketUseCase.executeFlowable(
            socketUseCase.getSocketFlowable(list, connection),
            object : DisposableSubscriber<Any>() {
                override fun onComplete() {
                }

                override fun onError(t: Throwable) {
                    socketErrorLiveData.value = t
                    t.localizedMessage
                }

                override fun onNext(t: Any?) {
                    // A null item or an item of another type makes this cast throw inside onNext.
                    val response = t as SocketDataResponse
                    response.let {
                        // postValue can be called from any thread; when prices arrive faster than
                        // the main thread handles them, only the latest value is delivered.
                        socketDataLiveData.postValue(it)
                    }
                }
            }
        )
    }

    /**
     * Sends an amend for the order identified by transactionId. The result is routed by the isBuy
     * flag rather than a mode string, and a null request returns without touching any LiveData.
     */
    fun amendBuySellGlobalStocks(
        request: GlobalStockAmendRequest?,
        transactionId: String,
        isBuy: Boolean,
    ) {
        if (request == null) return
        // When buySellDataUseCase is null, the safe call skips both building and running the
        // request.
        buySellDataUseCase?.executeSingle(
            buySellDataUseCase.amendGlobalStock(request, transactionId),
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    errorLiveData.value = ErrorHelper.fromThrowable(e)
                }

                override fun onSuccess(t: Any) {
                    val output = t as GlobalStockBuySellResponse
                    if (isBuy) {
                        buyResponseLiveData.value = output
                    } else {
                        sellResponseLiveData.value = output
                    }
                }
            }
        )
    }


    /**
     * Places an order. The mode goes to the use case unchanged and, on success, chooses the
     * LiveData: any casing of "buy" fills buyResponseLiveData, while any other value, such as
     * "SELL", fills sellResponseLiveData.
     */
    fun buySellGlobalStocks(mode: String, request: GlobalStockBuyRequest?) {
        if (request == null) return
        // The Single is built first, so a null use case returns before executeSingle is reached.
        val observableUseCase =
            buySellDataUseCase?.buyOrSellGlobalStocks(mode, request) ?: return
        buySellDataUseCase?.executeSingle(
            observableUseCase,
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    errorLiveData.value = ErrorHelper.fromThrowable(e)
                }

                override fun onSuccess(t: Any) {
                    val output = t as GlobalStockBuySellResponse
                    val isBuyMode = mode.equals("buy", ignoreCase = true)
                    if (isBuyMode) {
                        buyResponseLiveData.value = output
                    } else {
                        sellResponseLiveData.value = output
                    }

                }
            }
        )
    }

    /**
     * Requests a buy price quote: loading is published first, then calculateBuySell runs with side
     * "BUY", every argument as given, and the shared isFractionalLot flag. The quote or the error
     * goes to calculateBuyLiveData.
     */
    fun calculateBuyPrice(
        symbol: String?,
        quantity: Double,
        decplaces: String?,
        timestamp: Long,
        currency: String?,
        usdRate: String?,
        lotQuantity: Double?,
        usdTotal: Double?,
        amountInUsd: Double?,
        rateAggregate: String?,
        tradeAmount: Double?,
        stopLoss:Double?
    ) {
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(calculateBuyLiveData)
        val observableUseCase = buySellDataUseCase?.calculateBuySell(
            "BUY",
            symbol,
            quantity,
            decplaces,
            timestamp,
            currency,
            usdRate,
            lotQuantity,
            usdTotal,
            amountInUsd,
            rateAggregate,
            tradeAmount,
            stopLoss,
            isFractionalLot
        ) ?: return
        buySellDataUseCase?.executeSingle(
            observableUseCase,
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, calculateBuyLiveData)
                }

                override fun onSuccess(t: Any) {
                    val output = t as GlobalStockPriceCalculateResponse
                    calculateBuyLiveData.value = UIState.Success(output)
                }
            }
        )
    }

    /**
     * Follows the same flow as calculateBuyPrice with side "SELL", except that tradeAmount and
     * stopLoss are always sent as null and the outcome goes to calculateSellLiveData.
     */
    fun calculateSellPrice(
        symbol: String?,
        quantity: Double,
        decplaces: String?,
        timestamp: Long,
        currency: String?,
        usdRate: String?,
        lotQuantity: Double?,
        usdTotal: Double?,
        amountInUsd: Double?,
        rateAggregate: String?
    ) {
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(calculateSellLiveData)
        val observableUseCase = buySellDataUseCase?.calculateBuySell(
            "SELL",
            symbol,
            quantity,
            decplaces,
            timestamp,
            currency,
            usdRate,
            lotQuantity,
            usdTotal,
            amountInUsd,
            rateAggregate,
            null,
            null,
            isFractionalLot
        ) ?: return
        buySellDataUseCase?.executeSingle(
            observableUseCase,
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, calculateSellLiveData)
                }

                override fun onSuccess(t: Any) {
                    val output = t as GlobalStockPriceCalculateResponse
                    calculateSellLiveData.value = UIState.Success(output)
                }
            }
        )
    }

    /**
     * Builds the key list the same way as subscribeToPricing. If stockId, stockType or the
     * quote-key fields change between the two calls, a different key is sent.
     */
    fun unsubscribeFromPricing() {
        val list = arrayListOf(getQuoteKey())
        val connection: SocketConnection = SocketConnection.CURRENT_PRICING
        socketUseCase.sendSocketList(list, connection)
    }

    /**
     * Loads trade info for the given stockId and transactionType, using the current leverage field
     * as the third argument. isSwitch and stockSymbol are not sent; they are packed with the
     * response into SpecificGlobalStockWrapper so observers receive them with the data.
     */
    fun getSpecificGlobalStock(
        stockId: Long,
        transactionType: String,
        stockSymbol: String?,
        isSwitch: Boolean
    ) {
        // The stockId parameter shadows the stockId field, and this call never updates the field,
        // so getQuoteKey keeps using the field's value.
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(specificStockLiveData)
        buySellDataUseCase?.executeSingle(
            buySellDataUseCase.getGlobalStockTradeInfo(stockId, transactionType, leverage),
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, specificStockLiveData)
                }

                override fun onSuccess(t: Any) {
                    (t as StockSpecificGlobalBuySellDataResponse).let { response ->
                        val wrappedObj =
                            SpecificGlobalStockWrapper(response, isSwitch, stockSymbol)
                        specificStockLiveData.value = UIState.Success(wrappedObj)
                    }
                }
            }
        )
    }

    fun getQuoteKey(): String {
        // Default generic pricing key
        if (pricingQuoteKey.isNullOrEmpty()) {
            // Example: with stockId 42 and no key set, pricingQuoteKey becomes
            // asset_quote_price:us_stock:42. If stockId is still null, the key becomes
            // asset_quote_price:us_stock:null and is kept, because it is no longer empty.
            pricingQuoteKey = "asset_quote_price:us_stock:$stockId"
        }
        // The key is picked by the position of the stock type in GssStockType
        return when (stockType.ordinal) {
            // For ordinal 0 a set buyQuoteKey wins, and for ordinal 2 a set sellQuoteKey wins;
            // otherwise the default pattern is built from the current stockId. Matching by ordinal
            // depends on declaration order, so reordering GssStockType changes which key is
            // picked.
            0 -> buyQuoteKey ?: "asset_quote_price:us_stock:$stockId"

            2 -> sellQuoteKey ?: "asset_quote_price:us_stock:$stockId"

            else -> pricingQuoteKey ?: "asset_quote_price:us_stock:$stockId"
        }
    }

    var stockBuyData: GlobalStockBuyRequest? = null

    // The balances as of a chosen day come from the same balance request
    fun getGlobalStockByDate(@Suppress("UNUSED_PARAMETER") date: String, fetchEvents: Boolean) = getBuySellData(fetchEvents)

    /**
     * Fetches the buy/sell balance, passing includeGlobalStocks straight to getBuySellBalance.
     * NewGlobalStockBuySellDataObserver writes the same LiveData in the same way, so observers
     * cannot tell the two paths apart.
     */
    fun getBuySellData(includeGlobalStocks: Boolean) {
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(buySellDataLiveData)
        buySellDataUseCase?.executeSingle(
            buySellDataUseCase.getBuySellBalance(includeGlobalStocks),
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, buySellDataLiveData)
                }

                override fun onSuccess(t: Any) {
                    buySellDataLiveData.value = UIState.Success(t as GlobalBuySellDataResponse)
                }
            }
        )
    }

    /**
     * Publishes loading and then runs the repository's onboarding-pages source through
     * buildSingle. NewGlobalStockLeverageOnboardingObserver writes the same UIState to
     * leverageOnboardingLiveData.
     */
    fun getLeverageOnboarding() {
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(leverageOnboardingLiveData)
        buySellDataUseCase?.executeSingle(
            buySellDataUseCase.buildSingle(buySellDataUseCase.globalStockRepository.getLeverageOnboardingPages()),
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    ViewUtils.setError(e, leverageOnboardingLiveData)
                }

                override fun onSuccess(t: Any) {
                    leverageOnboardingLiveData.value = UIState.Success(t as LeverageOnboardingPages)
                }
            }
        )
    }

    /**
     * Leveraged counterpart of buySellGlobalStocks: same null checks and same mode routing, but
     * the Single comes from buyOrSellLeverageGlobalStocks. BuySellLeverageObserver routes a result
     * the same way.
     */
    fun buySellLeverageGlobalStocks(mode: String, request: GlobalStockBuyRequest?) {
        if (request == null) return
        val observableUseCase =
            buySellDataUseCase?.buyOrSellLeverageGlobalStocks(mode, request) ?: return
        // No safe call is needed here, because the elvis return above smart-casts the stable val
        // buySellDataUseCase to non-null.
        buySellDataUseCase.executeSingle(
            observableUseCase,
            object : DisposableSingleObserver<Any?>() {
                override fun onError(e: Throwable) {
                    errorLiveData.value = ErrorHelper.fromThrowable(e)
                }

                override fun onSuccess(t: Any) {
                    val output = t as GlobalStockBuySellResponse
                    if (mode.equals("buy", ignoreCase = true)) {
                        buyResponseLiveData.value = output
                    } else {
                        sellResponseLiveData.value = output
                    }
                }
            }
        )
    }

    /**
     * Reports the order-review step. A stop loss or take profit of exactly 0.0 counts as unset and
     * is sent as null. The leverage multiplier is formatUnits(leverage) plus "X" only for
     * CFD_LEVERAGE, and "None" otherwise. currencyCode is passed as the mode argument.
     */
    fun trackOrderReviewEvent(
        qty: String?,
        amount: String?,
        timerStatus: String?,
        amountSourceCurrency: String?,
        stockSymbol: String?,
        stopLossValue: Double,
        takeProfitValue: Double,
        currencyCode: String?,
        isBuy: Boolean,
        limitPrice: Double,
        stopPrice: Double,
        @Suppress("UNUSED_PARAMETER") fillValue: Double
    ) {
        // limitPrice and stopPrice always go as text, so 0.0 is sent as "0.0" rather than null,
        // unlike the stop-loss and take-profit values.
        eventHelper?.trackTransactionReview(
            isBuy,
            amountSourceCurrency,
            stockSymbol,
            "USSS",
            productSubcategory,
            timerStatus,
            "$limitPrice",
            "$stopPrice",
            tradingHours.name,
            true,
            null,
            quantity = qty,
            totalAmount = amount,
            stopLossPrice = if (stopLossValue == 0.0) null else "$stopLossValue",
            takeProfitPrice = if (takeProfitValue == 0.0) null else "$takeProfitValue",
            leverageMultiplier = if (stockType == GssStockType.CFD_LEVERAGE)
                GlobalStockHelper.formatUnits(leverage) + "X" else "None",
            influencerCode = influencerCode,
            mode = currencyCode
        )
    }

    /**
     * Converts the price strings to doubles and forwards them to trackBuySellEvent. An empty or
     * non-numeric price, including the "" defaults, becomes 0.0: "12.5" stays 12.5, but "12,5"
     * becomes 0.0. takeProfit is always 0.0, so no Take Profit label is ever sent from here.
     */
    fun placeOrderWithDefaults(
        fractionQty: Double,
        totalAmount: Double,
        buyPrice: String = "",
        sellPrice: String = "",
        orderType: String,
        currency: String,
        symbol: String,
        isBuyOrder: Boolean,
        @Suppress("UNUSED_PARAMETER") enteredAmount: Double,
        @Suppress("UNUSED_PARAMETER") enteredQuantity: Double,
        supportedFractionUnits: Double,
        @Suppress("UNUSED_PARAMETER") totalFees: Double
    ) {
        trackBuySellEvent(
            quantity = fractionQty,
            usdTotal = totalAmount,
            orderType = orderType,
            globalStockName = currency,
            globalStockSymbol = symbol,
            isBuy = isBuyOrder,
            buyPrice = buyPrice.toDoubleOrNull() ?: 0.0,
            sellPrice = sellPrice.toDoubleOrNull() ?: 0.0,
            stopLoss = supportedFractionUnits,
            takeProfit = 0.0
        )
    }

    // --- Helper Logic ---

    companion object {
        /**
         * Lives in the companion object, so it uses only the eventHelper passed in, not the
         * instance state. It therefore sends null where the instance methods send
         * productSubcategory.
         */
        fun trackAmendReviewSwipeUp(
            eventHelper: EventHelper,
            orderType: String,
            productSymbol: String?,
            productName: String?,
            orderId: String?
        ) {
            val properties = java.util.HashMap<String, Any>()
            val bundle = Bundle()
            properties["order_type"] = orderType
            // The string template turns a null orderId into the text "null" in both the properties
            // and the bundle.
            properties["order_id"] = "$orderId"
            bundle.putString("order_type", orderType)
            bundle.putString("order_id", "$orderId")
            eventHelper.trackProductEvent(
                "amend_review_swipeup", productSymbol, productName, "USSS", null,
                properties, bundle
            )
        }
    }

    /**
     * Sends amend_placed with the numbers as raw Doubles in properties and as plain decimal
     * strings in the bundle.
     */
    fun trackAmendPlaced(
        lotQuantity: Double,
        estTotalAmount: Double,
        price: Double,
        orderType: String,
        orderId: String?,
        productSymbol: String?,
        productName: String?,
    ) {
        val properties = HashMap<String, Any>()
        val bundle = Bundle()
        properties["lot_quantity"] = lotQuantity
        properties["order_type"] = orderType
        properties["est_total_amount"] = estTotalAmount
        properties["price"] = price
        properties["order_id"] = "$orderId"
        // Going through toBigDecimal().toPlainString() avoids exponent notation: 12000000.0, whose
        // toString is "1.2E7", is sent as "12000000".
        bundle.putString("lot_quantity", lotQuantity.toBigDecimal().toPlainString())
        bundle.putString("order_type", orderType)
        bundle.putString("est_total_amount", estTotalAmount.toBigDecimal().toPlainString())
        bundle.putString("price", price.toBigDecimal().toPlainString())
        bundle.putString("order_id", "$orderId")
        // When eventHelper is null, nothing is sent.
        eventHelper?.trackProductEvent(
            "amend_placed",
            productSymbol, productName, "USSS", productSubcategory, properties, bundle
        )
    }

    /**
     * Builds one analytics event in two forms: properties keeps numbers as Doubles, and the bundle
     * holds them as plain strings. The event is sent only when eventHelper is an EventTracker;
     * with any other helper, or none, the built maps are dropped.
     */
    fun trackOrderEvent(
        eventName: String,
        quantity: Double,
        usdTotal: Double,
        price: Double, // buyPrice or sellPrice
        orderType: String,
        productSymbol: String?,
        productName: String?,
        isLeveraged: Boolean,
        isBuy: Boolean,
        stopLoss: Double?,
        takeProfit: Double?
    ) {
        val properties = HashMap<String, Any>()

        // The map only takes non-null values, so a null symbol or name is left out of properties
        // but still goes into the bundle as a null string.
        productSymbol?.let { properties["product_symbol"] = it }
        properties["quantity"] = quantity
        properties["order_type"] = orderType
        properties["usd_total"] = usdTotal
        productName?.let { properties["product_name"] = it }
        properties["product_category"] = "USSS"
        properties["product_subcategory"] = productSubcategory

        val bundle = Bundle()
        // Leverage here follows the isLeveraged argument, not stockType as in the other track
        // methods.
        val leverageString = if (isLeveraged) GlobalStockHelper.formatUnits(leverage) +
                "X" else "None"
        if (!influencerCode.isNullOrEmpty()) {
            properties["influencer_code"] = influencerCode ?: ""
            bundle.putString("influencer_code", influencerCode)
        }
        properties["leverage_multiplier"] = leverageString
        bundle.putString("leverage_multiplier", leverageString)
        bundle.putString("product_symbol", productSymbol)
        bundle.putString("product_name", productName)
        bundle.putString("product_category", "USSS")
        bundle.putString("product_subcategory", productSubcategory)
        bundle.putString("quantity", quantity.toBigDecimal().toPlainString())

        // The price is stored under buy_price or sell_price depending on the side, never both.
        if (isBuy) {
            properties["buy_price"] = price
            bundle.putString("buy_price", price.toBigDecimal().toPlainString())
        } else {
            properties["sell_price"] = price
            bundle.putString("sell_price", price.toBigDecimal().toPlainString())
        }
        bundle.putString("order_type", orderType)
        bundle.putString("usd_total", usdTotal.toBigDecimal().toPlainString())
        // Both conditions share the add_conditions key, so when stop loss and take profit are both
        // non-zero, the later write leaves "Take Profit".
        if (stopLoss.toDoubleOrZero() != 0.0) {
            properties["add_conditions"] = "Stop Loss"
            bundle.putString("add_conditions", "Stop Loss")
        }
        if (takeProfit.toDoubleOrZero() != 0.0) {
            properties["add_conditions"] = "Take Profit"
            bundle.putString("add_conditions", "Take Profit")
        }

        // The referral flag is always present, and it is true only when a non-empty referral code
        // is set.
        if (!referralCode.isNullOrEmpty()) {
            properties["referral"] = true
            properties["referral_code"] = referralCode ?: ""
            bundle.putBoolean("referral", true)
            bundle.putString("referral_code", referralCode)
        } else {
            properties["referral"] = false
            bundle.putBoolean("referral", false)
        }
        (eventHelper as? EventTracker)?.trackEventWithParamsAndBundle(eventName, properties, bundle)
    }

    /**
     * Reports a review through trackTransactionReview like trackOrderReviewEvent, but passes its
     * arguments by position with false where that method passes true. Quantity and usdTotal are
     * sent as text, and stop loss and take profit are reduced to labels: 0.0 gives null, while any
     * other value, such as 5.0, gives "Stop Loss" or "Take Profit". isSignalOrder is included as
     * well.
     */
    fun trackBuySellEvent(
        quantity: Double,
        usdTotal: Double,
        productSymbol: String? = null,
        productName: String? = null,
        orderType: String?,
        globalStockName: String,
        globalStockSymbol: String,
        isBuy: Boolean,
        buyPrice: Double,
        sellPrice: Double,
        stopLoss: Double,
        takeProfit: Double,
    ) {
        eventHelper?.trackTransactionReview(
            isBuy,
            globalStockName,
            globalStockSymbol,
            "USSS",
            productSubcategory,
            orderType,
            "$buyPrice",
            "$sellPrice",
            tradingHours.name,
            false,
            null,
            null,
            "$quantity",
            "$usdTotal",
            productName,
            productSymbol,
            if (stopLoss == 0.0) null else "Stop Loss",
            if (takeProfit == 0.0) null else "Take Profit",
            if (stockType == GssStockType.CFD_LEVERAGE)
                GlobalStockHelper.formatUnits(leverage) + "X" else "None",
            isSignalOrder,
            influencerCode = influencerCode
        )
    }

    /**
     * Reports the swipe through eventHelper.trackSwipe. orderPrice fills only the slot for its
     * side and the other slot gets null; a null orderPrice is sent as the text "null". Stop loss
     * and take profit become labels only when non-zero, and the leverage label follows the same
     * stockType rule as trackBuySellEvent.
     */
    fun trackSwipe(
        workingStatus: String?,
        orderEntry: String?,
        productName: String?,
        productSymbol: String?,
        orderId: String?,
        stopLoss: Double?,
        takeProfit: Double?,
        orderType: String?,
        isBuy: Boolean,
        orderPrice: Double?,
        price: Double,
        qty: Double,
    ) {
        eventHelper?.trackSwipe(
            isBuy,
            productSymbol,
            orderId,
            "USSS",
            productSubcategory,
            productName,
            qty.toString(),
            price.toString(),
            orderType,
            tradingHours.name,
            null,
            workingStatus,
            orderEntry,
            if (isBuy) "$orderPrice" else null,
            if (!isBuy) "$orderPrice" else null,
            if (stopLoss.toDoubleOrZero() != 0.0) "Stop Loss" else null,
            if (takeProfit.toDoubleOrZero() != 0.0) "Take Profit" else null,
            if (stockType == GssStockType.CFD_LEVERAGE)
                GlobalStockHelper.formatUnits(leverage) + "X" else "None",
            influencerCode
        )
    }
}
