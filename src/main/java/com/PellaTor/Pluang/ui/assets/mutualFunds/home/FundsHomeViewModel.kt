/*
 * Backs a mutual fund detail screen with one MutableLiveData of UIState per section, plus
 * StateFlows for watchlist actions. Each fetch method marks its live data as loading, runs a
 * Single from getFundHomeDataUseCase.repository, and lets an observer post Success or pass the
 * failure to CommonHelpers.setError. The graph loaders first compare the current epoch second with
 * an expiry kept in shared preferences. Before that expiry they read the local database; after it
 * they run a local database call and then fetch. Observer classes in this package also write to
 * its public live data.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse
import com.pellator.domain.model.assets.mutualFunds.FundSimulationGraphResponse
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import com.pellator.domain.model.assets.mutualFunds.FundsAccountBalanceResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.onBoarding.login.CountryCodeData
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayLinkResponse
import com.pellator.domain.usecases.LocalDatabaseUseCase
import com.pellator.domain.usecases.assets.gold.goldGift.GetCountryCodeUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundHomeDataUseCase
import com.pellator.domain.usecases.assets.mutualFunds.GetFundVerificationScreenUseCase
import com.pellator.domain.usecases.assets.mutualFunds.switchMf.GetSwitchFaqUseCase
import com.pellator.domain.usecases.wallet.topup.GopayLinkStatusUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import app.crypto.overview.ViewUtils
import java.util.concurrent.TimeUnit

/**
 * The use cases and helpers declared as public properties can be reached by outside observers;
 * GraphAumTimeFramesObserver reads sharedPreferenceHelper this way.
 */
class FundsHomeViewModel(
    private val getFundHomeDataUseCase: GetFundHomeDataUseCase,
    private val getFundVerificationScreenUseCase: GetFundVerificationScreenUseCase,
    val gopayLinkUseCase: GopayLinkStatusUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    val getWatchlistUseCase: GetWatchlistUseCase,
    getSwitchFaqUseCase: GetSwitchFaqUseCase,
    val localDatabaseUseCase: LocalDatabaseUseCase,
    val sharedPreferenceHelper: SharedPreferenceHelper
) : BaseViewModel<Any>() {

    /**
     * Each live data starts with no value, so a new observer gets nothing until the first load or
     * fetch sets a state.
     */
    val userPositionLiveData: MutableLiveData<UIState<AssetUserPosition>> = MutableLiveData()
    val fundAccountBalanceLiveData: MutableLiveData<UIState<FundsAccountBalanceResponse>> = MutableLiveData()
    val fundHomeConstDataLiveData: MutableLiveData<UIState<AssetHomeConstData>> = MutableLiveData()
    val fundVerificationDataLiveData: MutableLiveData<UIState<FundVerificationResponse>> = MutableLiveData()
    val graphNavTimeFramesLiveData: MutableLiveData<UIState<FundGraphTimeFrameResponse>> = MutableLiveData()
    val graphAumTimeFramesLiveData: MutableLiveData<UIState<FundGraphTimeFrameResponse>> = MutableLiveData()
    val keyStatsLiveData: MutableLiveData<UIState<AssetKeyStatsResponse>> = MutableLiveData()
    val riskMetricsLiveData: MutableLiveData<UIState<AssetKeyStatsResponse>> = MutableLiveData()
    val returnsTimelineLiveData: MutableLiveData<UIState<FundReturnsTimeLineResponse>> = MutableLiveData()
    val goPayLinkStatusLiveData: MutableLiveData<UIState<GopayLinkResponse>> = MutableLiveData()
    val similarAssetsLiveData: MutableLiveData<UIState<GoldSimilarAssetsResponse>> = MutableLiveData()
    val navGraphPriceHistoryLiveData: MutableLiveData<UIState<FundPriceHistoryResponse>> = MutableLiveData()
    val aumGraphPriceHistoryLiveData: MutableLiveData<UIState<FundPriceHistoryResponse>> = MutableLiveData()
    val simulationGraphLiveData: MutableLiveData<UIState<List<FundSimulationGraphResponse>>> = MutableLiveData()
    val countryCodeLiveData: MutableLiveData<UIState<List<CountryCodeData>>> = MutableLiveData()
    /**
     * Carries a tag with an ErrorModel for errors that matter beyond a section's own state.
     * GraphAumTimeFramesObserver posts the tag "fundGraphAumTimeFrameError" here.
     */
    val errorLiveData: MutableLiveData<Pair<String, ErrorModel>> = MutableLiveData()

    /**
     * Read once when the view model is built, so a later language change is not seen here. Falls
     * back to "in" when the preference chain yields null.
     */
    val selectedLanguage: String = sharedPreferenceHelper.samplePreference?.getLanguage()
        ?: "in"

    var selectedTimeFrame = ""
    var selectedPriceGraphType = ""

    /** The first time frame of the last AUM and NAV time frame answers (GraphAumTimeFramesObserver, GraphNavTimeFramesObserver). */
    var lastTimeFrame = ""
    var lastFundCode = ""


    /**
     * Each watchlist flow starts in the state that ViewUtils.createUninitialisedState gives. The
     * suspend methods at the end of the class then overwrite it with each state their use case
     * flows emit.
     */
    val addWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse>> =
        ViewUtils.createUninitialisedState()
    val removeWatchlistState: MutableStateFlow<NetworkUIState<SuccessResponse>> =
        ViewUtils.createUninitialisedState()
    val watchlistState: MutableStateFlow<NetworkUIState<CustomWatchlistAll>> =
        ViewUtils.createUninitialisedState()
    val favoriteWatchlistState: MutableStateFlow<NetworkUIState<WatchlistFavoriteResponse>> =
        ViewUtils.createUninitialisedState()


    /**
     * Builds the observer for clearAumGraphIntervalCache's local database call. It fetches fresh
     * AUM prices through the given view model whether that call succeeds or fails, so a local
     * failure never stops the network load.
     */
    private fun deleteAumGraphIntervaFromLocal(
        forceRefresh: Boolean,
        fundsHomeViewModel: FundsHomeViewModel,
        fundCode: String,
        timeFrame: String
    ): DisposableSingleObserver<Unit> {
        return object : DisposableSingleObserver<Unit>() {
            override fun onSuccess(response: Unit) {
                fundsHomeViewModel.fetchAumGraphPrice(
                    fundCode,
                    timeFrame
                )
            }

            override fun onError(e: Throwable) {
                fundsHomeViewModel.fetchAumGraphPrice(
                    fundCode,
                    timeFrame
                )
            }
        }
    }

    /**
     * Runs localDatabaseRepository.countPocketItems(fundCode) and, once it finishes either way,
     * calls fetchAumGraphPrice(fundCode, timeFrame). loadAumGraphPrice takes this path once the
     * stored expiry has passed.
     */
    fun clearAumGraphIntervalCache(
        fundCode: String,
        timeFrame: String,
        forceRefresh: Boolean
    ) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.countPocketItems(fundCode)
            ),
            deleteAumGraphIntervaFromLocal(forceRefresh, this, fundCode, timeFrame)
        )
    }

    /**
     * Chooses cache or network for the AUM price graph, comparing whole epoch seconds. With 5000
     * stored and 4999 now, it reads the local entry. At 5000 or later it goes through
     * clearAumGraphIntervalCache to the network. With no stored value, or no appPreference, the
     * expiry counts as 0 and the network is used.
     */
    fun loadAumGraphPrice(fundCode: String, timeFrame: String) {
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // The cached interval is used until its stored expiry time has passed
        if (currentTime < (sharedPreferenceHelper.appPreference?.getPreferences()
                ?.getLong(
                    sharedPreferenceHelper.appPreference?.fundAumGraphIntervalCacheBurstTimeKey,
                    0L
                ) ?: 0L)
        ) {
            // The local key is fundCode + timeFrame with no separator, so "F1" and "1Y" give
            // "F11Y". That is the same key that fetchAumGraphPrice caches under.
            localDatabaseUseCase.executeSingle(
                localDatabaseUseCase.buildSingle(
                    localDatabaseUseCase.localDatabaseRepository.getFundPriceHistory(
                        fundCode + timeFrame
                    )
                ), object : DisposableSingleObserver<FundPriceHistoryResponse>() {
                    override fun onSuccess(response: FundPriceHistoryResponse) {
                        // A cached entry without lastAum counts as a miss and is fetched again. A
                        // read error is treated the same way.
                        if (response.lastAum == null) fetchAumGraphPrice(
                            fundCode,
                            timeFrame
                        )
                        else aumGraphPriceHistoryLiveData.value =
                            UIState.Success(response)
                    }

                    override fun onError(e: Throwable) {
                        e.message
                        fetchAumGraphPrice(fundCode, timeFrame)
                    }
                })
        } else clearAumGraphIntervalCache(fundCode, timeFrame, false)
    }

    /**
     * Loads AUM prices for one fund and time frame from the network. It publishes them, stores
     * their expiry and caches them. Loading is set first, so observers see Loading, then Success
     * or an error state.
     */
    fun fetchAumGraphPrice(fundCode: String, timeFrame: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(aumGraphPriceHistoryLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(
                getFundHomeDataUseCase.repository.getAumGraphPricePerTimeFrame(
                    fundCode, timeFrame
                )
            ), object : DisposableSingleObserver<FundPriceHistoryResponse>() {
                override fun onSuccess(response: FundPriceHistoryResponse) {
                    // expireAfter becomes the value that loadAumGraphPrice compares with the
                    // current epoch second, so it acts as an absolute time in seconds.
                    val expiry = response.expireAfter
                    sharedPreferenceHelper.appPreference?.let {
                        it.getPreferences().edit()
                            .putLong(it.fundAumGraphIntervalCacheBurstTimeKey, expiry).apply()
                    } ?: sharedPreferenceHelper.appPreference?.let {
                        // Falls back to a two hour expiry
                        it.getPreferences().edit().putLong(
                            it.fundAumGraphIntervalCacheBurstTimeKey,
                            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 2 * 3600
                        ).apply()
                    }


                    // The screen is updated before the cache write starts, so it never waits on
                    // the database.
                    aumGraphPriceHistoryLiveData.value = UIState.Success(response)

                    insertAumGraphIntervalToLocalDb(fundCode + timeFrame, response)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, aumGraphPriceHistoryLiveData)
                }
            })
    }

    /**
     * Stores a network answer under graphPrimaryKey. Both outcomes are ignored, and nothing on
     * screen depends on this write.
     */
    private fun insertAumGraphIntervalToLocalDb(
        graphPrimaryKey: String,
        response: FundPriceHistoryResponse
    ) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.insertFundPriceHistoryByType(
                    graphPrimaryKey,
                    response
                )
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    // Nothing to do once the interval is cached
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Builds the observer for clearNavGraphIntervalCache's local database call. It fetches fresh
     * NAV prices whether that call succeeds or fails.
     */
    private fun deleteNavGraphIntervaFromLocal(
        forceRefresh: Boolean,
        fundsHomeViewModel: FundsHomeViewModel,
        fundCode: String,
        timeFrame: String
    ): DisposableSingleObserver<Unit> {
        return object : DisposableSingleObserver<Unit>() {
            override fun onSuccess(response: Unit) {
                fundsHomeViewModel.fetchNavGraphPrice(
                    fundCode,
                    timeFrame
                )
            }

            override fun onError(e: Throwable) {
                fundsHomeViewModel.fetchNavGraphPrice(
                    fundCode,
                    timeFrame
                )
            }
        }
    }

    /**
     * Runs localDatabaseRepository.countRecurringOrders(fundCode) and, once it finishes either
     * way, calls fetchNavGraphPrice(fundCode, timeFrame). loadNavGraphPrice takes this path once
     * its stored expiry has passed.
     */
    fun clearNavGraphIntervalCache(
        fundCode: String,
        timeFrame: String,
        forceRefresh: Boolean
    ) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.countRecurringOrders(fundCode)
            ),
            deleteNavGraphIntervaFromLocal(forceRefresh, this, fundCode, timeFrame)
        )
    }

    /**
     * Network load of key stats into keyStatsLiveData. Unlike the graph methods, it stores no
     * expiry and writes nothing locally. FundKeyStatFromLocalDbObserver and loadKeyStatsFromLocal
     * both end here.
     */
    fun fetchKeyStats(fundCode: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(keyStatsLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(getFundHomeDataUseCase.repository.getKeyStats(fundCode)),
            object : DisposableSingleObserver<AssetKeyStatsResponse>() {
                override fun onSuccess(response: AssetKeyStatsResponse) {
                    keyStatsLiveData.value =
                        UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, keyStatsLiveData)
                }
            })
    }

    /**
     * Runs countAssetsByType(fundCode), then calls fetchKeyStats after a success or a failure
     * alike. The network load therefore always follows the local call rather than running beside
     * it.
     */
    fun loadKeyStatsFromLocal(fundCode: String) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.countAssetsByType(
                    fundCode
                )
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    fetchKeyStats(fundCode)
                }

                override fun onError(e: Throwable) {
                    fetchKeyStats(fundCode)
                }
            })
    }

    /**
     * Follows the same pattern as fetchKeyStats. riskMetricsLiveData shares the
     * AssetKeyStatsResponse type, but it is filled from getRiskMetrics.
     */
    fun fetchRiskMetrics(fundCode: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(riskMetricsLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(getFundHomeDataUseCase.repository.getRiskMetrics(fundCode)),
            object : DisposableSingleObserver<AssetKeyStatsResponse>() {
                override fun onSuccess(response: AssetKeyStatsResponse) {
                    riskMetricsLiveData.value = UIState.Success(
                        response
                    )
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, riskMetricsLiveData)
                }
            })
    }

    /**
     * Runs countWatchlistByGroup(fundCode), then calls fetchRiskMetrics whatever the local
     * outcome.
     */
    fun loadRiskMetricsFromLocal(fundCode: String) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.countWatchlistByGroup(
                    fundCode
                )
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    fetchRiskMetrics(fundCode)
                }

                override fun onError(e: Throwable) {
                    fetchRiskMetrics(fundCode)
                }
            })
    }

    /**
     * Network load of the returns timeline into returnsTimelineLiveData. No expiry is kept and
     * nothing is cached.
     */
    fun fetchReturnsTimeline(fundCode: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(returnsTimelineLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(getFundHomeDataUseCase.repository.getReturnsTimeline(fundCode)),
            object : DisposableSingleObserver<FundReturnsTimeLineResponse>() {
                override fun onSuccess(response: FundReturnsTimeLineResponse) {
                    returnsTimelineLiveData.value =
                        UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, returnsTimelineLiveData)
                }
            })
    }

    /**
     * Runs countFundHoldings(fundCode), then calls fetchReturnsTimeline whatever the local
     * outcome.
     */
    fun loadReturnsTimelineFromLocal(fundCode: String) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.countFundHoldings(
                    fundCode
                )
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    fetchReturnsTimeline(fundCode)
                }

                override fun onError(e: Throwable) {
                    fetchReturnsTimeline(fundCode)
                }
            })
    }

    /**
     * Caches a time frame answer under fundCode + graphType, so "F1" + "NAV" gives "F1NAV". Both
     * outcomes are ignored. It is public because GraphAumTimeFramesObserver calls it after
     * publishing.
     */
    fun saveGraphTimeFrames(
        fundCode: String,
        graphType: String,
        timeFrameResponse: FundGraphTimeFrameResponse
    ) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.insertFundGraphTimeFrame(
                    fundCode + graphType,
                    timeFrameResponse
                )
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    // Nothing to do once the time frames are cached
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * graphType picks the branch without regard to case. "NAV" or "nav" loads NAV frames; anything
     * else, including an empty string, loads AUM frames. Only the chosen branch's live data is set
     * to loading.
     */
    private fun fetchGraphTimeFrames(
        graphType: String,
        fundCode: String
    ) {
        if (graphType.equals("NAV", true)) {
            com.pellator.Pluang.utils.CommonHelpers.setLoading(graphNavTimeFramesLiveData)
            getFundHomeDataUseCase.executeSingle(
                getFundHomeDataUseCase.buildSingle(
                    getFundHomeDataUseCase.repository.getGraphNavTimeFrames(fundCode)
                ),
                getGraphNavTimeFramesObserver(fundCode, graphType)
            )

        } else {
            com.pellator.Pluang.utils.CommonHelpers.setLoading(graphAumTimeFramesLiveData)
            getFundHomeDataUseCase.executeSingle(
                getFundHomeDataUseCase.buildSingle(
                    getFundHomeDataUseCase.repository.getGraphAumTimeFrames(fundCode)
                ),
                getGraphAumTimeFramesObserver(fundCode, graphType)
            )
        }

    }

    /**
     * Publishes the answer, then caches it under fundCode + graphType. The string that chose the
     * NAV branch therefore also forms the stored key.
     */
    private fun getGraphNavTimeFramesObserver(
        fundCode: String,
        graphType: String
    ): DisposableSingleObserver<FundGraphTimeFrameResponse> =
        object : DisposableSingleObserver<FundGraphTimeFrameResponse>() {
            override fun onSuccess(response: FundGraphTimeFrameResponse) {
                graphNavTimeFramesLiveData.value = UIState.Success(response)
                saveGraphTimeFrames(fundCode, graphType, response)
            }

            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, graphNavTimeFramesLiveData)
            }
        }

    /**
     * Publishes and caches like the NAV observer. Unlike GraphAumTimeFramesObserver, it writes no
     * expiry time and leaves lastTimeFrame unchanged.
     */
    private fun getGraphAumTimeFramesObserver(
        fundCode: String,
        graphType: String
    ): DisposableSingleObserver<FundGraphTimeFrameResponse> =
        object : DisposableSingleObserver<FundGraphTimeFrameResponse>() {
            override fun onSuccess(response: FundGraphTimeFrameResponse) {
                graphAumTimeFramesLiveData.value = UIState.Success(response)
                saveGraphTimeFrames(fundCode, graphType, response)
            }

            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, graphAumTimeFramesLiveData)
            }
        }

    /**
     * Picks the NAV or AUM expiry key with the same case-insensitive test as fetchGraphTimeFrames.
     * A missing preference store gives null, which counts as 0, so the method goes straight to
     * clearGraphTimeFramesCache and the network.
     */
    fun loadGraphTimeFrames(fundCode: String, graphType: String) {
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        val cacheTime: Long? =
            if (graphType.equals("NAV", true)) sharedPreferenceHelper.appPreference?.getPreferences()
                ?.getLong(
                    sharedPreferenceHelper.appPreference?.fundNavGraphTimeFramesCacheBurstTimeKey,
                    0L
                )
            else sharedPreferenceHelper.appPreference?.getPreferences()?.getLong(
                sharedPreferenceHelper.appPreference?.fundAumGraphTimeFramesCacheBurstTimeKey,
                0L
            )

        // With expiry 5000 and 4999 now, the local entry is read. At 5000 or later the cache path
        // is skipped.
        if (currentTime < (cacheTime ?: 0L)) {
            localDatabaseUseCase.executeSingle(
                localDatabaseUseCase.buildSingle(
                    localDatabaseUseCase.localDatabaseRepository.getTaxReportsByYear(
                        ViewUtils.concatTwo(fundCode, graphType)
                    )
                ), object : DisposableSingleObserver<FundGraphTimeFrameResponse>() {
                    override fun onSuccess(response: FundGraphTimeFrameResponse) {
                        // A cached answer whose timeFrames is null or empty counts as a miss.
                        // Otherwise it goes to the NAV or AUM live data by the same graphType
                        // test, with no Loading state before it.
                        if (response.timeFrames.isNullOrEmpty()) fetchGraphTimeFrames(
                            graphType,
                            fundCode
                        )
                        else {
                            if (graphType.equals("NAV", true))
                                graphNavTimeFramesLiveData.value =
                                    UIState.Success(response)
                            else
                                graphAumTimeFramesLiveData.value =
                                    UIState.Success(response)
                        }
                    }

                    // A read error falls back to the network, as a miss does.
                    override fun onError(e: Throwable) {
                        e.message
                        fetchGraphTimeFrames(graphType, fundCode)
                    }
                })
        } else clearGraphTimeFramesCache(fundCode, graphType)

    }

    /**
     * Runs countGroupWatchlists(fundCode + graphType), then fetches the time frames either way.
     * fetchGraphTimeFrames takes graphType first, the reverse of this method's parameter order.
     */
    fun clearGraphTimeFramesCache(fundCode: String, graphType: String) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.countGroupWatchlists(fundCode + graphType)
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    fetchGraphTimeFrames(graphType, fundCode)
                }

                override fun onError(e: Throwable) {
                    fetchGraphTimeFrames(graphType, fundCode)
                }
            })
    }

    /**
     * Network-only load of the user's position in the fund. No local step, expiry or cache is
     * involved.
     */
    fun fetchUserPosition(fundCode: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(userPositionLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(
                getFundHomeDataUseCase.repository.getFundUserPosition(fundCode)
            ), object : DisposableSingleObserver<AssetUserPosition>() {
                override fun onSuccess(assetUserPosition: AssetUserPosition) {
                    userPositionLiveData.value = UIState.Success(assetUserPosition)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, userPositionLiveData)
                }
            })
    }


    /**
     * Works like loadAumGraphPrice, but uses the NAV expiry key and reads getFundGraphData for
     * fundCode + timeFrame. With 5000 stored and 4999 now it reads locally; from 5000 on it goes
     * through clearNavGraphIntervalCache.
     */
    fun loadNavGraphPrice(fundCode: String, timeFrame: String) {
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        // The cached interval is used until its stored expiry time has passed
        if (currentTime < (sharedPreferenceHelper.appPreference?.getPreferences()
                ?.getLong(
                    sharedPreferenceHelper.appPreference?.fundNavGraphIntervalCacheBurstTimeKey,
                    0L
                ) ?: 0L)
        ) {
            localDatabaseUseCase.executeSingle(
                localDatabaseUseCase.buildSingle(
                    localDatabaseUseCase.localDatabaseRepository.getFundGraphData(
                        fundCode + timeFrame
                    )
                ), object : DisposableSingleObserver<FundPriceHistoryResponse>() {
                    override fun onSuccess(response: FundPriceHistoryResponse) {
                        // For NAV, a cached entry counts as a miss when currentPrice is null,
                        // where the AUM check uses lastAum.
                        if (response.currentPrice == null) fetchNavGraphPrice(
                            fundCode,
                            timeFrame
                        )
                        else navGraphPriceHistoryLiveData.value =
                            UIState.Success(response)
                    }

                    override fun onError(e: Throwable) {
                        e.message
                        fetchNavGraphPrice(fundCode, timeFrame)
                    }
                })
        } else clearNavGraphIntervalCache(fundCode, timeFrame, false)
    }

    /**
     * Loads NAV prices from the network, publishes them, stores their expiry under
     * fundNavGraphIntervalCacheBurstTimeKey and caches them under fundCode + timeFrame.
     */
    fun fetchNavGraphPrice(fundCode: String, timeFrame: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(navGraphPriceHistoryLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(
                getFundHomeDataUseCase.repository.getNavGraphPricePerTimeFrame(
                    fundCode, timeFrame
                )
            ), object : DisposableSingleObserver<FundPriceHistoryResponse>() {
                override fun onSuccess(response: FundPriceHistoryResponse) {
                    // As with AUM, loadNavGraphPrice compares this value directly with the current
                    // epoch second.
                    val expiry = response.expireAfter
                    sharedPreferenceHelper.appPreference?.let {
                        it.getPreferences().edit()
                            .putLong(it.fundNavGraphIntervalCacheBurstTimeKey, expiry).apply()
                    } ?: sharedPreferenceHelper.appPreference?.let {
                        // Falls back to a two hour expiry
                        it.getPreferences().edit().putLong(
                            it.fundNavGraphIntervalCacheBurstTimeKey,
                            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 2 * 3600
                        ).apply()
                    }


                    // Published before the cache write, so the screen does not wait on the
                    // database.
                    navGraphPriceHistoryLiveData.value = UIState.Success(response)

                    insertNavGraphIntervalToLocalDb(fundCode + timeFrame, response)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, navGraphPriceHistoryLiveData)
                }
            })
    }

    /**
     * Stores a NAV network answer through insertFundPriceHistory under graphPrimaryKey. Both
     * outcomes are ignored.
     */
    private fun insertNavGraphIntervalToLocalDb(
        graphPrimaryKey: String,
        response: FundPriceHistoryResponse
    ) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.insertFundPriceHistory(
                    graphPrimaryKey,
                    response
                )
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    // Nothing to do once the interval is cached
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Runs countAssetsInWatchlist(fundCode), then calls fetchSimilarAssets whatever the local
     * outcome.
     */
    fun loadSimilarAssetsFromLocal(fundCode: String) {
        localDatabaseUseCase.executeSingle(
            localDatabaseUseCase.buildSingle(
                localDatabaseUseCase.localDatabaseRepository.countAssetsInWatchlist(
                    fundCode
                )
            ), object : DisposableSingleObserver<Unit>() {
                override fun onSuccess(response: Unit) {
                    fetchSimilarAssets(fundCode)
                }

                override fun onError(e: Throwable) {
                    fetchSimilarAssets(fundCode)
                }
            })
    }


    /**
     * Network load of similar assets into similarAssetsLiveData, with no caching.
     */
    fun fetchSimilarAssets(fundCode: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(similarAssetsLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(getFundHomeDataUseCase.repository.getSimilarAssets(fundCode)),
            object : DisposableSingleObserver<GoldSimilarAssetsResponse>() {
                override fun onSuccess(response: GoldSimilarAssetsResponse) {
                    similarAssetsLiveData.value =
                        UIState.Success(response)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, similarAssetsLiveData)
                }

            })

    }


    /** The return simulation for the amounts given (only one of them is set), as its graph shows it. */
    fun getSimulationGraphData(fundCode: String, monthlyDeposit: String?, oneTimeDeposit: String?, goalAmount: String?) {
        // Loading is set here. The amounts go to the repository unchanged, as strings or null, and
        // the answer goes to a new SimulationGraphObserver built on this view model.
        com.pellator.Pluang.utils.CommonHelpers.setLoading(simulationGraphLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(
                getFundHomeDataUseCase.repository.getSimulationGraphData(fundCode, monthlyDeposit, oneTimeDeposit, goalAmount)
            ),
            SimulationGraphObserver(this)
        )
    }

    /** The country calling codes, for the overview tab's GoPay link (its picker observes countryCodeLiveData). */
    fun getCountryCode() {
        // Sets Loading directly; CountryCodeObserver later replaces it with Success or an error
        // state.
        countryCodeLiveData.value = UIState.Loading()
        // A new observer is made on each call, because a DisposableSingleObserver can be
        // subscribed only once.
        getCountryCodeUseCase.execute(CountryCodeObserver(this), GetCountryCodeUseCase.Params.create())
    }

    /**
     * For a logged-in user, this starts the balance and verification loads alongside the constant
     * home data. For a guest only the constant data is requested, so fundAccountBalanceLiveData
     * and fundVerificationDataLiveData keep whatever values they had.
     */
    fun fetchFundDetails(fundCode: String, isLoggedInUser: Boolean) {
        if (isLoggedInUser) {
            com.pellator.Pluang.utils.CommonHelpers.setLoading(fundAccountBalanceLiveData)
            getFundHomeDataUseCase.executeSingle(
                getFundHomeDataUseCase.buildSingle(getFundHomeDataUseCase.repository.getFundBalance(fundCode)),
                getFundAccountBalanceObserver()
            )

            // Verification runs through its own use case with default Params, and its Loading
            // state is set directly.
            fundVerificationDataLiveData.value = UIState.Loading()
            getFundVerificationScreenUseCase.execute(
                getVerificationDataObserver(),
                GetFundVerificationScreenUseCase.Params()
            )
        }

        // Runs for every user, logged in or not.
        com.pellator.Pluang.utils.CommonHelpers.setLoading(fundHomeConstDataLiveData)
        getFundHomeDataUseCase.executeSingle(
            getFundHomeDataUseCase.buildSingle(
                getFundHomeDataUseCase.repository.getFundHomeConstData(fundCode, false)
            ),
            getFundHomeConstDataObserver()
        )
    }

    /**
     * Does the same as FundAccountBalanceObserver, built inline, with a new instance on each call.
     */
    private fun getFundAccountBalanceObserver(): DisposableSingleObserver<FundsAccountBalanceResponse> =
        object : DisposableSingleObserver<FundsAccountBalanceResponse>() {
            override fun onSuccess(response: FundsAccountBalanceResponse) {
                fundAccountBalanceLiveData.value = UIState.Success(response)
            }

            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, fundAccountBalanceLiveData)
            }
        }

    /**
     * Routes the verification screen answer into fundVerificationDataLiveData: Success, or the
     * failure handed to CommonHelpers.setError.
     */
    private fun getVerificationDataObserver(): DisposableSingleObserver<FundVerificationResponse> =
        object : DisposableSingleObserver<FundVerificationResponse>() {
            override fun onSuccess(response: FundVerificationResponse) {
                fundVerificationDataLiveData.value = UIState.Success(response)
            }

            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, fundVerificationDataLiveData)
            }
        }

    /**
     * Does the same as FundHomeConstDataObserver, built inline, with a new instance on each call.
     */
    private fun getFundHomeConstDataObserver(): DisposableSingleObserver<AssetHomeConstData> =
        object : DisposableSingleObserver<AssetHomeConstData>() {
            override fun onSuccess(response: AssetHomeConstData) {
                fundHomeConstDataLiveData.value = UIState.Success(response)
            }

            override fun onError(e: Throwable) {
                com.pellator.Pluang.utils.CommonHelpers.setError(e, fundHomeConstDataLiveData)
            }
        }

    /**
     * Suspends for as long as the watchlist flow keeps emitting, so the calling coroutine stays
     * busy until that flow completes or the scope is cancelled. A null fund code returns at once
     * and leaves favoriteWatchlistState unchanged. Each emitted state replaces the previous one.
     */
    suspend fun getWatchlistStatus(fundCode: String?) {
        fundCode?.let {
            getWatchlistUseCase.getWatchlistDetail(it).collectLatest { state ->
                favoriteWatchlistState.value = state
            }
        }
    }

    suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest) {
        getWatchlistUseCase.addAssetToMultipleWatchlist(request).collect {
            removeWatchlistState.value = it
        }
    }

    /**
     * Suspends until the add flow completes. Each emitted state replaces addWatchlistState.value,
     * so collectors see the states in order, with equal consecutive values merged by the
     * StateFlow.
     */
    suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest) {
        getWatchlistUseCase.addAssetToWatchlist(request).collect {
            addWatchlistState.value = it
        }
    }
}
