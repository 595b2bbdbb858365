/*
 * Holds the state of one crypto asset page. The caller sets assetId, assetSymbol and newsQuery,
 * then calls loadAssetData and getCryptoHomeData. Those calls start independent Rx Singles through
 * the use cases, and each result lands in its own LiveData, mostly wrapped as UIState Loading,
 * Success or an error state. Key stats, recommendations, news and time frames are requested only
 * while their LiveData does not already hold a Success, so repeated loads keep earlier results.
 * Live prices and the order book come over socket connections through SocketConnectObserver and
 * SocketDataSubscriber, while watchlist actions are suspend functions that copy a Flow into
 * MutableStateFlow fields.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoHome

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.rxjava2.flowable
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.utils.ErrorLogger
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.crypto.AssetAboutResponse
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetPerformanceResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.crypto.Crypto3pNewsResponse
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse
import com.pellator.domain.model.assets.crypto.CryptoNewsData
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse
import com.pellator.domain.model.assets.crypto.CryptoOrderBookData
import com.pellator.domain.model.assets.crypto.CryptoPositionResponse
import com.pellator.domain.model.assets.crypto.CryptoPriceHistoryResponse
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.technicalIndicators.TechnicalsRequest
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoCurrentPriceUseCase
import com.pellator.domain.usecases.assets.crypto.GetWeldaFenUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import com.pellator.domain.utils.DateHelper
import app.mapper.ViewUtils.postError
import io.reactivex.Flowable
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import app.crypto.overview.ViewUtils

/**
 * getCryptoHomeDataUseCase is public because PaginatedNewsSourceFactory reads it to build each
 * news source. getCryptoCurrentPriceUseCase is only a constructor parameter and is never stored.
 */
class CryptoHomeViewModel(
    val getCryptoHomeDataUseCase: GetCryptoHomeDataUseCase,
    private val getWeldaFenUseCase: GetWeldaFenUseCase,
    private val getWatchlistUseCase: GetWatchlistUseCase,
    private val socketUseCase: SocketUseCase,
    getCryptoCurrentPriceUseCase: GetCryptoCurrentPriceUseCase,
    private val technicalIndicatorsUseCase: TechnicalIndicatorsUseCase,
    private val getSignalsUseCase: GetSignalsUseCase
) : BaseViewModel<Any>() {

    /**
     * Filled only by fetchTechnicals: Loading first, then Success or the error state built by
     * postError.
     */
    val technicalsLiveData = MutableLiveData<UIState<TechnicalsResponse>>()
    /**
     * Read by loadAssetData at call time: true requests "PAST_YEAR" performance, false requests
     * "ALL_TIME", so set it before calling.
     */
    var usePastYearRange = true
    var retryCount = 0
    var selectedPosition = 0

    /**
     * Requests technical indicators for one asset and time frame, and reports progress and result
     * through technicalsLiveData.
     */
    fun fetchTechnicals(technicalsRequest: TechnicalsRequest) {
        technicalsLiveData.postValue(UIState.Loading())
        // assetId arrives as a string: "42" becomes 42, while null or a non-number such as "BTC"
        // becomes 0. A parse failure is also logged.
        val assetId = try {
            technicalsRequest.assetId?.toInt() ?: 0
        } catch (e: Exception) {
            ErrorLogger.getInstance().logException(e)
            0
        }
        // With id 0 the method returns after posting Loading, so this call leaves no later state
        // in technicalsLiveData.
        if (assetId == 0) return
        val assetCategory = technicalsRequest.assetCategory
        val assetSymbol = technicalsRequest.assetSymbol
        // timeFrame must be set: a null value throws here, before any request is started.
        val timeFrame = technicalsRequest.timeFrame!!

        technicalIndicatorsUseCase.execute(
            technicalIndicatorsUseCase.getTechnicalIndicators(assetCategory, assetId, assetSymbol, timeFrame),
            object : DisposableSingleObserver<TechnicalsResponse>() {
                override fun onError(e: Throwable) {
                    postError(e, technicalsLiveData)
                }

                override fun onSuccess(response: TechnicalsResponse) {
                    technicalsLiveData.postValue(UIState.Success(response))
                }
            })
    }

     /**
      * Inputs shared by the loaders. assetId and assetSymbol pick the coin for the requests, and
      * newsQuery is the search text for the news request in loadAssetData.
      */
     var assetSymbol: String? = null
     var assetId: String? = null
     var newsQuery: String? = null

    /** The coin's about tab: its description, snapshot, resources and community. */
    fun aboutData() {
        // Unlike most sections, a failure posts only the exception message to aboutErrorLiveData,
        // not a UIState. assetId is passed to the repository even when null.
        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(
                getCryptoHomeDataUseCase.cryptoRepository.getCryptoCoinInfo(assetId)
            ), object : DisposableSingleObserver<AssetAboutResponse>() {
                override fun onError(e: Throwable) {
                    aboutErrorLiveData.postValue(e.message)
                }

                override fun onSuccess(aboutResponse: AssetAboutResponse) {
                    aboutLiveData.postValue(aboutResponse)
                }
            })
    }

    /**
     * Starts up to ten independent requests for the current assetId, which finish in any order,
     * each feeding its own LiveData. includeMyAssetData adds position, recurring buy and pending
     * trades, and fetchTechnicals adds the five-minute technicals.
     */
    fun loadAssetData(includeMyAssetData: Boolean, fetchTechnicals: Boolean = true) {
        val timeRange = if (usePastYearRange) "PAST_YEAR" else "ALL_TIME"

        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(
                getCryptoHomeDataUseCase.cryptoRepository.getCryptoWalletAddresses(timeRange, assetId)
            ), object : DisposableSingleObserver<AssetPerformanceResponse>() {
                override fun onError(e: Throwable) {
                    // Performance failures post only the message string, so observers get no
                    // ErrorModel for this section.
                    performanceErrorLiveData.postValue(
                        e.message
                    )
                }

                override fun onSuccess(performanceResponse: AssetPerformanceResponse) {
                    performanceLiveData.postValue(performanceResponse)
                }
            })

        // Key stats are requested only when no Success is held: null, Loading or an error state
        // all trigger a request. The check compares exact classes, so only UIState.Success itself
        // counts as cached.
        val currentKeyMetrics = keyStatsLiveData.value
        if (currentKeyMetrics == null || currentKeyMetrics.javaClass != UIState.Success::class.java) {
            keyStatsLiveData.postValue(UIState.Loading())

            getCryptoHomeDataUseCase.execute(
                getCryptoHomeDataUseCase.buildSingle(
                    getCryptoHomeDataUseCase.cryptoRepository.getCryptoNetworkStatus(assetId)
                ), object : DisposableSingleObserver<List<AssetKeyStatsResponse>>() {
                    override fun onError(e: Throwable) {
                        postError(e, keyStatsLiveData)
                    }

                    override fun onSuccess(keyStatsResponses: List<AssetKeyStatsResponse>) {
                        keyStatsLiveData.postValue(UIState.Success(keyStatsResponses))
                    }
                }
            )
        }

        // Same cache rule as key stats, applied to recommendations: a held Success skips the
        // request entirely.
        val currentRecommendations = recommendationLiveData.value
        if (currentRecommendations == null || currentRecommendations.javaClass != UIState.Success::class.java) {
            recommendationLiveData.postValue(UIState.Loading())
            getCryptoHomeDataUseCase.execute(
                getCryptoHomeDataUseCase.buildSingle(
                    getCryptoHomeDataUseCase.cryptoRepository.getCryptoPriceDetails(assetId)
                ), object : DisposableSingleObserver<List<AssetRecommendationResponse>>() {
                    override fun onError(e: Throwable) {
                        postError(e, recommendationLiveData)
                    }

                    override fun onSuccess(keyStatsResponses: List<AssetRecommendationResponse>) {
                        recommendationLiveData.postValue(UIState.Success(keyStatsResponses))
                    }
                }
            )
        }

        // The about section has no cache check and is requested on every loadAssetData call.
        aboutData()

            // User-specific sections. When includeMyAssetData is false they are skipped, and their
            // LiveData keep whatever they held before.
            if (includeMyAssetData) {
                getCryptoHomeDataUseCase.execute(
                    getCryptoHomeDataUseCase.buildSingle(
                        getCryptoHomeDataUseCase.cryptoRepository.getCryptoAssetPosition(assetId)
                    ), object : DisposableSingleObserver<CryptoPositionResponse>() {
                        override fun onError(e: Throwable) {
                            // Position failures go to the shared errorLiveData with their own key
                            // instead of a UIState on assetPositionLiveData.
                            errorLiveData.postValue(
                                Pair(
                                    "cryptoAssetPositionError",
                                    ErrorHelper.fromThrowable(e)
                                )
                            )
                        }

                        override fun onSuccess(assetUserPosition: CryptoPositionResponse) {
                            assetPositionLiveData.postValue(assetUserPosition)
                        }
                    })
                // Loading is posted before the request, so the recurring-buy section shows
                // progress until Success or an error arrives.
                recurringBuyLiveData.postValue(UIState.Loading())
                getCryptoHomeDataUseCase.execute(getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getRecurringBuyData(assetId)),object :
                    DisposableSingleObserver<CryptoRecurringBuyResponse>() {
                    override fun onError(e: Throwable) {
                        postError(e, recurringBuyLiveData)
                    }

                    override fun onSuccess(response: CryptoRecurringBuyResponse) {
                        recurringBuyLiveData.postValue(UIState.Success(response))
                    }

                })

                // Fetch pending transactions for the asset
                val tradeStatus = listOf("PENDING")
                // Only PENDING trades of type BUY or SELL are asked for.
                val defaultTransactionType = ArrayList<String>()
                defaultTransactionType.add("BUY")
                defaultTransactionType.add("SELL")

                // The date window starts 2000 days back and ends tomorrow, so trades dated today
                // fall inside it.
                val defaultStartDate =
                    DateHelper.getDateDaysAgo(2000)
                val defaultEndDate = DateHelper.getTomorrowDate()
                pendingTransactionsLiveData.postValue(UIState.Loading())
                getWeldaFenUseCase.execute(
                    getWeldaFenUseCase.getTransactionHistory(
                        assetId,
                        0,
                        3,
                        defaultStartDate,
                        defaultEndDate,
                        tradeStatus,
                        defaultTransactionType
                    ),
                    object : DisposableSingleObserver<TransactionsResponseData>() {
                        override fun onError(e: Throwable) {
                            postError(e, pendingTransactionsLiveData)
                        }

                        override fun onSuccess(transactionsResponseData: TransactionsResponseData) {
                            pendingTransactionsLiveData.postValue(UIState.Success(transactionsResponseData))
                        }
                    })
            }

        // News follows the same Success cache rule. Once news is held, a changed newsQuery has no
        // effect until the LiveData holds a non-Success state again.
        val currentCrypto3pNews = crypto3pNewsLiveData.value
        if (currentCrypto3pNews == null || currentCrypto3pNews.javaClass != UIState.Success::class.java) {
            val searchQuery = newsQuery
            crypto3pNewsLiveData.postValue(UIState.Loading())
            getCryptoHomeDataUseCase.execute(
                getCryptoHomeDataUseCase.buildSingle(
                    getCryptoHomeDataUseCase.cryptoRepository.getCrypto3pNews(
                         searchQuery,0, 3)
                ),
                object : DisposableSingleObserver<Crypto3pNewsResponse>() {

                    override fun onError(e: Throwable) {
                        postError(e, crypto3pNewsLiveData)
                    }

                    override fun onSuccess(cryptoNewsResponse: Crypto3pNewsResponse) {
                        crypto3pNewsLiveData.postValue(UIState.Success(cryptoNewsResponse))
                    }

                }
            )
        }

        // The time-frame request takes no asset argument, so a Success from one asset is reused
        // for any later load in this ViewModel.
        val currentTimeFrames = timeFramesLiveData.value
        if (currentTimeFrames == null || currentTimeFrames.javaClass != UIState.Success::class.java) {
            timeFramesLiveData.postValue(UIState.Loading())
            val timeFramesUseCase =
                technicalIndicatorsUseCase.buildSingle(technicalIndicatorsUseCase.appRepository.getTechnicalIndicatorsTimeFrames())
            technicalIndicatorsUseCase.execute(
                timeFramesUseCase,
                object : DisposableSingleObserver<TimeFrames>() {
                    override fun onError(e: Throwable) {
                        postError(e, timeFramesLiveData)
                    }

                    override fun onSuccess(response: TimeFrames) {
                        timeFramesLiveData.postValue(UIState.Success(response))
                    }
                })
        }

        // Technicals use category "cryptocurrency" and the "FIVE_MINUTES" frame. fetchTechnicals
        // still returns early unless assetId parses to a nonzero number.
        if (fetchTechnicals) fetchTechnicals(
            TechnicalsRequest(
                "cryptocurrency",
                assetSymbol = assetSymbol,
                assetId = assetId,
                timeFrame = "FIVE_MINUTES"
            )
        )
    }


    /**
     * signalsValidateLiveData is written by SignalsStatusObserver, signalsStatusLiveData by
     * updateSignalsStatus, and orderBookLiveData by getAssetOrderBook through OrderBookObserver.
     */
    val signalsValidateLiveData = MutableLiveData<UIState<SignalValidateResponse>>()
    val signalsStatusLiveData = MutableLiveData<UIState<SignalValidateResponse>>()
    val orderBookLiveData = MutableLiveData<UIState<CryptoOrderBookData>>()

    val technicalSignalsLiveData = MutableLiveData<UIState<TechnicalSignalsSearchResponse>>()

    /**
     * Searches technical signals with category "cryptocurrency". It uses the assetId argument, not
     * the assetId field, so callers may query another asset.
     */
    fun getTechnicalsSignals(assetId: String?) {
        technicalSignalsLiveData.postValue(UIState.Loading())
        val savedTechnicalSignalsUseCase =
            getSignalsUseCase.buildSingle(getSignalsUseCase.signalsRepository.getTechnicalSignalsSearch("cryptocurrency", assetId))
        getSignalsUseCase.execute(
            savedTechnicalSignalsUseCase,
            object : DisposableSingleObserver<TechnicalSignalsSearchResponse>() {

                override fun onError(e: Throwable) {
                    postError(e, technicalSignalsLiveData)
                }

                override fun onSuccess(technicalSignalsSearchResponse: TechnicalSignalsSearchResponse) {
                    technicalSignalsLiveData.postValue(UIState.Success(technicalSignalsSearchResponse))
                }
            })
    }

    val validateTechnicalsLiveData = MutableLiveData<UIState<SignalValidateResponse>>()

    /**
     * Posts Loading, then Success or an error state, to validateTechnicalsLiveData. Each call
     * starts a new request, so two quick calls can finish in either order and the last to finish
     * wins.
     */
    fun validateTechnicalsPlaceOrder(requestData: TechnicalSignalsValidateRequest) {
        validateTechnicalsLiveData.postValue(UIState.Loading())
        val validateTechnicalsUseCase =
            getSignalsUseCase.buildSingle(getSignalsUseCase.signalsRepository.validateTechnicalsPlaceOrder(requestData))
        getSignalsUseCase.execute(
            validateTechnicalsUseCase,
            object : DisposableSingleObserver<SignalValidateResponse>() {

                override fun onError(e: Throwable) {
                    postError(e, validateTechnicalsLiveData)
                }

                override fun onSuccess(signalValidateResponse: SignalValidateResponse) {
                    validateTechnicalsLiveData.postValue(UIState.Success(signalValidateResponse))
                }
            })
    }

    // Network states in Stateflow

    var addToWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse>> = ViewUtils.createUninitialisedState()
        /**
         * The setter is private: outside code can read and collect the flow, but only this
         * ViewModel replaces it.
         */
        private set

    /**
     * Adds the asset to a watchlist and stores the state in [addToWatchlistState].
     */
    suspend fun addAssetToWatchlist(watchlistRequestData: WatchlistAddRemoveRequest) {
        // Runs on Dispatchers.IO and suspends until the use case's flow completes, copying every
        // emitted state into addToWatchlistState. Setting MutableStateFlow.value from this thread
        // is allowed, and collectors see the newest value.
        withContext(Dispatchers.IO) {
            getWatchlistUseCase.addAssetToWatchlist(watchlistRequestData).collectLatest { state ->
                addToWatchlistState.value = state
            }
        }
    }

    var isLoaded = false

    var addToMultipleWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse>> = ViewUtils.createUninitialisedState()
        private set
    /**
     * Adds the asset to several watchlists and stores the state in [addToMultipleWatchlistState].
     */
    suspend fun addAssetToMultipleWatchlist(watchlistRequestData: WatchlistMultipleAddRequest) {
        // Same pattern as addAssetToWatchlist: suspends on Dispatchers.IO until the flow ends,
        // mirroring each state into addToMultipleWatchlistState.
        withContext(Dispatchers.IO) {
            getWatchlistUseCase.addAssetToMultipleWatchlist(watchlistRequestData).collectLatest { state ->
                addToMultipleWatchlistState.value = state
            }
        }
    }


    /**
     * Unlike the other state fields, this one has a public setter, so outside code can replace the
     * whole flow object.
     */
    var watchlistListState: MutableStateFlow<NetworkUIState<CustomWatchlistAll>> = ViewUtils.createUninitialisedState()

    var assetName: String? = null

    /**
     * Get the watchlist Info and stored in [watchlistListState]
     */
    suspend fun getWatchlistList(assetSymbol: String?) {
        // Collects on Dispatchers.IO and suspends until the use case's flow completes, with every
        // state copied into watchlistListState.
        withContext(Dispatchers.IO) {
            getWatchlistUseCase.getCustomWatchlistList(assetSymbol).collectLatest { state ->
                watchlistListState.value = state
            }
        }
    }


    var watchlistStatusState: MutableStateFlow<NetworkUIState<WatchlistFavoriteResponse>> = ViewUtils.createUninitialisedState()
        private set

    /**
     * Returns at once for a null symbol, leaving watchlistStatusState unchanged. Unlike the other
     * watchlist calls it does not switch to Dispatchers.IO, so it collects on the caller's
     * context.
     */
    suspend fun getWatchlistStatus(assetSymbol: String?) {
        if (assetSymbol == null) return
        getWatchlistUseCase.getWatchlistDetail(assetSymbol).collectLatest { state ->
            watchlistStatusState.value = state
        }
    }

    /**
     * Most of these are written by the observer classes in this package, which take this ViewModel
     * and post into the matching field.
     */
    val aboutLiveData = MutableLiveData<AssetAboutResponse?>()
    val socketDataLiveData = MutableLiveData<SocketDataResponse>()
    val socketResponseLiveData = MutableLiveData<SocketResponse>()
    val orderBookSocketLiveData = MutableLiveData<SocketResponse>()
    val crypto3pNewsLiveData = MutableLiveData<UIState<Crypto3pNewsResponse>>()
    val keyStatsLiveData = MutableLiveData<UIState<List<AssetKeyStatsResponse>>>()
    val recommendationLiveData = MutableLiveData<UIState<List<AssetRecommendationResponse>>>()
    val announcementLiveData = MutableLiveData<CryptoFullScreenAnnouncementResponse>()
    val performanceLiveData = MutableLiveData<AssetPerformanceResponse?>()
    val performanceErrorLiveData = MutableLiveData<String?>()
    val aboutErrorLiveData = MutableLiveData<String?>()
    /**
     * The first value of the pair is the time frame passed to getPriceHistory, so each history
     * arrives labeled with the frame it was requested for.
     */
    val priceHistoryLiveData = MutableLiveData<Pair<String, CryptoPriceHistoryResponse>>()
    val accountBalanceLiveData = MutableLiveData<CryptoAccountBalanceResponse?>()
    val userProfileLiveData = MutableLiveData<User?>()
    val constDataLiveData = MutableLiveData<AssetHomeConstData?>()
    val assetPositionLiveData = MutableLiveData<CryptoPositionResponse?>()
    /**
     * Nullable UIState: null means pending trades were never requested, for example when
     * includeMyAssetData was false.
     */
    val pendingTransactionsLiveData = MutableLiveData<UIState<TransactionsResponseData>?>()
    /**
     * Shared failure channel for requests without a UIState. The first value is a key such as
     * "cryptoAssetPositionError" naming the request, and the second is the ErrorModel.
     */
    val errorLiveData = MutableLiveData<Pair<String?, ErrorModel?>?>()
    val socketErrorLiveData = MutableLiveData<Throwable?>()
    val recurringBuyLiveData = MutableLiveData<UIState<CryptoRecurringBuyResponse>>()
    val timeFramesLiveData = MutableLiveData<UIState<TimeFrames>>()

    /**
     * Posts Loading, then the update result or an error state, to signalsStatusLiveData.
     */
    fun updateSignalsStatus(signalsStatusRequest: SignalsStatusRequest) {
        signalsStatusLiveData.postValue(UIState.Loading())
        val updateSignalsStatusUseCase =
            getSignalsUseCase.buildSingle(getSignalsUseCase.signalsRepository.updateSignalsStatus(signalsStatusRequest))
        getSignalsUseCase.execute(
            updateSignalsStatusUseCase,
            object : DisposableSingleObserver<SignalValidateResponse>() {

                override fun onError(e: Throwable) {
                    postError(e, signalsStatusLiveData)
                }

                override fun onSuccess(signalValidateResponse: SignalValidateResponse) {
                    signalsStatusLiveData.postValue(UIState.Success(signalValidateResponse))
                }
            })
    }

    /**
     * Does nothing for a null symbol. Otherwise it hands the CURRENT_PRICING connect request and
     * the subscription for this one symbol to socketUseCase in sequence. Nothing here chains the
     * subscription on the connect result, so the two arrive independently in
     * socketResponseLiveData and socketDataLiveData.
     */
    fun updateAssetPrice(symbol: String?) {
        if (symbol == null) return
        socketUseCase.execute(
            socketUseCase.getSocketSingle(SocketConnection.CURRENT_PRICING),
            SocketConnectObserver(
                SocketConnection.CURRENT_PRICING,
                this
            )
        )
        socketUseCase.executeFlowable(
            socketUseCase.getSocketFlowable(arrayListOf(symbol), SocketConnection.CURRENT_PRICING),
            SocketDataSubscriber(this)
        )
    }

    /**
     * Does nothing for a null symbol. Otherwise it posts Loading, opens the ORDER_BOOK_PRICING
     * socket, whose result goes to orderBookSocketLiveData, and fetches a snapshot that
     * OrderBookObserver turns into Success or an error on orderBookLiveData.
     */
    fun getAssetOrderBook(symbol: String?) {
        if (symbol == null) return
        orderBookLiveData.postValue(UIState.Loading())
        socketUseCase.execute(
            socketUseCase.getSocketSingle(SocketConnection.ORDER_BOOK_PRICING),
            SocketConnectObserver(
                SocketConnection.ORDER_BOOK_PRICING,
                this
            )
        )

        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getCryptoOrderBook(
                symbol, null
            )), OrderBookObserver(this)
        )

    }

    /** Precision of the coin's amounts, from its description (the page sets it). */
    var lastRequestId = 0
    /** Whether the page shows pro mode (order book and technical tabs). */
    var hasTechnicalSignals = false

    /**
     * The page's own data: the coin's description, its price history over [timeFrame], the user
     * (with the KYC page flag) and the coin's account balance.
     */
    fun getCryptoHomeData(symbol: String?, timeFrame: String) {
        // Each of the four requests has its own observer class, and each reports failure to
        // errorLiveData under its own key. The requests do not wait on one another.
        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getCryptoNetworkFees(symbol)),
            ConstDataObserver(this)
        )
        getPriceHistory(symbol, timeFrame)
        getCryptoHomeDataUseCase.execute(getCryptoHomeDataUseCase.buildHomeData(), UserProfileObserver(this))
        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getCryptoAccountBalance(symbol)),
            AccountBalanceObserver(this)
        )
    }

    /**
     * Can be called alone when the user switches frames. Because the frame travels with the
     * result, a late response for an earlier frame still carries that earlier frame.
     */
    fun getPriceHistory(symbol: String?, timeFrame: String) {
        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getCryptoPriceHistory(symbol, timeFrame)),
            PriceHistoryObserver(this, timeFrame)
        )
    }

    /** The coin's full-page announcement (its safety label). */
    fun getAnnouncement(symbol: String?) {
        // A failure goes to errorLiveData under the key "cryptoAdpStateAnnouncemetError", spelled
        // exactly as in AnnouncementObserver.
        getCryptoHomeDataUseCase.execute(
            getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getAdpStateAnnouncement(symbol)),
            AnnouncementObserver(this)
        )
    }

    /** Connects one of the live feeds; the result comes to socketResponseLiveData or orderBookSocketLiveData. */
    fun connectSocket(socketConnection: SocketConnection) {
        // A failed connect is set on socketErrorLiveData. Both outcomes use setValue, so the
        // result must be delivered on the main thread.
        socketUseCase.execute(socketUseCase.getSocketSingle(socketConnection), SocketConnectObserver(socketConnection, this))
    }

    /** Subscribes the channels on a connected feed; their messages come to socketDataLiveData. */
    fun receiveSocketData(channels: ArrayList<String>, socketConnection: SocketConnection) {
        // Each call creates a new SocketDataSubscriber, and all of them post into the same
        // socketDataLiveData. Messages from several channel sets therefore interleave in that one
        // field.
        socketUseCase.executeFlowable(socketUseCase.getSocketFlowable(channels, socketConnection), SocketDataSubscriber(this))
    }

    /** A coin's news, page by page, for the news screen. */
    fun getPaginatedNews(symbol: String): Flowable<PagingData<CryptoNewsData>> =
        Pager<Int, CryptoNewsData>(PagingConfig(10), pagingSourceFactory = PaginatedNewsSourceFactory(this, symbol)).flowable
}
