/*
 * Backs the global-stock page. Most fetch methods follow one pattern: they mark a LiveData as
 * loading with CommonHelpers.setDomainLoading, run a repository Single through a use case, and
 * write Success, or hand the failure to setError, into that same LiveData. loadStockData fans out
 * the overview's requests in one call, and the other fetches run on demand as tabs or timeframes
 * change. The valueOf projections turn the UIState LiveData into plain values for the overview
 * tab. The plain var flags hold collapsed and loaded state so it outlasts the tab views, and
 * StateFlows carry the watchlist, shimmer and margin-call state.
 */
package com.pellator.Pluang.ui.assets.stock.globalStock.globalStockHome

import app.crypto.overview.ViewUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.transactionHistory.assetTransactionHistory.adapter.TransactionHistoryModel
import com.pellator.domain.base.uiStates.ShimmerState
import com.pellator.domain.base.SocketConnection
import com.pellator.domain.usecases.user.GssKycUseCase.Params
import com.pellator.Pluang.utils.attachToDisposableSingleObserver
import com.pellator.data.network.apiInterfaces.GlobalStockApiInterface
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.base.uiStates.UIState.Success
import com.pellator.domain.model.BooleanDataResponse
import com.pellator.domain.model.assets.crypto.AssetKeyStatsResponse
import com.pellator.domain.model.assets.crypto.AssetRecommendationResponse
import com.pellator.domain.model.assets.stock.GlobalStockDescriptionResponse
import com.pellator.domain.model.assets.stock.ObnoDexResponse
import com.pellator.domain.model.assets.stock.OverviewEarnings
import com.pellator.domain.model.assets.stock.QuestionsResponse
import com.pellator.domain.model.assets.stock.StockNews
import com.pellator.domain.model.assets.AssetNewsValue
import com.pellator.domain.model.synoRio.ClickAction
import com.pellator.domain.model.assets.stock.StockNewsResponse
import com.pellator.domain.model.assets.stock.StockProfileResponse
import com.pellator.domain.model.assets.stock.globalStock.AnalystCoverageResponse
import com.pellator.domain.model.assets.stock.globalStock.DemoGlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockAssetPerformance
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionNeededActionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCorporateActionResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockFinancialsChartResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPositionWrapper
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockPriceHistoryResponse
import com.pellator.domain.model.assets.stock.globalStock.GlobalStocksPositionResponse
import com.pellator.domain.model.assets.stock.globalStock.LeverageOnboardingPages
import com.pellator.domain.model.assets.stock.globalStock.PalnKycRequest
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.technicalIndicators.TechnicalsRequest
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.assets.stock.globalStock.GetGlobalStockHomeDataUseCase
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase
import com.pellator.domain.usecases.user.GssKycUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import com.pellator.domain.utils.GssStockType
import app.mapper.ViewUtils.postError
import app.mapper.ViewUtils.setError
import io.reactivex.observers.DisposableSingleObserver
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * globalStockHomeDataUseCase is the only nullable dependency, and every call through it uses ?. so
 * that a null use case skips the request without an error. Any LiveData already passed to
 * CommonHelpers.setDomainLoading then keeps whatever state that call gave it. Signals, technicals,
 * socket, KYC, profile and watchlist requests go through their own non-null use cases and always
 * run.
 */
class GlobalStockHomeViewModel(val globalStockHomeDataUseCase: GetGlobalStockHomeDataUseCase?, private val globalStockApiInterface: GlobalStockApiInterface, private val socketUseCase: SocketUseCase, private val gssKycUseCase: GssKycUseCase, private val technicalIndicatorsUseCase: TechnicalIndicatorsUseCase, val signalsUseCase: GetSignalsUseCase, private val userProfileUseCase: UserProfileUseCase, val watchlistUseCase: GetWatchlistUseCase) : BaseViewModel<Any>() {

    /**
     * Also run by loadStockData on every stock load. The response is written whole as Success into
     * analystCoverage, and failures go through setError into the same LiveData, so one observer
     * sees the loading, result and error states.
     */
    fun fetchAnalystCoverage(stockId: Int) {
        CommonHelpers.setDomainLoading(analystCoverage)

        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getAnalystCoverage(stockId))
                , object : DisposableSingleObserver<AnalystCoverageResponse>() {
                    override fun onSuccess(data: AnalystCoverageResponse) {
                        analystCoverage.value = Success(data)
                    }

                    override fun onError(e: Throwable) {
                        setError(e, analystCoverage)
                    }
                })
        }
    }

    /** The Analysis tab's key ratios (obnoDex) of a stock. */
    fun getGlobalStocksObnoDex(stockId: Int) {
        // The observer class gets this view model rather than the LiveData, as do the other named
        // observer classes used here.
        CommonHelpers.setDomainLoading(obnoDex)
        globalStockHomeDataUseCase?.apply {
            executeSingle(buildSingle(globalStockRepository.getGlobalStockObnoDex(stockId)), GlobalStocksObnoDexObserver(this@GlobalStockHomeViewModel))
        }
    }

    /** The Analysis tab's earnings: each quarter's expected and actual earnings per share. */
    fun getGlobalStockEarningsGraphData(stockId: Int) {
        CommonHelpers.setDomainLoading(overviewEarnings)
        globalStockHomeDataUseCase?.apply {
            executeSingle(buildSingle(globalStockRepository.getGlobalStockEarnings(stockId)), EarningsGraphDataObserver(this@GlobalStockHomeViewModel))
        }
    }

    /**
     * An analyst signal's order from the Analysis tab: the signal is validated with the stock's
     * description and order types; the result is tagged with its market order type.
     */
    fun getAnalystValidateTypePlaceOrder(signalsAssetItem: SignalsAssetItem, globalStockId: Int) {
        // The stock id is widened to Long for validateAndFetchPlaceOrder, and the repository's
        // validation Single for the signal is passed in with it. placeOrderResult pairs the
        // combined response with a String tag, as the KDoc above describes.
        CommonHelpers.setDomainLoading(placeOrderResult)
        signalsUseCase.executeSingle(
            signalsUseCase.validateAndFetchPlaceOrder(globalStockId.toLong(), signalsUseCase.signalsRepository.validatePlaceOrder(signalsAssetItem)),
            AnalystValidateTypePlaceOrderObserver(this)
        )
    }

    /**
     * Each request writes its own LiveData, so they can complete in any order and one failure does
     * not stop the others. When getUserAndSignalsStatus is false, userProfile and signalsStatus
     * keep their previous states, which is what refreshStockData relies on.
     */
    fun loadStockData(stockId: Int, getUserAndSignalsStatus: Boolean) {

        if (getUserAndSignalsStatus) {
            // The stock id is given to UserObserver as well, so the observer has it when the
            // profile arrives.
            CommonHelpers.setDomainLoading(userProfile)
            userProfileUseCase.executeSingle(
                userProfileUseCase.fetchUserProfile(false), UserObserver(this, stockId)
            )
            CommonHelpers.setDomainLoading(signalsStatus)
            // Signals status is asked for under the product key "globalStock" with the stock's
            // numeric id, and it is answered with a SignalValidateResponse.
            signalsUseCase.executeSingle(
                signalsUseCase.buildSingle(
                    signalsUseCase.signalsRepository.getSignalsStatus(
                        product = "globalStock",
                        productId = stockId
                    )
                ), SignalsStatusObserver(this)
            )

        }
        // The news repository takes the id as a String, while the other calls here take the Int.
        val param = stockId.toString()

        CommonHelpers.setDomainLoading(overviewNews)
        globalStockHomeDataUseCase?.apply {
            // Only the first three items are requested (offset 0, limit 3). Paged news from
            // getGlobalStockNews goes into the separate news LiveData, so paging never overwrites
            // overviewNews.
            executeSingle(
                buildSingle(globalStockRepository.getGlobalStockNews(param, 0, 3))
                , GlobalStockOverviewNewsObserver(this@GlobalStockHomeViewModel)

            )
        }

        CommonHelpers.setDomainLoading(overviewPeopleOwn)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(
                    globalStockRepository.getGlobalStockOverviewPeopleOwn(
                        stockId
                    )
                )
                , GlobalStockOverviewPeopleOwnObserver(this@GlobalStockHomeViewModel)
            )
        }


        // Performance always starts at "ONE_YEAR" here. That timeframe travels in the Success
        // pair, so a later call with another timeframe can be told apart from this one.
        getStockProfile(stockId)
        getPerformanceData(stockId, "ONE_YEAR")

        // Once isKeyStatsLoaded is true, the request is skipped and keyStats keeps its last state.
        // This class only reads the flag and never sets it. The result is wired straight into
        // keyStats through attachToDisposableSingleObserver instead of a hand-written observer.
        if (!isKeyStatsLoaded) {
            CommonHelpers.setDomainLoading(keyStats)
            globalStockHomeDataUseCase?.apply {
                executeSingle(
                    buildSingle(globalStockRepository.getKeyStatsData(stockId))
                    , keyStats.attachToDisposableSingleObserver()
                )
            }
        }

        CommonHelpers.setDomainLoading(technicals)

        // The timeframe list is fetched independently of the technicals request below, which asks
        // for "FIVE_MINUTES" directly rather than waiting for this list.
        technicalIndicatorsUseCase.executeSingle(
            technicalIndicatorsUseCase.buildSingle(technicalIndicatorsUseCase.appRepository.getTechnicalIndicatorsTimeFrames())
            , TechnicalIndicatorsTimeFrameObserver(this)
        )

        fetchAnalystCoverage(stockId)

        // The category is "GLOBAL_STOCK" lower-cased with the device's default locale. assetSymbol
        // stays null, and getTechnicals passes it on unchanged.
        getTechnicals(
            TechnicalsRequest(
                assetCategory = "GLOBAL_STOCK".lowercase(Locale.getDefault()),
                assetId = stockId.toString(),
                assetSymbol = null,
                timeFrame = "FIVE_MINUTES"
            )

        )
    }

    /**
     * The demo counterpart of getPriceHistory, writing to demoPriceHistory. The timeframe is
     * paired with the data, so if a request for A is followed by one for B, each Success still
     * says which timeframe it holds, whichever arrives last.
     */
    fun getDemoPriceHistory(stockId: Int, timeframe: String) {
        CommonHelpers.setDomainLoading(demoPriceHistory)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(
                    globalStockRepository.getDemoGlobalStockPriceHistory(
                        stockId,
                        timeframe
                    )
                )
                , object :
                    DisposableSingleObserver<DemoGlobalStockPriceHistoryResponse>() {
                    override fun onSuccess(data: DemoGlobalStockPriceHistoryResponse) {
                        demoPriceHistory.value = UIState.Success(Pair(timeframe, data))
                    }

                    override fun onError(e: Throwable) {
                        setError(e, demoPriceHistory)
                    }

                }
            )
        }
    }

    /**
     * The LiveData below wrap results in UIState, so one value carries the loading, success or
     * failure that the fetch methods write.
     */
    val userProfile: MutableLiveData<UIState<User>> = MutableLiveData()
    val corporateActionNeededAction: MutableLiveData<UIState<GlobalStockCorporateActionNeededActionResponse>> = MutableLiveData()
    val booleanData: MutableLiveData<UIState<BooleanDataResponse>> = MutableLiveData()
    val leverageOnboardingPages: MutableLiveData<UIState<LeverageOnboardingPages>> = MutableLiveData()
    /**
     * getAnalystValidateTypePlaceOrder marks this as loading. The pair's String is the type tag
     * that the KDoc there describes.
     */
    val placeOrderResult: MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String>>> = MutableLiveData()
    /**
     * getGlobalStockOpenTransaction sets this to Loading directly. pendingOrdersState exposes only
     * the list half of the pair.
     */
    val openTransactions: MutableLiveData<UIState<Pair<Long, List<TransactionHistoryModel>>>> = MutableLiveData()
    /**
     * A shared error channel. getCombineSignalPlaceOrder writes its failures here as raw
     * Throwables, not UIState, and errorState exposes it read-only.
     */
    val errors: MutableLiveData<Throwable> = MutableLiveData()
    val socketData: MutableLiveData<SocketDataResponse> = MutableLiveData()
    val socketResponse: MutableLiveData<SocketResponse> = MutableLiveData()
    val obnoDex: MutableLiveData<UIState<ObnoDexResponse>> = MutableLiveData()
    val incomeStatementChart: MutableLiveData<UIState<GlobalStockFinancialsChartResponse>> = MutableLiveData()
    val balanceSheetChart: MutableLiveData<UIState<GlobalStockFinancialsChartResponse>> = MutableLiveData()
    val cashFlowChart: MutableLiveData<UIState<GlobalStockFinancialsChartResponse>> = MutableLiveData()
    val pairLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    var selectedStockKey: String? = null
    val technicals = MutableLiveData<UIState<TechnicalsResponse>>()
    val timeFrames = MutableLiveData<UIState<TimeFrames>>()

    val technicalSignalsSearch = MutableLiveData<UIState<TechnicalSignalsSearchResponse>>()

    /**
     * signalsStatus is filled as part of loadStockData, while signalsStatusUpdate takes the answer
     * to updateSignalsStatus. Keeping them apart means an update's result never overwrites the
     * initial status.
     */
    val signalsStatus = MutableLiveData<UIState<SignalValidateResponse>>()
    val signalsStatusUpdate = MutableLiveData<UIState<SignalValidateResponse>>()
    val analystCoverage = MutableLiveData<UIState<AnalystCoverageResponse>>()

    /**
     * Each watchlist request state starts from ViewUtils.createUninitialisedState(). These flows
     * are public, so the watchlist job and collector classes, which receive this view model, can
     * reach them.
     */
    val addToWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse>> = ViewUtils.createUninitialisedState()
    val addToMultipleWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse>> = ViewUtils.createUninitialisedState()
    val customWatchlistState: MutableStateFlow<NetworkUIState<CustomWatchlistAll>> = ViewUtils.createUninitialisedState()
    val favoriteWatchlistState: MutableStateFlow<NetworkUIState<WatchlistFavoriteResponse>> = ViewUtils.createUninitialisedState()

    var isUserLoaded: Boolean = false
    /**
     * Read-only access to the constructor's private API interface.
     */
    val globalStockApiAlt: GlobalStockApiInterface
        get() = globalStockApiInterface
    var isFirstLaunch = true

    var assetTag = ""
    var isStockLoaded = true
    var isSignalsEnabled = true
    var isFirstLoad = true
    var lastStockType: String = ""

    /**
     * Set true on each emission in getWatchlistStatus and never set back to false in this class.
     */
    var isWatchlistLoaded: Boolean = false
    var isCurrentPriceLoaded: Boolean = false
    var isOpenTransactionsLoaded: Boolean = false
    var isUserPositionLoaded: Boolean = false
    val placeOrderResultAlt = MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String>>>()


    var lastPriceTime: Long = 0
    var lastPollTime: Long = 0

    var isMarketOpen = false

    /**
     * Of the isXLoaded flags in this class, only isKeyStatsLoaded is read (by loadStockData) and
     * only isWatchlistLoaded is written (by getWatchlistStatus). Note that isStockLoaded is the
     * only one that starts true.
     */
    var isKeyStatsLoaded = false
    var isEarningsLoaded = false
    var isSignalsLoaded = false
    var isTechnicalsLoaded = false
    var isQuestionsLoaded = false
    var isNewsLoaded = false
    var isPriceLoaded = false
    var isChartLoaded = false
    var isSocketConnected = false
    var isCashFlowLoaded = false
    var isIncomeLoaded = false
    var isBalanceLoaded = false
    var isPerformanceLoaded = false
    var isDescriptionLoaded = false
    var isCoverageLoaded = false

    /** The About tab's sections, collapsed or not; kept here so that they outlast the tab's view. */
    var isAboutCollapsed = false
    var isResourcesCollapsed = false
    var isQuestionsCollapsed = false
    var isAllCollapsed = false

    /**
     * overviewNews holds the overview's first three items and news holds the pages from
     * getGlobalStockNews. stockInsights shares their response type.
     */
    val overviewNews = MutableLiveData<UIState<StockNewsResponse>>()
    val news = MutableLiveData<UIState<StockNewsResponse>>()
    val stockInsights = MutableLiveData<UIState<StockNewsResponse>>()
    val stockProfile = MutableLiveData<UIState<StockProfileResponse>>()
    val stockDescription = MutableLiveData<UIState<GlobalStockDescriptionResponse>>()
    /**
     * recommendationState exposes this list unchanged on each Success.
     */
    val overviewPeopleOwn = MutableLiveData<UIState<List<AssetRecommendationResponse>>>()
    val stockPosition = MutableLiveData<UIState<GlobalStockPositionWrapper>>()


    /**
     * The data comes first and the timeframe second, and performanceState drops the timeframe.
     */
    val performance = MutableLiveData<UIState<Pair<GlobalStockAssetPerformance, String>>>()
    val keyStats = MutableLiveData<UIState<List<AssetKeyStatsResponse>>>()
    val corporateActions =
        MutableLiveData<UIState<GlobalStockCorporateActionResponse>>()
    val overviewEarnings = MutableLiveData<UIState<OverviewEarnings>>()
    val questions = MutableLiveData<UIState<QuestionsResponse>>()
    val currentPrice =
        MutableLiveData<UIState<GlobalStockCurrentPriceResponse>>()
    /**
     * priceHistory and demoPriceHistory both put the timeframe first, the reverse of performance's
     * pair order.
     */
    val priceHistory =
        MutableLiveData<UIState<Pair<String, GlobalStockPriceHistoryResponse>>>()

    val demoPriceHistory =
        MutableLiveData<UIState<Pair<String, DemoGlobalStockPriceHistoryResponse>>>()
    /**
     * Only getUserData marks this as loading. updatePalnKycStatus uses the same observer class but
     * sets no loading state first.
     */
    val gssUser = MutableLiveData<UIState<GssUser>>()

    /**
     * The three financial charts share one use-case call and differ only in the statement key
     * ("balanceSheet", "cashFlowStatement" or "incomeStatement"), the LiveData marked as loading
     * and the observer class. startData and endData may be null and are passed through unchanged.
     */
    fun getGlobalStockBalanceSheetChart(
        stockId: Int,
        timePeriod: String,
        startData: String?,
        endData: String?
    ) {

        CommonHelpers.setDomainLoading(balanceSheetChart)
        // getGlobalStockIncomeStatement is passed straight to executeSingle without buildSingle,
        // unlike the repository calls elsewhere.
        globalStockHomeDataUseCase?.executeSingle(
            globalStockHomeDataUseCase.getGlobalStockIncomeStatement(
                "balanceSheet",
                stockId,
                timePeriod,
                startData,
                endData
            ), BalanceSheetChartObserver(this)
        )
    }

    /**
     * Success updates marginCallState as well as stockDescription. shimmerState, derived from
     * stockDescription, switches to HIDE as soon as this request leaves Loading, whether it
     * succeeds or fails.
     */
    fun getStockDescription(stockId: Int) {

        CommonHelpers.setDomainLoading(stockDescription)

        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getGlobalStockDescription(stockId)),
                object : DisposableSingleObserver<GlobalStockDescriptionResponse>() {
                    override fun onSuccess(data: GlobalStockDescriptionResponse) {
                        data.enableBuy
                        // The == true test maps both a missing cfdLeverage and a null isMarginCall
                        // to false, so stocks without leverage data clear the margin-call state.
                        // It is updated before stockDescription.
                        marginCallState.value = data.cfdLeverage?.isMarginCall == true
                        stockDescription.value = Success(data)

                    }

                    override fun onError(e: Throwable) {
                        setError(e, stockDescription)
                    }

                })
        }
    }

    /** The stock's frequently asked questions, for the About tab. */
    fun getGlobalStockOverviewQuestions(stockId: Int) {
        CommonHelpers.setDomainLoading(questions)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getGlobalStockOverviewQuestions(stockId)),
                GlobalStockOverviewQuestionsObserver(this@GlobalStockHomeViewModel)
            )
        }
    }

    /** Loads the stock's overview data again (after the app's light or dark mode changed). */
    fun refreshStockData(stockId: Int) {
        // Passing false skips the user profile and signals status. Everything else is requested
        // again, including key stats unless isKeyStatsLoaded is true.
        loadStockData(stockId, false)
    }

    /** News items as the news rows show them: a tap opens the article's page. */
    fun convertToInvestNewsValue(items: List<StockNews>?): List<AssetNewsValue> =
        items.orEmpty().map {
            // A null list yields an empty one, so callers need no null check. For example, an item
            // whose targetUrl is U becomes a row whose ClickAction has target U and type
            // "WEBVIEW", with its image, title and description copied across.
            AssetNewsValue(it.image, ClickAction(target = it.targetUrl, type = "WEBVIEW"), it.title, it.description)
        }

    /**
     * The id arrives as a String and is parsed with toInt() before the request. A non-numeric id
     * throws there, after stockInsights has already been marked as loading.
     */
    fun getStockInsights(stockId: String) {
        CommonHelpers.setDomainLoading(stockInsights)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getGlobalStockInsights(stockId.toInt()))
                ,
                object : DisposableSingleObserver<StockNewsResponse>() {
                    override fun onSuccess(data: StockNewsResponse) {
                        stockInsights.value = Success(data)

                    }

                    override fun onError(e: Throwable) {
                        setError(e, stockInsights)
                    }

                })
        }
    }

    /**
     * Paged news for the full news list, written to news and never to overviewNews. offset and
     * limit go to the repository as given.
     */
    fun getGlobalStockNews(offset: Int, limit: Int, stockId: String) {
        CommonHelpers.setDomainLoading(news)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(
                    globalStockRepository.getGlobalStockNews(
                        stockId,
                        offset,
                        limit
                    )
                ),
                NewsObserver(this@GlobalStockHomeViewModel)
            )
        }
    }

    /**
     * The status filter holds the single value "PENDING", and stockIds limit the lookup to the
     * given stocks. This method sets UIState.Loading() directly instead of calling
     * CommonHelpers.setDomainLoading.
     */
    fun getGlobalStockOpenTransaction(stockIds: ArrayList<String>) {
        openTransactions.value = UIState.Loading()
        val request: MutableList<String> = ArrayList()
        request.add("PENDING")

        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(
                    globalStockRepository.getGlobalStocksTransactionHistory(
                        null,
                        null,
                        request,
                        null,
                        3,
                        0,
                        null,
                        stockIds
                    )
                ),
                OpenTransactionObserver(this@GlobalStockHomeViewModel)
            )
        }
    }

    /**
     * The timeframe is kept with the result because requests for different timeframes may overlap.
     * Each arrival replaces the previous value in priceHistory, and the pair lets the view check
     * whether it matches the timeframe now selected.
     */
    fun getPriceHistory(stockId: Int, timeframe: String) {
        CommonHelpers.setDomainLoading(priceHistory)
        globalStockHomeDataUseCase?.apply {
            executeSingle(buildSingle(globalStockRepository.getGlobalStockPriceHistory(stockId, timeframe))
                , object : DisposableSingleObserver<GlobalStockPriceHistoryResponse>() {
                    override fun onSuccess(data: GlobalStockPriceHistoryResponse) {
                        priceHistory.value = UIState.Success(Pair(timeframe, data))
                    }

                    override fun onError(e: Throwable) {
                        setError(e, priceHistory)
                    }

                }
            )
        }
    }

    /**
     * Also called by loadStockData. Here the use case is reached with ?.executeSingle and direct
     * member calls rather than apply, but the null handling is the same.
     */
    fun getStockProfile(stockId: Int) {
        CommonHelpers.setDomainLoading(stockProfile)
        globalStockHomeDataUseCase?.executeSingle(
            globalStockHomeDataUseCase.buildSingle(
                globalStockHomeDataUseCase.globalStockRepository.getGlobalStockProfile(
                    stockId
                )
            ),

            object : DisposableSingleObserver<StockProfileResponse>() {
                override fun onSuccess(data: StockProfileResponse) {

                    stockProfile.value = UIState.Success(data)
                }

                override fun onError(e: Throwable) {
                    setError(e, stockProfile)
                }
            })
    }

    /**
     * A null assetCategory becomes "" and a null assetId becomes 0. assetId is parsed from its
     * String, so a non-numeric id throws at toInt() after technicals has already been set to
     * Loading, which has also switched technicalsLoaderState to true.
     */
    fun getTechnicals(request: TechnicalsRequest) {
        technicals.value = UIState.Loading()
        val assetCategory: String = request.assetCategory.orEmpty()
        val assetId: Int = request.assetId?.toInt() ?: 0
        val assetSymbol: String? = request.assetSymbol
        val timeFrame: String? = request.timeFrame.toString()
        technicalIndicatorsUseCase.executeSingle(
            technicalIndicatorsUseCase.getTechnicalIndicators(
                assetCategory, assetId, assetSymbol, timeFrame.toString()
            ), object : DisposableSingleObserver<TechnicalsResponse>() {
                override fun onSuccess(data: TechnicalsResponse) {
                    technicals.value = UIState.Success(data)

                }

                override fun onError(e: Throwable) {
                    setError(e, technicals)
                }

            }
        )
    }


    /**
     * The holding LiveData are written before stockPosition, so a stockPosition observer, which
     * LiveData calls during setValue, can already read the matching holding value.
     */
    fun getStockPosition(
        stockId: Int,
        isVisible: Boolean,
        stockType: GssStockType, ) {
        CommonHelpers.setDomainLoading(stockPosition)
        globalStockHomeDataUseCase?.apply {
            executeSingle(buildSingle(globalStockRepository.getGlobalStockUserOverviewPosition(stockId))
                , object : DisposableSingleObserver<GlobalStocksPositionResponse>() {
                    override fun onSuccess(data: GlobalStocksPositionResponse) {
                        // The holding is what the position holds, by the kind of stock it is.
                        when (stockType) {
                            // Only the branch for the given type is written, so a CFD_LEVERAGE
                            // result leaves palnHoldingValue as it was and other types leave both
                            // leverage values as they were. A null quantity writes null.
                            GssStockType.CFD_LEVERAGE -> {
                                cfdLeverageInstantMarginValue.value = data.quantity?.value
                                cfdLeverageIntradayLeverageValue.value = data.intradayQuantity
                            }
                            else -> palnHoldingValue.value = data.quantity?.value
                        }
                        // The wrapper carries isVisible and stockType from the call, and
                        // positionState and stockTypeState read these fields back.
                        stockPosition.value = Success(
                            GlobalStockPositionWrapper(data, isVisible, stockType)
                        )
                    }

                    override fun onError(e: Throwable) {
                        setError(e, stockPosition)
                    }

                }
            )
        }
    }

    fun getGlobalStocksCashFlowChartData(
        stockId: Int,
        timePeriod: String,
        startData: String?,
        endData: String?
    ) {
        CommonHelpers.setDomainLoading(cashFlowChart)
        globalStockHomeDataUseCase?.executeSingle(
            globalStockHomeDataUseCase.getGlobalStockIncomeStatement(
                "cashFlowStatement",
                stockId,
                timePeriod,
                startData,
                endData
            ), GlobalStocksCashFlowChartObserver(this)
        )

    }

    fun getGlobalStocksIncomeStatementChartData(
        stockId: Int,
        timePeriod: String,
        startData: String?,
        endData: String?
    ) {
        CommonHelpers.setDomainLoading(incomeStatementChart)
        globalStockHomeDataUseCase?.executeSingle(
            globalStockHomeDataUseCase.getGlobalStockIncomeStatement(
                "incomeStatement",
                stockId,
                timePeriod,
                startData,
                endData
            ), GlobalStocksIncomeStatementChartObserver(this)
        )

    }

    /**
     * Fetched on demand and not part of loadStockData.
     */
    fun getLeverageOnboardingPages() {
        CommonHelpers.setDomainLoading(leverageOnboardingPages)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getLeverageOnboardingPages())
                , object : DisposableSingleObserver<LeverageOnboardingPages>() {
                    override fun onError(e: Throwable) {
                        setError(e, leverageOnboardingPages)
                    }

                    override fun onSuccess(data: LeverageOnboardingPages) {
                        leverageOnboardingPages.value = Success(data)

                    }

                }
            )
        }
    }

    /**
     * loadStockData calls this with "ONE_YEAR". A later call with another timeframe overwrites
     * performance with that timeframe's pair.
     */
    fun getPerformanceData(
        stockId: Int,
        timeFrame: String ) {

        CommonHelpers.setDomainLoading(performance)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getPerformanceData(stockId, timeFrame))
                , object : DisposableSingleObserver<GlobalStockAssetPerformance>() {
                    override fun onError(e: Throwable) {
                        setError(e, performance)
                    }

                    override fun onSuccess(data: GlobalStockAssetPerformance) {
                        performance.value = UIState.Success(Pair(data, timeFrame))

                    }

                }
            )
        }
    }

    val addToWatchListAlt = MutableLiveData<Pair<String, Int>>()

    /**
     * Returns at once when watchlistId is null, leaving isWatchlistLoaded unchanged. collectLatest
     * does not return until the flow completes, so the caller stays suspended for as long as the
     * detail flow keeps emitting. Each emission goes to favoriteWatchlistState.
     */
    suspend fun getWatchlistStatus(watchlistId: String?) {
        watchlistId ?: return
        // collectLatest cancels the block still running for an older emission when a newer one
        // arrives, so only the newest detail is sure to reach its collector in full.
        watchlistUseCase.getWatchlistDetail(watchlistId).collectLatest {
            isWatchlistLoaded = true
            // A new collector is built for each emission.
            WatchlistStatusCollector(this).collect(it)
        }
    }

    /**
     * Both watchlist additions delegate to job objects that receive this view model and the
     * request. The caller stays suspended until execute() returns, and gets its result.
     */
    suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest) =
        AddAssetToWatchlistJob(this, request).execute()

    suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest) =
        AddAssetToMultipleWatchlistJob(this, request).execute()

    /**
     * globalIndexName and influencerCode are set from outside. assetName and stockSource read them
     * on each access, so later assignments show through.
     */
    var globalIndexName: String? = null

    /** The user's holdings of this stock: PALN shares, leverage shares, intraday leverage shares. */
    val palnHoldingValue = MutableLiveData<Double?>()
    val cfdLeverageInstantMarginValue = MutableLiveData<Double?>()
    val cfdLeverageIntradayLeverageValue = MutableLiveData<Double?>()
    var influencerCode: String? = null

    /** The trade buttons are hidden while the screen reloads its data. */
    var shouldResetBottomLayout = true

    /** The price chart: hidden with a running shimmer while a history loads, shown when it arrives. */
    val graphShimmerState = MutableStateFlow(ShimmerState.SHOW)

    /** True when a leverage position asks for a margin call (its margin-call popup is shown). */
    val marginCallState = MutableStateFlow(false)

    /**
     * graphShimmerState goes back to SHOW before the request, so the previous chart is hidden
     * while the new timeframe loads. Nothing in this class sets it to any other value.
     */
    fun getStockPriceHistoryForCurrentPeriod(stockId: Int, timeframe: String) {
        graphShimmerState.value = ShimmerState.SHOW
        getPriceHistory(stockId, timeframe)
    }

    /**
     * Corporate actions are fetched on demand and are not part of loadStockData.
     */
    fun getGlobalStockCorporateActionData(stockId: Int) {
        CommonHelpers.setDomainLoading(corporateActions)
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getGlobalStockCorporateAction(stockId)),
                CorporateActionDataObserver(this@GlobalStockHomeViewModel)
            )
        }
    }

    /** Accepting the PALN terms; the answer is the user's updated US-stock account. */
    fun updatePalnKycStatus(request: PalnKycRequest) {
        // No loading state is set. The response goes through the same UserDataObserver class as
        // getUserData.
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.updatePalnKycStatus(request)),
                UserDataObserver(this@GlobalStockHomeViewModel)
            )
        }
    }

    /**
     * Unlike most requests here, this sets no loading state, and the id is widened to Long for the
     * price call.
     */
    fun getGlobalStockCurrentPrice(stockId: Int) {
        globalStockHomeDataUseCase?.apply {
            executeSingle(
                buildSingle(globalStockRepository.getGlobalStockPrice(stockId.toLong())),
                CurrentPriceObserver(this@GlobalStockHomeViewModel)
            )
        }
    }

    /** The user's US-stock account at the given place of the app (GssUserLocation), for this stock. */
    fun getUserData(location: String, stockId: Int) {
        // This runs through GssKycUseCase.execute with Params, not through a Single built here.
        CommonHelpers.setDomainLoading(gssUser)
        gssKycUseCase.execute(UserDataObserver(this), Params(location, stockId))
    }

    /**
     * Opens the CURRENT_PRICING socket connection, the same connection type that receiveSocketData
     * and unSubscribeSocket use.
     */
    fun connectSocket() {
        socketUseCase.executeSingle(
            socketUseCase.getSocketSingle(SocketConnection.CURRENT_PRICING),
            ConnectSocketObserver(this)
        )
    }

    /**
     * Each call starts a new Flowable subscription for the given topics, with a new
     * SocketDataSubscriber.
     */
    fun receiveSocketData(topics: ArrayList<String>) {
        socketUseCase.executeFlowable(
            socketUseCase.getSocketFlowable(topics, SocketConnection.CURRENT_PRICING),
            SocketDataSubscriber(this)
        )
    }

    /**
     * No observer is attached, so no result of sending the list reaches this view model.
     */
    fun unSubscribeSocket(topics: ArrayList<String>) {
        socketUseCase.sendSocketList(topics, SocketConnection.CURRENT_PRICING)
    }

    /**
     * Results are posted with postValue and postError rather than set. postValue may be called
     * from any thread and hands the value to the main thread, and several quick posts may be
     * merged so that only the last is delivered.
     */
    fun updateSignalsStatus(signalsStatusRequest: SignalsStatusRequest) {
        CommonHelpers.setDomainLoading(signalsStatusUpdate)
        signalsUseCase.executeSingle(
            signalsUseCase.buildSingle(signalsUseCase.signalsRepository.updateSignalsStatus(signalsStatusRequest)),
            object: DisposableSingleObserver<SignalValidateResponse>() {
                override fun onSuccess(data: SignalValidateResponse) {
                    signalsStatusUpdate.postValue(UIState.Success(data))
                }

                override fun onError(e: Throwable) {
                    postError(e, signalsStatusUpdate)
                }

            })

    }
    /**
     * The overview tab's view of the page's data: each section's value once its request has
     * succeeded (the tab binds plain values), read from the LiveData that the requests fill.
     */
    private fun <T, R> LiveData<UIState<T>>.valueOf(pick: (T) -> R?): LiveData<R?> =
        MediatorLiveData<R?>().also { out ->
            out.addSource(this) { state -> if (state is UIState.Success) out.value = state.data?.let(pick) }
        }

    /**
     * These projections are initialized in declaration order, so each must stay below the LiveData
     * it reads; moved above it, the initializer would find a null source. Only Success is
     * forwarded, so Loading and Error leave the last value in place, and a failed refresh keeps
     * showing older data.
     */
    val descriptionState = stockDescription.valueOf { it }
    /**
     * A Success with null data, or a pick that returns null, sets the projection to null. As with
     * any MediatorLiveData, its sources are only followed while the projection itself has an
     * active observer.
     */
    val gssUserState = gssUser.valueOf { it }
    /**
     * positionState and stockTypeState both follow stockPosition, and each keeps only one field of
     * the same wrapper.
     */
    val positionState = stockPosition.valueOf { it.positions }
    val stockTypeState = stockPosition.valueOf { it.stockType }
    val performanceState = performance.valueOf { it.first }
    val keyStatsState = keyStats.valueOf { it }
    val newsState = overviewNews.valueOf { it.items }
    val recommendationState = overviewPeopleOwn.valueOf { it }
    /**
     * Keeps only the list half of openTransactions' pair.
     */
    val pendingOrdersState = openTransactions.valueOf { it.second }
    val technicalsState = technicals.valueOf { it }
    val technicalSignalsState = technicalSignalsSearch.valueOf { it }
    val timeFramesState = timeFrames.valueOf { it }
    /**
     * Typed as LiveData so that readers through this property cannot post to it.
     */
    val errorState: LiveData<Throwable> = errors

    /** The technicals' shimmer runs while a technicals request is on its way. */
    val technicalsLoaderState = MediatorLiveData<Boolean>().also { out ->
        out.addSource(technicals) { out.value = it is UIState.Loading }
    }

    /** The overview's sections shimmer until the stock's description has come. */
    val shimmerState = MediatorLiveData<ShimmerState>().also { out ->
        out.addSource(stockDescription) { out.value = if (it is UIState.Loading) ShimmerState.SHOW else ShimmerState.HIDE }
    }

    /** The overview's sections, collapsed or not; kept here so that they outlast the tab's view. */
    var isUserPositionCollapsed = false
    var isPerformanceCollapsed = false
    var isKeyStatsCollapsed = false
    var isRecurringAddCollapsed = false
    var isRecurringCollapsed = false
    var isTechnicalsCollapsed = false
    var analystRatingCollapsed = false
    var isOpenPositionCollapsed = false
    var isNewsCollapsed = false
    var isSpreadCollapsed = false
    var isRecommendationCollapsed = false
    var isIncomeStatementCollapsed = false
    var isBalanceSheetCollapsed = false
    var isCashFlowCollapsed = false
    var isAnalystCollapsed = false
    var isChartCollapsed = false
    var isSignalsCollapsed = false
    var hideOpenOrders = false
    var hideStatsDivider = false

    /** The stock's name and category as the overview's events name them. */
    val assetName: String? get() = globalIndexName
    /**
     * A fixed upper-case category, unlike the lower-cased one that loadStockData sends with its
     * technicals request.
     */
    val assetCategory: String get() = "GLOBAL_STOCK"

    /** The source the order screens are opened from (the influencer code the page was opened with). */
    val stockSource: String? get() = influencerCode

    /** A technical signal's order from the overview: the signal is validated, then the buy screen opens. */
    val signalPlaceOrderState = MutableLiveData<SignalValidateResponse?>()

    /**
     * The validation result is written whole to signalPlaceOrderState, and failures go to the
     * shared errors LiveData. No loading state is set, so nothing in this class shows that the
     * request is running.
     */
    fun getCombineSignalPlaceOrder(globalStockId: Long, request: TechnicalSignalsValidateRequest) {
        signalsUseCase.executeSingle(
            signalsUseCase.validateTechnicalsPlaceOrder(request),
            object : DisposableSingleObserver<SignalValidateResponse?>() {
                override fun onSuccess(data: SignalValidateResponse) { signalPlaceOrderState.value = data }
                override fun onError(e: Throwable) { errors.value = e }
            })
    }
}
