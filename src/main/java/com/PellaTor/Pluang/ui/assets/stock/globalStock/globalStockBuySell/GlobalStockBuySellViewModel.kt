/*
 * Drives the global stock order screen: through the buy-sell use case it fetches balances,
 * leverage onboarding pages, stock trade info, currency conversion details and buy or sell price
 * calculations, and it places or amends orders, publishing each outcome to a LiveData that the
 * screen observes. Fetches report loading, success and failure as UIState values. Order placement
 * and amendment report success on buyResponse or sellResponse and failure on errorState. The
 * mutable fields hold the screen's current choices; placeCalculatedOrder combines them with a
 * calculation result to build the order request. Live prices arrive over a socket subscribed with
 * getQuoteKey, and isRefreshDue limits how often a price tick is treated as due.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockBuySell

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.utils.CommonHelpers
import app.mapper.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.toLongOrZero
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.crypto.OrderTypesModel
import com.pellator.domain.model.assets.crypto.TimeInForceIntraDayInfo
import com.pellator.domain.model.assets.crypto.TimeInForceResponse
import com.pellator.domain.model.assets.stock.LeverageOptions
import com.pellator.domain.model.assets.stock.globalStock.ConversionDetailsResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuyRequest
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockBuySellResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceCalculateResponse
import com.pellator.domain.model.assets.stock.globalStock.GssTradingHours
import com.pellator.domain.model.assets.stock.globalStock.InputPricePrecision
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.assets.stock.globalStock.SpecificGlobalStockWrapper
import com.pellator.domain.model.assets.stock.globalStock.StockSpecificGlobalBuySellDataResponse
import com.pellator.domain.model.assets.stock.globalStock.TransactionHeaderState
import com.pellator.domain.model.signals.GssSignalsData
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockBuySellDataUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import com.pellator.domain.utils.GssStockType
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import java.math.BigDecimal
import java.sql.Timestamp

/**
 * Every method that needs buySellUseCase skips its request when the use case is null.
 */
class GlobalStockBuySellViewModel(
    private val buySellUseCase: GetGlobalStockBuySellDataUseCase?,
    private val homeDataUseCase: GetGlobalStockHomeDataUseCase,
    val socketUseCase: SocketUseCase
) : BaseViewModel<Any>() {
    var currencyCode: String? = null
    var exchangeCode: String? = null
    var amountDouble: Double = 0.0
    var averageCostDouble: Double = 0.0
    var priceDouble: Double = 0.0
    var limitPriceDouble: Double = 0.0
    var feeDouble: Double = 0.0
    var quantityDouble: Double = 0.0
    var stopPriceDouble: Double? = null

    var isFirstLoad: Boolean = false
    var isMarketOrder: Boolean = false
    var isPriceDirty: Boolean = true
    var isLoading: Boolean = false
    var isMarketOpen: Boolean = false
    var isLeverageEnabled: Boolean = false
    var isSubmitting: Boolean = false
    var isConfirmed: Boolean = false
    /**
     * Both calculate methods read this at call time, so it must be set before they are called for
     * the result to reflect it.
     */
    var isAutoConvert: Boolean = false

    var selectedTransactionId: String? = null
    /**
     * placeCalculatedOrder sends this as the order's time in force.
     */
    var selectedOrderType: String? = null
    var transactionType: String = ""

    var precisionDigits: Int = 2
    var lastRefreshMillis: Long = 0L
    var stockId: Long? = null
    /**
     * Epoch milliseconds of the last tick that isRefreshDue accepted; it changes only when a tick
     * is accepted.
     */
    var lastSocketTimestamp: Long = 0L
    var quoteRefreshInterval: Long = 0L
    /**
     * A tick is due only when its gap from lastSocketTimestamp is strictly greater than this many
     * milliseconds.
     */
    var socketThrottleInterval: Long = 0L
    /**
     * getQuoteKey builds this from stockId only while it is null or empty, so later changes to
     * stockId do not alter it unless it is cleared.
     */
    var quoteKeyCache: String? = null
    var usQuoteKey: String? = null
    var sgQuoteKey: String? = null

    /**
     * placeCalculatedOrder sends this by its enum name.
     */
    var tradingHours: GssTradingHours = GssTradingHours.REGULAR_HOURS
    /**
     * Selects the quote key in getQuoteKey, and CFD_LEVERAGE routes placed orders to the leverage
     * endpoint.
     */
    var stockType: GssStockType = GssStockType.PALN

    /**
     * placeCalculatedOrder always takes orderSubType from here, and takes the order type from here
     * only when the calculation returns none.
     */
    var orderTypes: OrderTypesModel? = null
    var intraDayInfo: TimeInForceIntraDayInfo? = null
    var leverageOptions: LeverageOptions? = null
    /** The highest leverage the leverage picker offers (none: no cap); the exit strategy hands it to the picker. */
    var maxLeverage: Double? = null
    /**
     * Its signalId and analystId go into placed orders; when it is null, both fields are sent as
     * null.
     */
    var signalsData: GssSignalsData? = null
    var pricePrecision: InputPricePrecision? = null
    var timeInForceOptions: List<TimeInForceResponse>? = null
    var decimalPlaces: IntArray? = null
    var stopLoss: Double = 0.0
    var unitsDouble: Double = 0.0
    var takeProfit: Double = 0.0
    var stopPrice: Double = 0.0
    var isEtf: Boolean = false
    var isNonLeverageEnabled: Boolean = true
    var isFromAsset: Boolean = false
    var isSignalListingFlow: Boolean = false

    /**
     * Each UIState LiveData is set to loading before its request starts, then to Success or to an
     * error through ViewUtils.setError.
     */
    val buySellDataState = MutableLiveData<UIState<GlobalBuySellDataResponse>>()
    val specificStockState = MutableLiveData<UIState<SpecificGlobalStockWrapper>>()
    val calculateBuyState = MutableLiveData<UIState<GlobalStockPriceCalculateResponse>>()
    val calculateSellState = MutableLiveData<UIState<GlobalStockPriceCalculateResponse>>()
    val conversionState = MutableLiveData<UIState<ConversionDetailsResponse>>()

    /**
     * Placement and amendment results land here according to buy or sell, and their failures go to
     * errorState as an ErrorModel.
     */
    val buyResponse = MutableLiveData<GlobalStockBuySellResponse>()
    val sellResponse = MutableLiveData<GlobalStockBuySellResponse>()
    val errorState = MutableLiveData<ErrorModel>()
    val throwableState = MutableLiveData<Throwable>()
    val socketDataLiveData = MutableLiveData<SocketDataResponse>()
    val socketResponseLiveData = MutableLiveData<SocketResponse>()
    /**
     * Starts at GONE, so observers receive a value before anything sets it.
     */
    val transactionHeaderState = MutableLiveData(TransactionHeaderState.GONE)

    val leverageOnboardingState = MutableLiveData<UIState<LeverageOnboardingPages>>()
    val exitStrategyOnboardingLiveData = MutableLiveData<Boolean>()

    /**
     * Subscribes to CURRENT_PRICING for the single key returned by getQuoteKey, so stockType and
     * stockId must be set before this call.
     */
    fun receiveSocketData() {
        socketUseCase.executeFlowable(
            socketUseCase.getSocketFlowable(arrayListOf(getQuoteKey()), SocketConnection.CURRENT_PRICING),
            object : DisposableSubscriber<Any>() {
                override fun onComplete() {}

                // Stream failures go to throwableState, not to any UIState.
                override fun onError(t: Throwable) {
                    throwableState.setValue(t)
                    t.localizedMessage
                }

                override fun onNext(t: Any?) {
                    // The cast throws if the stream emits any other type. postValue is used
                    // because LiveData accepts it from any thread.
                    val socketData: SocketDataResponse = t as SocketDataResponse
                    socketDataLiveData.postValue(socketData)
                }
            })
    }

    /**
     * Reads a single socket response and publishes it on socketResponseLiveData; a failure goes to
     * throwableState.
     */
    fun observeSocketResponse() {
        socketUseCase.executeSingle(
            socketUseCase.getSocketSingle(),
            object : DisposableSingleObserver<Any>() {
                override fun onError(e: Throwable) {
                    throwableState.setValue(e)
                }

                override fun onSuccess(response: Any) {
                    socketResponseLiveData.setValue(response as SocketResponse)
                }
            })
    }

    /** The wallet balance for the order screen, with the stock portfolio when leverage may convert margin. */
    fun getBuySellData(includeGlobalStocks: Boolean) {
        // Loading is set before the null check on the use case.
        CommonHelpers.setDomainLoading(buySellDataState)
        buySellUseCase?.let { it.executeSingle(it.getBuySellBalance(includeGlobalStocks), BuySellDataObserver(this)) }
    }

    fun getLeverageOnboarding() {
        CommonHelpers.setDomainLoading(leverageOnboardingState)
        buySellUseCase?.let {
            // buildSingle wraps the repository call, and LeverageOnboardingObserver moves its
            // result into leverageOnboardingState.
            it.executeSingle(it.buildSingle(it.globalStockRepository.getLeverageOnboardingPages()), LeverageOnboardingObserver(this))
        }
    }

    /**
     * Sends the same key list that receiveSocketData subscribed with, so the key must not change
     * between the two calls.
     */
    fun stopPriceSocket() {
        socketUseCase.sendSocketList(arrayListOf(getQuoteKey()), SocketConnection.CURRENT_PRICING)
    }

    fun amendBuySellGlobalStocks(globalStockBuyRequest: GlobalStockBuyRequest, transactionId: String, isBuy: Boolean) {
        // The repository single is wrapped with applySchedulers here, because it does not come
        // from a use case method.
        buySellUseCase?.let { useCase ->
            val singleResult = useCase.applySchedulers(
                useCase.globalStockRepository
                    .amendBuySellGlobalStocks(transactionId, globalStockBuyRequest)
            )
            useCase.executeSingle(
                singleResult,
                object : DisposableSingleObserver<GlobalStockBuySellResponse>() {
                    override fun onError(e: Throwable) {
                        errorState.setValue(ErrorHelper.fromThrowable(e))
                    }

                    override fun onSuccess(response: GlobalStockBuySellResponse) {
                        // The caller's isBuy decides which LiveData receives the result; the
                        // response itself is not inspected.
                        if (isBuy) buyResponse.setValue(response)
                        else sellResponse.setValue(response)
                    }
                })
        }
    }

    /**
     * Same flow as amendBuySellGlobalStocks, but it calls the leverage amend endpoint.
     */
    fun amendLeverageBuySellGlobalStocks(
        globalStockBuyRequest: GlobalStockBuyRequest,
        transactionId: String,
        isBuy: Boolean
    ) {
        buySellUseCase?.let { useCase ->
            val singleResult = useCase.applySchedulers(
                useCase.globalStockRepository
                    .amendLeverageBuySellGlobalStocks(transactionId, globalStockBuyRequest)
            )
            useCase.executeSingle(
                singleResult,
                object : DisposableSingleObserver<GlobalStockBuySellResponse>() {
                    override fun onError(e: Throwable) {
                        errorState.setValue(ErrorHelper.fromThrowable(e))
                    }

                    override fun onSuccess(response: GlobalStockBuySellResponse) {
                        if (isBuy) buyResponse.setValue(response)
                        else sellResponse.setValue(response)
                    }
                })
        }
    }

    fun buySellGlobalStocks(mode: String, globalStockBuyRequest: GlobalStockBuyRequest) {
        buySellUseCase?.let { useCase ->
            useCase.executeSingle(
                useCase.buyOrSellGlobalStocks(mode, globalStockBuyRequest),
                object : DisposableSingleObserver<GlobalStockBuySellResponse>() {
                    override fun onError(e: Throwable) {
                        errorState.setValue(ErrorHelper.fromThrowable(e))
                    }

                    override fun onSuccess(response: GlobalStockBuySellResponse) {
                        // The match ignores case, so "Buy" from globalStockBuy goes to
                        // buyResponse, while "Sell" or any other mode goes to sellResponse.
                        val isBuy: Boolean = mode.equals("buy", ignoreCase = true)
                        if (isBuy) buyResponse.setValue(response)
                        else sellResponse.setValue(response)
                    }
                })
        }
    }

    /** Places the buy that the confirmation shows: the calculated order of this stock, as the user chose it. */
    fun globalStockBuy(response: GlobalStockPriceCalculateResponse?) = placeCalculatedOrder("Buy", response)

    /** Places the sell that the confirmation shows. */
    fun globalStockSell(response: GlobalStockPriceCalculateResponse?) = placeCalculatedOrder("Sell", response)

    /**
     * The order request from the calculation (type, quantity, price, amount, stop price, exit strategy) and
     * the choices kept here (time in force, trading hours, leverage, signal); nothing is sent before a
     * calculation has arrived. Leveraged stocks go to their own endpoint.
     */
    private fun placeCalculatedOrder(mode: String, response: GlobalStockPriceCalculateResponse?) {
        // A null calculation sends no request.
        response ?: return
        // With limitPrice 0.0 and estimatedMarketPrice 150.25, unitPrice is 150.25; a limitPrice
        // of 148.0 would be used instead. A stopLoss, takeProfit or stopPrice of 0.0 is sent as
        // null, and "Buy" becomes transactionType "BUY".
        val request = GlobalStockBuyRequest(
            orderType = response.orderType ?: orderTypes?.value,
            amount = BigDecimal.valueOf(response.estimatedAmount),
            unitPrice = BigDecimal.valueOf(if (response.limitPrice != 0.0) response.limitPrice else response.estimatedMarketPrice),
            quantity = response.quantity,
            timeInForce = selectedOrderType,
            stockId = stockId,
            transactionType = mode.uppercase(),
            orderSubType = orderTypes?.subValue,
            stopLoss = response.stopLoss.takeIf { it != 0.0 }?.let { BigDecimal.valueOf(it) },
            takeProfit = response.takeProfit.takeIf { it != 0.0 }?.let { BigDecimal.valueOf(it) },
            stopPrice = response.stopPrice.takeIf { it != 0.0 }?.let { BigDecimal.valueOf(it) },
            leverage = stopPriceDouble,
            tradingHours = tradingHours.name,
            signalId = signalsData?.signalId,
            analystSignalId = signalsData?.analystId
        )
        // Every stock type other than CFD_LEVERAGE uses the regular endpoint.
        if (stockType == GssStockType.CFD_LEVERAGE) buySellLeverageGlobalStocks(mode, request)
        else buySellGlobalStocks(mode, request)
    }

    /**
     * Same result routing as buySellGlobalStocks, but it uses the leverage order call.
     */
    fun buySellLeverageGlobalStocks(mode: String, globalStockBuyRequest: GlobalStockBuyRequest) {
        buySellUseCase?.let { useCase ->
            useCase.executeSingle(
                useCase.buyOrSellLeverageGlobalStocks(mode, globalStockBuyRequest),
                object : DisposableSingleObserver<GlobalStockBuySellResponse>() {
                    override fun onError(e: Throwable) {
                        errorState.setValue(ErrorHelper.fromThrowable(e))
                    }

                    override fun onSuccess(response: GlobalStockBuySellResponse) {
                        val isBuy: Boolean = mode.equals("buy", ignoreCase = true)
                        if (isBuy) buyResponse.setValue(response)
                        else sellResponse.setValue(response)
                    }
                })
        }
    }

    fun calculateGlobalStockBuy(
        orderType: String?,
        limitPrice: Double,
        units: String?,
        stockId: Long,
        timeInForce: String?,
        feeType: String?,
        inputFiatAmount: Double?,
        stopPrice: Double?,
        leverage: Double?,
        tradingHours: String?,
        stopLoss: Double?,
        takeProfit: Double?
    ) {
        // Sends "BUY" along with the stop loss and take profit, together with isAutoConvert as it
        // is when the call is made.
        CommonHelpers.setDomainLoading(calculateBuyState)
        buySellUseCase?.let { useCase ->
            useCase.executeSingle(
                useCase.calculateBuySell(
                    "BUY", orderType, limitPrice, units, stockId, timeInForce, feeType,
                    inputFiatAmount, stopPrice, leverage, tradingHours,
                    stopLoss, takeProfit, isAutoConvert
                ),
                object : DisposableSingleObserver<GlobalStockPriceCalculateResponse>() {
                    override fun onError(e: Throwable) {
                        ViewUtils.setError(e, calculateBuyState)
                    }

                    override fun onSuccess(response: GlobalStockPriceCalculateResponse) {
                        calculateBuyState.setValue(UIState.Success(response))
                    }
                })
        }
    }

    fun calculateGlobalStockSell(
        orderType: String?,
        limitPrice: Double,
        units: String?,
        stockId: Long,
        timeInForce: String?,
        feeType: String?,
        inputFiatAmount: Double?,
        stopPrice: Double?,
        leverage: Double?,
        tradingHours: String?
    ) {
        // Sends "SELL" with null stop loss and take profit, so a sell calculation never carries an
        // exit strategy.
        CommonHelpers.setDomainLoading(calculateSellState)
        buySellUseCase?.let { useCase ->
            useCase.executeSingle(
                useCase.calculateBuySell(
                    "SELL", orderType, limitPrice, units, stockId, timeInForce, feeType,
                    inputFiatAmount, stopPrice, leverage, tradingHours,
                    null, null, isAutoConvert
                ),
                object : DisposableSingleObserver<GlobalStockPriceCalculateResponse>() {
                    override fun onError(e: Throwable) {
                        ViewUtils.setError(e, calculateSellState)
                    }

                    override fun onSuccess(response: GlobalStockPriceCalculateResponse) {
                        calculateSellState.setValue(UIState.Success(response))
                    }
                })
        }
    }

    fun getConversionDetails(
        fromCurrency: String?,
        toCurrency: String?,
        amount: Double,
        toggleFlag: Boolean?,
        rate: Double?,
        orderSubType: String,
        fee: Double?,
        estimatedAmount: Double?
    ) {
        // Every argument goes unchanged to the repository, and applySchedulers wraps the single
        // here.
        CommonHelpers.setDomainLoading(conversionState)
        buySellUseCase?.let { useCase ->
            val singleResult = useCase.applySchedulers(
                useCase.globalStockRepository.fetchConversionDetails(
                    fromCurrency, toCurrency, amount, toggleFlag, rate,
                    orderSubType, fee, estimatedAmount
                )
            )
            useCase.executeSingle(
                singleResult,
                object : DisposableSingleObserver<ConversionDetailsResponse>() {
                    override fun onError(e: Throwable) {
                        ViewUtils.setError(e, conversionState)
                    }

                    override fun onSuccess(response: ConversionDetailsResponse) {
                        conversionState.setValue(UIState.Success(response))
                    }
                })
        }
    }

    fun getSpecificGlobalStock(
        stockId: Long,
        transactionType: String,
        exchange: String?,
        leverageEnabled: Boolean
    ) {
        CommonHelpers.setDomainLoading(specificStockState)
        // The stock's leverage and exchange are not read from the response; the wrapper takes them
        // from this call's arguments.
        buySellUseCase?.let { useCase ->
            useCase.executeSingle(
                useCase.getGlobalStockTradeInfo(stockId, transactionType, stopPriceDouble),
                object : DisposableSingleObserver<StockSpecificGlobalBuySellDataResponse>() {
                    override fun onError(e: Throwable) {
                        ViewUtils.setError(e, specificStockState)
                    }

                    override fun onSuccess(response: StockSpecificGlobalBuySellDataResponse) {
                        specificStockState.setValue(
                            UIState.Success(
                                SpecificGlobalStockWrapper(
                                    response,
                                    leverageEnabled,
                                    exchange
                                )
                            )
                        )
                    }
                })
        }
    }

    /**
     * Per-type keys fall back to the key built from stockId when they are null. For example, with
     * stockType at ordinal 2 and sgQuoteKey null, the built key is returned.
     */
    fun getQuoteKey(): String {
        if (quoteKeyCache.isNullOrEmpty()) {
            quoteKeyCache = "asset_quote_price:us_stock:$stockId"
        }
        // Stock types at ordinals 0 and 2 use their own quote keys
        return when (stockType.ordinal) {
            0 -> usQuoteKey
            2 -> sgQuoteKey
            else -> quoteKeyCache
        } ?: "asset_quote_price:us_stock:$stockId"
    }

    /**
     * With lastSocketTimestamp 1000 and socketThrottleInterval 500, a timestamp of 1600 gives a
     * gap of 600, which returns true and stores 1600. A timestamp of 1900 then gives a gap of 300,
     * which returns false and leaves 1600 stored. A null timestamp returns false.
     */
    fun isRefreshDue(timestamp: Timestamp?): Boolean {
        return timestamp?.time?.minus(lastSocketTimestamp.toLongOrZero())?.let {
            it > socketThrottleInterval.toLongOrZero()
        }?.also { shouldRefresh ->
            if (shouldRefresh) {
                timestamp?.time?.let { lastSocketTimestamp = it }
            }
        } ?: false
    }
}
