/*
 * Holds the state of the stock index home page and starts the requests that fill it. Each request
 * runs through a use case with a per-call observer from this package, which writes the result into
 * one of the LiveData or StateFlow fields the page watches. Failed single-value requests land in
 * the shared errorLiveData keyed by call, while the detail sections use UIState and are set to
 * loading before their request starts. The socket methods connect, subscribe and unsubscribe
 * pricing events, and the suspending watchlist methods collect their flows into StateFlows.
 */
package com.pellator.Pluang.ui.assets.stockIndex.stockIndexHome

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.attachToDisposableSingleObserver
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.accountBalance.AccountBalanceResponse
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.stock.QuestionsResponse
import com.pellator.domain.model.assets.stock.StockNewsResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.stockIndex.GetStockIndexHomeDataUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import com.pellator.domain.model.assets.stock.StockNews
import com.pellator.domain.model.assets.AssetNewsValue
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.base.SocketConnection
import kotlinx.coroutines.flow.collect
import app.crypto.overview.ViewUtils.createUninitialisedState

class StockIndexHomeViewModel constructor(
    val stockIndexUseCase: GetStockIndexHomeDataUseCase,
    val watchlistUseCase: GetWatchlistUseCase,
    val socketUseCase: SocketUseCase,
    val gssKycUseCase: GssKycUseCase,
) : BaseViewModel<Any>() {

    var currentStockSymbol: String? = null

    val indexPriceLiveData = MutableLiveData<Pair<StockIndexPriceResponse, String>>()
    val indexAccountBalanceLiveData = MutableLiveData<StockIndexAccountBalanceResponse>()
    val accountBalanceLiveData = MutableLiveData<AccountBalanceResponse>()
    val userLiveData = MutableLiveData<GssUser>()
    val assetHomeConstLiveData = MutableLiveData<AssetHomeConstData>()
    /**
     * The first element names the failed call, such as "getIndexPriceError". Five observers share
     * this LiveData, so an observer that is not active only sees the newest error.
     */
    val errorLiveData = MutableLiveData<Pair<String, ErrorModel>>()
    /**
     * Written both by a failed socket connect and by a failed socket stream, so the page cannot
     * tell the two apart from this value alone.
     */
    val socketErrorLiveData = MutableLiveData<Throwable>()
    val socketDataLiveData = MutableLiveData<SocketDataResponse>()
    val socketLiveData = MutableLiveData<SocketResponse>()
    /**
     * Each UIState field is set to loading before its request is sent and is then overwritten by
     * that request's observer with success or error.
     */
    val performanceLiveData = MutableLiveData<UIState<GlobalStockAssetPerformance>>()
    val keyStatsLiveData = MutableLiveData<UIState<List<AssetKeyStatsResponse>>>()
    val overviewPeopleOwnLiveData = MutableLiveData<UIState<List<AssetRecommendationResponse>>>()
    val newsLiveData = MutableLiveData<UIState<StockNewsResponse>>()
    val profileLiveData = MutableLiveData<UIState<StockProfileResponse>>()
    val userPositionLiveData = MutableLiveData<UIState<GlobalStocksPositionResponse>>()
    val questionsLiveData = MutableLiveData<UIState<QuestionsResponse>>()
    val symbolLiveData = MutableLiveData<String>()
    /**
     * Each StateFlow starts in the state createUninitialisedState gives and then mirrors every
     * value its watchlist flow emits. Because these are StateFlows, an emission equal to the
     * current value reaches no collector.
     */
    val addToWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse?>> =
        createUninitialisedState()
    val addToMultipleWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse?>> =
        createUninitialisedState()
    val watchlistListState: MutableStateFlow<NetworkUIState<CustomWatchlistAll?>> =
        createUninitialisedState()
    val watchlistStatusState: MutableStateFlow<NetworkUIState<WatchlistFavoriteResponse?>> =
        createUninitialisedState()
    var stockIdentifier = ""
    var stockTitle = ""
    /** The socket event of the index's live price (set by the page from the index's constant data). */
    var socketEventName: String? = null
    /** The terms line under the overview (the index's legal description and the read-terms link). */
    val tncText = MutableLiveData<String>()

    /** The page's data for the index: its current price, constant data and, for a signed-in user, the
     * index and wallet balances and the user's US-stock account at the given place of the app. */
    fun processRefresh(symbol: String, isUserRegistered: Boolean, location: String) {
        // apply lets the repositories and executeSingle be named on the use case directly.
        // this@StockIndexHomeViewModel is needed because a bare this inside the block is the use
        // case.
        stockIndexUseCase.apply {
            // Constant data is requested whether or not the user is registered.
            executeSingle(applySchedulers(stockIndexRepository.getAssetHomeConstData(symbol)), GetAssetHomeConstDataObserver(this@StockIndexHomeViewModel))
            // Balances and the profile need a user, so a guest makes only the one request above.
            if (isUserRegistered) {
                executeSingle(applySchedulers(stockIndexRepository.getStockIndexAccountBalance(symbol)), GetIndexAccountBalanceObserver(this@StockIndexHomeViewModel))
                executeSingle(applySchedulers(walletRepository.getAccounts()), GetAccountBalanceObserver(this@StockIndexHomeViewModel))
                // The profile goes through GssKycUseCase rather than the index use case, with the
                // location and null as its Params.
                gssKycUseCase.execute(GetUserProfileObserver(this@StockIndexHomeViewModel), GssKycUseCase.Params(location, null))
            }
        }
    }

    /** The index's price history over the time frame; the answer goes to indexPriceLiveData with the time frame. */
    fun getIndexPriceHistory(symbol: String?, timeframe: String) {
        stockIndexUseCase.executeSingle(
            stockIndexUseCase.applySchedulers(stockIndexUseCase.stockIndexRepository.getStockIndexPriceHistory(symbol, timeframe)),
            GetIndexPriceHistoryObserver(this, timeframe)
        )
    }

    fun getGlobalStockOverviewQuestions(symbol: String) {
        // Loading is set before the request so that a result coming back at once is not
        // overwritten by the loading state.
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(questionsLiveData)
        stockIndexUseCase.executeSingle(
            stockIndexUseCase.applySchedulers(stockIndexUseCase.stockIndexRepository.getStockIndexOverviewQuestions(symbol)),
            GlobalStockOverviewQuestionsObserver(this)
        )
    }

    fun getGlobalStockInsights(symbol: String) {
        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(newsLiveData)
        stockIndexUseCase.executeSingle(
            stockIndexUseCase.applySchedulers(stockIndexUseCase.stockIndexRepository.getStockIndexInsights(symbol)),
            GlobalStockInsightsObserver(this)
        )
    }

    /**
     * Null items give an empty list. Each news item becomes one value whose click opens targetUrl
     * in a "WEBVIEW" action, so three items give three values in the same order.
     */
    fun convertToInvestNewsValue(items: List<StockNews>?): List<AssetNewsValue> =
        items.orEmpty().map {
            AssetNewsValue(it.image, ClickAction(target = it.targetUrl, type = "WEBVIEW"), it.title, it.description)
        }

    fun connectSocket() {
        // Opening the connection reports once through ConnectSocketObserver; live prices arrive
        // only through receiveSocketData.
        socketUseCase.executeSingle(socketUseCase.getSocketSingle(SocketConnection.CURRENT_PRICING), ConnectSocketObserver(this))
    }

    fun receiveSocketData(events: ArrayList<String>) {
        // Each call starts a new subscription for the given events, and messages flow into
        // socketDataLiveData until the stream ends or fails.
        socketUseCase.executeFlowable(socketUseCase.getSocketFlowable(events, SocketConnection.CURRENT_PRICING), ReceiveSocketDataSubscriber(this))
    }

    fun stopReceivingSocketData(events: ArrayList<String>) {
        // Sends the event list on the same CURRENT_PRICING connection that receiveSocketData
        // listens on.
        socketUseCase.sendSocketList(events, SocketConnection.CURRENT_PRICING)
    }

    suspend fun getWatchlistStatus(symbol: String?) {
        // A null symbol returns at once and leaves watchlistStatusState unchanged.
        if (symbol == null) return
        // collect suspends the caller until the flow completes, copying every emitted
        // NetworkUIState into the StateFlow in order.
        watchlistUseCase.getWatchlistDetail(symbol).collect {
            watchlistStatusState.value = it
        }
    }

    suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest) {
        // Like the other watchlist methods, this suspends until the flow completes, so it must run
        // in a coroutine the page owns.
        watchlistUseCase.addAssetToMultipleWatchlist(request).collect {
            addToMultipleWatchlistState.value = it
        }
    }

    suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest) {
        watchlistUseCase.addAssetToWatchlist(request).collect {
            addToWatchlistState.value = it
        }
    }

    suspend fun getWatchlistList(assetType: String?) {
        // A null asset type is passed straight to the use case without being checked here.
        watchlistUseCase.getCustomWatchlistList(assetType).collect {
            watchlistListState.value = it
        }
    }

    fun loadStockDetails(stockSymbol: String, isUserLoggedIn: Boolean) {
        // The user position needs a logged-in user; the profile, performance, key stats and
        // people-own sections below load for everyone.
        if (isUserLoggedIn) {
            com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(userPositionLiveData)
            stockIndexUseCase.executeSingle(
                stockIndexUseCase.applySchedulers(
                    stockIndexUseCase.stockIndexRepository.getStockIndexUserOverviewPosition(
                        stockSymbol
                    )
                ),
                GlobalStockUserOverviewPositionObserver(this)
            )
        }

        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(profileLiveData)
        stockIndexUseCase.executeSingle(
            stockIndexUseCase.applySchedulers(stockIndexUseCase.stockIndexRepository.getStockIndexProfile(stockSymbol)),
            GlobalStockProfileObserver(this)
        )

        com.pellator.Pluang.utils.CommonHelpers.setDomainLoading(performanceLiveData)
        stockIndexUseCase.executeSingle(
            stockIndexUseCase.applySchedulers(stockIndexUseCase.stockIndexRepository.getPerformanceData(stockSymbol)),
            GetPerformanceDataObserver(this)
        )

        // Key stats has no observer class of its own: attachToDisposableSingleObserver builds the
        // observer from the LiveData itself.
        keyStatsLiveData.value = UIState.Loading()
        stockIndexUseCase.executeSingle(
            stockIndexUseCase.applySchedulers(stockIndexUseCase.stockIndexRepository.getKeyStatsData(stockSymbol)),
            keyStatsLiveData.attachToDisposableSingleObserver()
        )

        // Loading is set directly with UIState.Loading here rather than through setDomainLoading,
        // but still before the request starts.
        overviewPeopleOwnLiveData.value = UIState.Loading()
        stockIndexUseCase.executeSingle(
            stockIndexUseCase.applySchedulers(
                stockIndexUseCase.stockIndexRepository.getStockIndexOverviewPeopleOwn(stockSymbol)
            ),
            GlobalStockOverviewPeopleOwnObserver(this)
        )
    }

}
