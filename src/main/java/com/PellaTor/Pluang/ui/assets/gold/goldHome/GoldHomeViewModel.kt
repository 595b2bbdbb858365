/*
 * Backs the gold asset home screen with one LiveData or state holder per section. Most getters
 * mark their LiveData through CommonHelpers.setLoading, send one request through an optional use
 * case, and let an observer write Success or hand the error to CommonHelpers. Key stats go
 * cache-first: getGoldKeyStatFromLocalDb reads the per-language cache and falls back to
 * getGoldKeyStats. getGoldKeyStats stores an expiry time in preferences, publishes the stats and
 * writes them back to the local database; deleteGoldKeyStatsFromLocal clears that cache and
 * refetches. Watchlist operations are suspend functions that collect a flow into state holders,
 * some through the extension functions at the end.
 */
package com.pellator.Pluang.ui.assets.gold.goldHome

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.AssetUserPosition
import com.pellator.domain.model.assets.crypto.CryptoRecurringBuyResponse
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldCardResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldPerformance
import com.pellator.domain.model.assets.gold.goldHome.GoldPriceResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexActivityDataResponse
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData
import com.pellator.domain.usecases.LocalDatabaseUseCase
import com.pellator.domain.usecases.assets.gold.GetGoldHomeDataUseCase
import com.pellator.domain.usecases.assets.gold.WelbeVexActivityDataUseCase
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import io.reactivex.observers.DisposableSingleObserver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import app.crypto.overview.ViewUtils.createUninitialisedState

/**
 * Every dependency defaults to null, so the model can be built without any of them. Each method
 * then guards its use case with ?.let or ?. and skips the request when the use case is absent.
 */
class GoldHomeViewModel(
    val goldHomeDataUseCase: GetGoldHomeDataUseCase? = null,
    val watchlistUseCase: GetWatchlistUseCase? = null,
    val welbeVexActivityDataUseCase: WelbeVexActivityDataUseCase? = null,
    val localDatabaseUseCase: LocalDatabaseUseCase? = null,
    val sharedPreferenceHelper: SharedPreferenceHelper? = null,
    val userProfileUseCase: UserProfileUseCase? = null,
    val pocketUseCase: PocketUseCase? = null
) : BaseViewModel<Any>() {


    /**
     * Field names pair with observers and methods: each LiveData carries a UIState for one screen
     * section and is written only by its matching request.
     */
    val userPositionLiveData = MutableLiveData<UIState<AssetUserPosition>>()
    val goldBalanceLiveData = MutableLiveData<UIState<WelbeVexActivityDataResponse>>()
    val goldPriceLiveData = MutableLiveData<UIState<GoldPriceResponse>>()
    val keyStatsLiveData = MutableLiveData<UIState<AssetKeyStatsResponse>>()
    val similarAssetsLiveData = MutableLiveData<UIState<GoldSimilarAssetsResponse>>()
    val goldCardsLiveData = MutableLiveData<UIState<GoldCardResponse>>()
    /**
     * Filled by getUserKyc, which also keeps the user in currentUser.
     */
    val userKycLiveData = MutableLiveData<UIState<User>>()
    val performanceLiveData = MutableLiveData<UIState<GoldPerformance>>()
    val transactionsLiveData = MutableLiveData<UIState<TransactionsResponseData>>()
    val assetHomeConstDataLiveData = MutableLiveData<UIState<AssetHomeConstData>>()
    /**
     * Filled by checkUserKyc through CheckUserKycObserver, separately from userKycLiveData.
     */
    val pocketKycLiveData = MutableLiveData<UIState<PocketKycResponse>>()
    val recurringBuyLiveData = MutableLiveData<UIState<CryptoRecurringBuyResponse>>()
    /**
     * Read once at construction. It falls back to "in" when the helper or its samplePreference is
     * null, and it is the key under which key stats are cached and looked up.
     */
    val language: String = sharedPreferenceHelper?.samplePreference?.getLanguage() ?: "in"

    /**
     * Set only by a successful getUserKyc; it stays null until then and is not cleared when that
     * call fails.
     */
    var currentUser: User? = null

    /**
     * The LiveData passes through CommonHelpers.setLoading before the request. That call still runs
     * when goldHomeDataUseCase is null, even though no request follows.
     */
    fun getCryptoRecurringBuy() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(recurringBuyLiveData)
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getCryptoRecurringBuy()), object : DisposableSingleObserver<CryptoRecurringBuyResponse?>() {
                override fun onError(e: Throwable) {
                    // Errors go through postError here, while the other requests in this class use
                    // setError.
                    com.pellator.Pluang.utils.CommonHelpers.postError(e, recurringBuyLiveData)
                }

                override fun onSuccess(response: CryptoRecurringBuyResponse) {
                    recurringBuyLiveData.value = UIState.Success(response)
                }
            })
        }
    }

    fun getGoldPosition() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(userPositionLiveData)
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getGoldPosition()), object : DisposableSingleObserver<AssetUserPosition?>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, userPositionLiveData)
                }

                override fun onSuccess(user: AssetUserPosition) {
                    userPositionLiveData.value = UIState.Success(user)
                }
            })
        }
    }

    /**
     * Marks userKycLiveData loading, then fetches the user from onBoardingRepository.userKyc1.
     * With a null userProfileUseCase, the LiveData keeps whatever setLoading left in it.
     */
    fun getUserKyc() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(userKycLiveData)
        userProfileUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.onBoardingRepository.userKyc1), object : DisposableSingleObserver<User?>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, userKycLiveData)
                }

                override fun onSuccess(user: User) {
                    // Stored before publishing, so observers of userKycLiveData can already read
                    // currentUser.
                    currentUser = user
                    userKycLiveData.value = UIState.Success(user)
                }
            })
        }
    }

    /**
     * No setLoading runs first, unlike most fetches here, so keyStatsLiveData keeps its previous
     * value while the request is pending.
     */
    fun getGoldKeyStats() {
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getGoldKeyStats()), object : DisposableSingleObserver<AssetKeyStatsResponse?>() {
                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, keyStatsLiveData)
                }

                // A server expireAfter is stored as given through toLong(). The ?: branch runs
                // when expireAfter is null, and also when sharedPreferenceHelper or appPreference
                // is null, in which case it writes nothing either. For example, with no
                // expireAfter and currentTimeMillis 1,000,000,000,000, the stored value is
                // 1,000,000,000 + 7200 = 1,000,007,200.
                override fun onSuccess(response: AssetKeyStatsResponse) {
                    // Stores when the key stats expire; without a server value, two hours from now (in seconds)
                    response.expireAfter?.let { expireAfter ->
                        sharedPreferenceHelper?.appPreference?.let { preference ->
                            preference.getPreferences().edit().putLong(preference.goldAssetCacheBurstTimeKey, expireAfter.toLong()).apply()
                        }
                    } ?: sharedPreferenceHelper?.appPreference?.let { preference ->
                        preference.getPreferences().edit().putLong(preference.goldAssetCacheBurstTimeKey, TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 7200).apply()
                    }
                    // Published before the database insert starts, so the screen does not wait on
                    // the cache write.
                    keyStatsLiveData.value = UIState.Success(response)
                    // Caches under the construction-time language, the same key
                    // getGoldKeyStatFromLocalDb reads with.
                    insetGoldKeyStatsToLocalDb(language, response)
                }
            })
        }
    }

    /**
     * Neither outcome of the insert reaches a LiveData, and a null localDatabaseUseCase skips the
     * caching step.
     */
    fun insetGoldKeyStatsToLocalDb(language: String, assetKeyStatsResponse: AssetKeyStatsResponse) {
        localDatabaseUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.localDatabaseRepository.insertAssetKeyStats(language, assetKeyStatsResponse)), object : DisposableSingleObserver<Long?>() {
                override fun onError(e: Throwable) {
                    e.message
                }

                override fun onSuccess(t: Long) {
                    t.toString()
                }
            })
        }
    }


    /**
     * The price now and over the last [days] days (the chart's history).
     */
    fun getGoldPrice(days: Int) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(goldPriceLiveData)
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getGoldPrice(days)), GoldPriceObserver(this))
        }
    }

    /**
     * The gold and cash balances with today's price and the app settings, as the buy/sell screen
     * loads them.
     */
    fun getGoldBalance() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(goldBalanceLiveData)
        // This use case takes the observer first and its Params second, and it builds its own
        // request instead of going through buildSingle.
        welbeVexActivityDataUseCase?.execute(GoldBalanceObserver(this), WelbeVexActivityDataUseCase.Params(1, false))
    }

    /**
     * The first page of the user's gold transactions.
     */
    fun getTransactions() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(transactionsLiveData)
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.walletRepository.getAssetTransaction("gold", null, null, null, 1, null, null, null)), TransactionsObserver(this))
        }
    }

    /**
     * The gold page's constant data: description, icon, watchlist code and the consent popup.
     */
    fun getAssetHomeConstData() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(assetHomeConstDataLiveData)
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getGoldHomeConstData()), AssetHomeConstDataObserver(this))
        }
    }

    fun checkUserKyc() {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(pocketKycLiveData)
        // Sends the request through pocketUseCase.checkUserKyc directly, without buildSingle; the
        // result lands in pocketKycLiveData.
        pocketUseCase?.let { useCase ->
            useCase.execute(useCase.checkUserKyc(PocketKycRequest(null, null, "gold")), CheckUserKycObserver(this))
        }
    }

    /**
     * getGoldSimilarAssets, getGoldCards and getGoldPerformance skip setLoading, so their LiveData
     * keep their previous state until a result arrives.
     */
    fun getGoldSimilarAssets() {
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getGoldSimilarAssets()), GoldSimilarAssetsObserver(this))
        }
    }

    fun getGoldCards() {
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getGoldCards()), GoldCardsObserver(this))
        }
    }

    fun getGoldPerformance() {
        goldHomeDataUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.goldRepository.getGoldPerformance()), GoldPerformanceObserver(this))
        }
    }

    /**
     * The key stats cached for the current language; an empty or failed read fetches them.
     */
    fun getGoldKeyStatFromLocalDb() {
        // The lookup key is the construction-time language, which matches what
        // insetGoldKeyStatsToLocalDb writes.
        localDatabaseUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.localDatabaseRepository.getGoldKeyStatsFromLocalDb(language)), GoldKeyStatFromLocalDbObserver(this))
        }
    }

    /**
     * Drops the cached key stats, then fetches them again.
     */
    fun deleteGoldKeyStatsFromLocal() {
        // DeleteGoldKeyStatsObserver calls getGoldKeyStats on both success and failure. That
        // rewrites the expiry preference and inserts the stats again.
        localDatabaseUseCase?.let { useCase ->
            useCase.execute(useCase.buildSingle(useCase.localDatabaseRepository.deleteGoldKeyStatsFromLocal()), DeleteGoldKeyStatsObserver(this))
        }
    }

    /**
     * Each holder is written by one flow collection: addWatchlistState by addAssetToWatchlist,
     * addMultipleWatchlistState by addAssetToMultipleWatchlist, watchlistState by getWatchlistList
     * and watchlistStatusState by getWatchlistStatus.
     */
    val addWatchlistState = createUninitialisedState<SuccessResponse?>()
    val addMultipleWatchlistState = createUninitialisedState<SuccessResponse?>()
    val watchlistState = createUninitialisedState<CustomWatchlistAll?>()
    val watchlistStatusState = createUninitialisedState<WatchlistFavoriteResponse?>()

    /**
     * Suspends until the detail flow completes. collectLatest cancels handling of an older
     * emission when a newer one arrives, so the state ends on the last emitted value.
     */
    suspend fun getWatchlistStatus(refId: String?) {
        // A null refId returns at once and leaves watchlistStatusState untouched.
        refId ?: return
        // With no watchlistUseCase, the call returns without collecting anything.
        watchlistUseCase?.getWatchlistDetail(refId)?.collectLatest { state -> watchlistStatusState.value = state }
    }
}


//get watchlist
suspend fun GoldHomeViewModel.getWatchlistList(keyword: String){
    // Wraps the collection in a GetWatchlistListCoroutine and suspends until its flow completes.
    return GetWatchlistListCoroutine(viewModel = this,keyword = keyword).execute()
}

 /**
  * Holds the view model and keyword for one list fetch; execute writes each emitted state into
  * viewModel.watchlistState.
  */
 internal class GetWatchlistListCoroutine(
    private val viewModel: GoldHomeViewModel,
    private val keyword: String
) {
    suspend fun execute() {
        // A null watchlistUseCase skips the fetch and leaves watchlistState as it was.
        viewModel.watchlistUseCase?.getCustomWatchlistList(keyword)?.collectLatest { state -> viewModel.watchlistState.value = state }
    }
}

/**
 * Delegates to AddAssetToWatchlistCoroutine; the caller stays suspended until the add flow
 * completes.
 */
suspend fun GoldHomeViewModel.addAssetToWatchlist(request: WatchlistAddRemoveRequest){
    return AddAssetToWatchlistCoroutine(viewModel = this,request = request).execute()
}

/**
 * Works like addAssetToWatchlist for a WatchlistMultipleAddRequest, reporting through
 * addMultipleWatchlistState.
 */
suspend fun GoldHomeViewModel.addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest){
    return AddAssetToMultipleWatchlistCoroutine(viewModel = this,request = request).execute()
}
// add asset to a watchlist
 internal class AddAssetToWatchlistCoroutine(
    private val viewModel: GoldHomeViewModel, private val request: WatchlistAddRemoveRequest
) {
    suspend fun execute() {
        // Each emitted state replaces addWatchlistState's value in turn.
        viewModel.watchlistUseCase?.addAssetToWatchlist(request)?.collectLatest { state -> viewModel.addWatchlistState.value = state }
    }
}
 internal class AddAssetToMultipleWatchlistCoroutine(
    private val viewModel: GoldHomeViewModel, private val request: WatchlistMultipleAddRequest
) {
    suspend fun execute() {
        // Each emitted state replaces addMultipleWatchlistState's value; nothing is collected when
        // watchlistUseCase is null.
        viewModel.watchlistUseCase?.addAssetToMultipleWatchlist(request)?.collectLatest { state -> viewModel.addMultipleWatchlistState.value = state }
    }
}
