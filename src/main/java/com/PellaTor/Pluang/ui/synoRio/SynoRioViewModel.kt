/*
 * Backs the home screen by starting requests and publishing each result into an observable holder
 * that the screen reads. Single requests pair a use case's execute with buildSingle around a
 * repository call, and a private inner observer writes the outcome to one LiveData holder. The
 * watchlist functions instead collect repository flows into MutableStateFlow holders. For live
 * prices, subscribePricing stores the tiles and their topics, ConnectSocketObserver opens the
 * socket stream once connected, and ReceiveSocketDataObserver matches each event to tiles and
 * emits display values. Local watchlist reads fall back to network fetches when they fail, and
 * network predefined watchlists are written back to the local database.
 */
package com.pellator.Pluang.ui.synoRio

import androidx.lifecycle.MutableLiveData
import com.PellaTor.R
import com.pellator.Pluang.ui.synoRio.helpers.socketPricing.LivePricingData
import com.pellator.Pluang.ui.synoRio.helpers.socketPricing.LivePricingHelper
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.oblaLix.CoachmarkBannerData
import com.pellator.domain.model.synoRio.PromotionalTncRequest
import com.pellator.domain.model.synoRio.feed.Filters
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistData
import com.pellator.domain.utils.CoroutinesErrorModel
import io.reactivex.disposables.Disposable
import com.pellator.domain.model.assets.stock.globalStock.GlobalStockCurrentPriceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexCurrentPriceResponse
import com.pellator.domain.model.socket.SocketData
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import com.pellator.Pluang.utils.CommonHelpers
import app.crypto.overview.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.data.sharedpreference.SharedPreferenceHelper
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.SynoRioInbox
import com.pellator.domain.model.synoRio.SynoRioPortfolio
import com.pellator.domain.model.synoRio.SynoRioUserBoardingResponse
import com.pellator.domain.model.synoRio.QuickButtonResponse
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsTickerRequest
import com.pellator.domain.model.synoRio.feed.TickerPriceItem
import com.pellator.domain.model.synoRio.nux.ClaimRewardResponse
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventRequest
import com.pellator.domain.model.synoRio.nux.SynoRioNuxEventResponse
import com.pellator.domain.model.synoRio.watchlistHome.AssetInfo
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistFilterResponse
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.notifications.AccountPushNotificationRequest
import com.pellator.domain.model.oblaLix.OblaLixHeaderResponse
import com.pellator.domain.model.referral.ReferralCodeUsedDataResponse
import com.pellator.domain.model.socket.SocketDataResponse
import com.pellator.domain.model.socket.SocketResponse
import com.pellator.domain.model.userProfile.EncryptedTokenVal
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.model.userProfile.UserSettingsResponse
import com.pellator.domain.usecases.LocalDatabaseUseCase
import com.pellator.domain.usecases.SocketUseCase
import com.pellator.domain.usecases.synoRio.GetSynoRioDataUseCase
import com.pellator.domain.usecases.notification.AccountPushNotificationUseCase
import com.pellator.domain.usecases.oblaLix.OblaLixUseCase
import com.pellator.domain.usecases.referral.ReferralCodeUsedDataUseCase
import com.pellator.domain.usecases.user.AppSettingsUseCase
import com.pellator.domain.usecases.user.UpdateCleverTapProfileUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Every request reads its repository straight from the injected use case (synoRioRepository,
 * appRepository and others) and passes it to that same use case's execute, so each use case runs
 * only its own repository's calls.
 */
class SynoRioViewModel constructor(
    val getSynoRioDataUseCase: GetSynoRioDataUseCase,
    val userProfileUseCase: UserProfileUseCase,
    val updateCleverTapProfileUseCase: UpdateCleverTapProfileUseCase,
    val referralCodeUsedDataUseCase: ReferralCodeUsedDataUseCase,
    val localDatabaseUseCase: LocalDatabaseUseCase,
    val socketUseCase: SocketUseCase,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    val accountPushNotificationUseCase: AccountPushNotificationUseCase,
    val oblaLixUseCase: OblaLixUseCase,
    val appSettingsUseCase: AppSettingsUseCase
) : BaseViewModel<Any>() {

    /**
     * Set last in UserObserver.onSuccess, after isOblaLixUser and the stored flag, so observers
     * see a user whose status is already written.
     */
    val userResponse = MutableLiveData<User?>()
    val userSettingsState = MutableLiveData<UIState<UserSettingsResponse>>()
    /**
     * Requested by fetchSynoRioData only for a signed-in user who is not yet onboarded, or
     * directly through fetchUserOnboardingStep.
     */
    val userBoardingResponse = MutableLiveData<UIState<SynoRioUserBoardingResponse>>()


    /**
     * Written only for signed-in users, because fetchSynoRioData requests the portfolio only when
     * isLoggedIn is true.
     */
    val portfolioResponse = MutableLiveData<UIState<SynoRioPortfolio>>()
    val inboxResponse = MutableLiveData<UIState<List<SynoRioInbox>>>()
    /**
     * Receives every connect result through postValue, including a result whose isConnected is
     * false, for which no price stream is opened.
     */
    val socketResponseLiveData = MutableLiveData<SocketResponse>()
    /**
     * Shared by the connect observer and the price stream observer, so an error here may come from
     * either step.
     */
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Holds the latest raw socket event, posted before the price is checked, so events that carry
     * no usable price still arrive here.
     */
    val socketDataLiveData = MutableLiveData<SocketDataResponse>()

    val claimRewardState = MutableLiveData<UIState<ClaimRewardResponse>>()
    val nuxEventState = MutableLiveData<UIState<SynoRioNuxEventResponse>>()
    val referralCodeUsedState = MutableLiveData<UIState<ReferralCodeUsedDataResponse>>()

    // watchlist
    val tickerPricesState = MutableLiveData<UIState<Map<String, TickerPriceItem>>>()

    val quickButtonsResponse = MutableLiveData<UIState<QuickButtonResponse>>()
    val oblaLixHeaderState = MutableLiveData<UIState<OblaLixHeaderResponse>>()
    /**
     * Filled from getAppVersionInfo, whose result is delivered as an EncryptedTokenVal.
     */
    val encryptedTokenState = MutableLiveData<UIState<EncryptedTokenVal>>()
    val postUserPromotionTncState = MutableLiveData<UIState<SuccessResponse>>()
    /**
     * Unlike the other holders, written with postValue and CommonHelpers.postError, so the update
     * is queued to the main thread instead of being set at once.
     */
    val putEddOnCoolDownState = MutableLiveData<UIState<SuccessResponse>>()

    // Watchlist Flow States
    val predefinedWatchlistFlow: MutableStateFlow<NetworkUIState<PredefinedWatchlistResponse>> =
        ViewUtils.createUninitialisedState()
    /**
     * Filled only from the local database, while the network result for the same filter goes to
     * predefinedWatchlistFlow.
     */
    val predefinedWatchlistLocalData = MutableLiveData<PredefinedWatchlistResponse>()
    /**
     * Holds custom watchlist tiles read from the local database, typed as
     * PredefinedWatchlistResponse because both kinds share that response shape.
     */
    val customWatchlistLocalData = MutableLiveData<PredefinedWatchlistResponse>()
    /**
     * Mirrors every state the filters flow emits, including loading and error states, not only
     * success.
     */
    val predefinedWatchlistFiltersFlow: MutableStateFlow<NetworkUIState<PredefinedWatchlistFilterResponse>> =
        ViewUtils.createUninitialisedState()
    /**
     * Mirrors each state from getCustomWatchlistList; only a success also updates
     * customWatchlistData.
     */
    val customWatchlistAllFlow: MutableStateFlow<NetworkUIState<CustomWatchlistAll?>> =
        ViewUtils.createUninitialisedState()
    /**
     * Mirrors each state from getCustomWatchlistTiles; a success also updates
     * isWatchlistEmptyFlow.
     */
    val customWatchlistTilesFlow: MutableStateFlow<NetworkUIState<PredefinedWatchlistResponse?>> =
        ViewUtils.createUninitialisedState()

    var customWatchlist: CustomWatchlistAll? = null

    // What the home screen reads besides the request states above
    val isOblaLixUser = MutableLiveData<Boolean>()
    /**
     * Holds the title, description and button text of the onboard priority banner, and is set only
     * when the header carries that banner.
     */
    val oblaLixConfirmationDialog = MutableLiveData<Triple<String?, String?, String?>?>()
    val coachmarkBanner = MutableLiveData<CoachmarkBannerData?>()
    /**
     * Set when the header request started from UserObserver fails, alongside the error written to
     * oblaLixHeaderState.
     */
    val errorData = MutableLiveData<CoroutinesErrorModel>()
    /**
     * Set when the user profile request fails; that failure goes to no UIState holder.
     */
    val emError = MutableLiveData<CoroutinesErrorModel>()
    val paginationError = MutableLiveData<CoroutinesErrorModel>()
    /**
     * With no replay and one extra slot, tryEmit from the watchlist collectors never suspends: it
     * keeps one pending error for a slow collector, returns false and drops a second unread one,
     * and with no collector at all the error is lost.
     */
    val errorFlow = MutableSharedFlow<CoroutinesErrorModel>(extraBufferCapacity = 1)
    /**
     * True while a signed-in load waits for the portfolio; cleared only by
     * SynoRioPortfolioObserver.
     */
    val isLoading = MutableLiveData<Boolean>()
    val predefinedFilters = MutableLiveData<List<Filters>?>()
    val customWatchlistData = MutableLiveData<List<CustomWatchlistData>?>()
    val predefinedWatchlistResponse = MutableLiveData<PredefinedWatchlistResponse?>()
    /**
     * Starts false and changes only when custom watchlist tiles load successfully.
     */
    val isWatchlistEmptyFlow = MutableStateFlow(false)
    /** Index and id of the custom watchlist tab picked, and of the predefined filter picked. */
    val selectedCustomWatchlist = MutableLiveData<Pair<Int, Int?>>()
    val predefinedTabSelection = MutableLiveData<Pair<Int, String?>>()
    /**
     * Read once from preferences when the view model is built; after that
     * changePortfolioCardVisibility keeps the preference and this value in step.
     */
    val isPortfolioCardHidden = MutableLiveData<Boolean?>(
        sharedPreferenceHelper.samplePreference.getBooleanValue("is_portfolio_card_hidden")
    )
    /** The colour of the portfolio movement: green for a gain, red for a loss. */
    val portfolioMovementColorFlow = MutableStateFlow(R.color.textColor)
    /**
     * tryEmit holds up to 64 pending prices for a slow collector, after which further prices are
     * dropped; with no collector every price is lost.
     */
    val livePricingFlow = MutableSharedFlow<LivePricingData>(extraBufferCapacity = 64)
    /**
     * The tiles whose prices are shown; each socket event is matched against their subscription
     * ids, so unsubscribePricing narrows which tiles receive prices.
     */
    private var pricingTiles: List<AssetInfo> = emptyList()
    /**
     * The current price stream subscriber, disposed before each new connect and on unsubscribe,
     * and replaced when a connect succeeds.
     */
    private var pricingSubscription: Disposable? = null
    /**
     * The distinct subscription ids sent to getSocketFlowable; read when the connect succeeds, not
     * when subscribePricing is called.
     */
    private var pricingTopics = ArrayList<String>()

    /**
     * Loads what the home screen shows: for a signed-in user the portfolio card, the inbox
     * cards, the onboarding step (until onboarded) and the quick buttons; a guest gets the inbox
     * cards and quick buttons.
     */
    fun fetchSynoRioData(isLoggedIn: Boolean, isUserOnboarded: Boolean) {
        // A guest gets false at once because only the portfolio observer ever clears the flag, and
        // a guest makes no portfolio request.
        isLoading.value = isLoggedIn
        if (isLoggedIn) {
            getSynoRioDataUseCase.execute(
                getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.getSynoRioPortfolioData()),
                SynoRioPortfolioObserver()
            )
            if (!isUserOnboarded) {
                fetchUserOnboardingStep()
            }
        }
        // The inbox and quick button requests run for every user and independently of the
        // portfolio, so the three results can arrive in any order.
        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.getSynoRioInboxData()),
            SynoRioInboxObserver()
        )
        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.getQuickButtons()),
            QuickButtonsObserver()
        )
    }

    /**
     * The profile request is built by fetchUserProfile with the flag instead of buildSingle; its
     * result drives UserObserver, which also starts the header request.
     */
    fun getUser(isFirstOpenToday: Boolean) {
        userProfileUseCase.execute(userProfileUseCase.fetchUserProfile(isFirstOpenToday), UserObserver())
    }

    fun getUserSettings() {
        userProfileUseCase.execute(
            userProfileUseCase.buildSingle(userProfileUseCase.onBoardingRepository.userSettings()),
            UserSettingsObserver()
        )
    }

    fun getEncryptedToken() {
        appSettingsUseCase.execute(
            appSettingsUseCase.buildSingle(appSettingsUseCase.appRepository.getAppVersionInfo()),
            EncryptedTokenObserver()
        )
    }

    fun getReferralCodeUsed() {
        referralCodeUsedDataUseCase.execute(
            referralCodeUsedDataUseCase.buildSingle(referralCodeUsedDataUseCase.missionReferralRepository.getReferralCodeUsed()),
            ReferralCodeUsedObserver()
        )
    }

    /**
     * The observer ignores both outcomes, so the screen learns nothing about whether the
     * confirmation was stored.
     */
    fun setOblaLixUserConfirmation() {
        oblaLixUseCase.execute(
            oblaLixUseCase.buildSingle(oblaLixUseCase.appRepository.setOblaLixUserConfirmation()),
            SetOblaLixUserConfirmationObserver()
        )
    }

    /**
     * Both the result and any error are ignored by UpdateAccountPushNotificationObserver.
     */
    fun updateAccountPushNotification(request: AccountPushNotificationRequest) {
        accountPushNotificationUseCase.execute(
            accountPushNotificationUseCase.buildSingle(
                accountPushNotificationUseCase.pushNotificationRepository.updateAccountPushNotification(request)
            ),
            UpdateAccountPushNotificationObserver()
        )
    }

    fun putEddOnCoolDown() {
        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.putEddOnCoolDown()),
            PutEddOnCoolDownObserver()
        )
    }

    fun postUserPromotionTnc(request: PromotionalTncRequest) {
        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.submitPromotionalTnc(request)),
            PostUserPromotionTncObserver()
        )
    }

    /**
     * A null value counts as not hidden, so the first call hides the card: null gives true, true
     * gives false, false gives true. The preference is written before the LiveData so a reader of
     * either sees the same value.
     */
    fun changePortfolioCardVisibility() {
        val hidden = isPortfolioCardHidden.value != true
        sharedPreferenceHelper.samplePreference.setBooleanValue("is_portfolio_card_hidden", hidden)
        isPortfolioCardHidden.value = hidden
    }

    /** Forgets when the watchlists were cached, so the next load of each asks the server. */
    fun deleteAssetCache() {
        // Only the predefined watchlist timestamp key is removed; apply writes the change
        // asynchronously, and no database rows are deleted here.
        sharedPreferenceHelper.samplePreference.sharedPreferences.edit()
            .remove("predefined_watchlist_updated_at_time").apply()
    }

    /**
     * watchlistId must hold a number, because a failed local read falls back to
     * fetchCustomWatchlistTiles with watchlistId.toInt().
     */
    fun getCustomWatchlistFromLocal(watchlistId: String) {
        localDatabaseUseCase.execute(
            localDatabaseUseCase.buildSingle(localDatabaseUseCase.localDatabaseRepository.getWatchlistItems(watchlistId)),
            CustomWatchlistFromLocalObserver(watchlistId)
        )
    }

    /**
     * On a failed local read the same filterId is passed as the filter to
     * fetchPredefinedWatchlist.
     */
    fun getPredefinedWatchlistFromLocal(filterId: String) {
        localDatabaseUseCase.execute(
            localDatabaseUseCase.buildSingle(localDatabaseUseCase.localDatabaseRepository.getAssetById(filterId)),
            PredefinedWatchlistFromLocalObserver(filterId)
        )
    }

    /**
     * Called by fetchPredefinedWatchlist after each network success; the insert result is
     * discarded by its observer.
     */
    fun insertPredefinedWatchlistData(response: PredefinedWatchlistResponse, filterId: String) {
        localDatabaseUseCase.execute(
            localDatabaseUseCase.buildSingle(localDatabaseUseCase.localDatabaseRepository.insertPredefinedWatchlistItems(response, filterId)),
            InsertPredefinedWatchlistObserver()
        )
    }

    /**
     * Stores custom watchlist tiles through insertPredefinedWatchlist keyed by the watchlist id,
     * since both kinds share the response type.
     */
    fun insertCustomWatchlistData(response: PredefinedWatchlistResponse, watchlistId: String) {
        localDatabaseUseCase.execute(
            localDatabaseUseCase.buildSingle(localDatabaseUseCase.localDatabaseRepository.insertPredefinedWatchlist(response, watchlistId)),
            InsertCustomWatchlistObserver()
        )
    }

    /** Loads the predefined watchlist filters and the user's custom watchlists. */
    suspend fun loadWatchlistFilters() {
        // Only the predefined filters are requested here; the custom watchlist list is loaded by
        // fetchCustomWatchlistAll.
        fetchPredefinedWatchlistFilters()
    }

    suspend fun loadCustomWatchlist(watchlistId: Int) {
        // Suspends until the tiles flow completes, since collectLatest returns only when the
        // upstream flow ends.
        fetchCustomWatchlistTiles(watchlistId)
    }

    /**
     * Subscribes the live price feed for the tiles' assets: the feed is connected first
     * (ConnectSocketObserver), then the topics are subscribed (ReceiveSocketDataObserver); each
     * price that arrives for one of them is turned into its display values on livePricingFlow.
     */
    fun subscribePricing(tiles: List<AssetInfo>) {
        // The tiles are replaced before the early return, so even a call with no topics changes
        // which tiles later events are matched against.
        pricingTiles = tiles
        // Tiles without a subscription id are dropped and repeats removed: ids a, a and null give
        // the single topic a, and both tiles for a still receive its prices.
        pricingTopics = ArrayList(tiles.mapNotNull { it.assetInfo?.subscriptionId }.distinct())
        if (pricingTopics.isEmpty()) {
            // Returning here skips the dispose below, so an earlier stream keeps running and its
            // events are now matched against the new tiles.
            return
        }
        // The old stream is disposed before connecting so events for the previous topics stop; the
        // field is reassigned only when the new connect succeeds.
        pricingSubscription?.dispose()
        // Connecting comes first; the topics are read in ConnectSocketObserver, so a second
        // subscribePricing before this connect finishes changes what gets subscribed.
        socketUseCase.executeSingle(socketUseCase.getSocketSingle(), ConnectSocketObserver())
    }

    fun unsubscribePricing(subscriptionIds: List<String>) {
        // The whole stream is disposed, not only the listed ids, so the remaining tiles get no
        // prices until subscribePricing runs again; pricingTopics keeps its old list.
        pricingSubscription?.dispose()
        pricingSubscription = null
        pricingTiles = pricingTiles.filter { it.assetInfo?.subscriptionId !in subscriptionIds }
    }

    /**
     * Like most observers here, success is wrapped in UIState.Success and an error is passed to
     * CommonHelpers.setError together with the same state holder.
     */
    private inner class UserSettingsObserver : DisposableSingleObserver<UserSettingsResponse>() {
        override fun onSuccess(response: UserSettingsResponse) {
            userSettingsState.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, userSettingsState)
        }
    }

    /**
     * Caches the position history expiration, starts the header request, stores the priority flag,
     * then publishes isOblaLixUser and the user, in that order.
     */
    private inner class UserObserver : DisposableSingleObserver<User>() {
        override fun onSuccess(successResponse: User) {
            successResponse.let {
                // The time is compared in milliseconds through its time property against the Long
                // kept in preferences, where 0 means nothing stored.
                val existingPositionHistoryExpirationTime = it.positionHistoryExpirationTime
                if (existingPositionHistoryExpirationTime != null) {
                    val currentSharedPrefValue = sharedPreferenceHelper.samplePreference
                        .sharedPreferences
                        .getLong("positionHistoryExpirationTime", 0L)
                    // The cache is written when the response has no expiration, when nothing is
                    // stored yet, or when the incoming time is later: stored 1000 with incoming
                    // 2000 writes 2000, while incoming 500 keeps 1000.
                    if (currentSharedPrefValue != 0L) {
                        // Reads the same key again, so this equals currentSharedPrefValue.
                        val sharedPrefValue = sharedPreferenceHelper.samplePreference
                            .sharedPreferences
                            .getLong("positionHistoryExpirationTime", 0L)
                        val incomingValue = successResponse.positionHistoryExpirationTime?.time ?: 0L
                        if (incomingValue > sharedPrefValue) {
                            cachePositionHistoryExpiration(successResponse)
                        }
                    } else {
                        cachePositionHistoryExpiration(successResponse)
                    }
                } else {
                    // With no expiration in the response this still caches, and
                    // cachePositionHistoryExpiration then writes 0, so the next check treats
                    // nothing as stored.
                    cachePositionHistoryExpiration(successResponse)
                }

                // Fetch pluang plus header and set shared preferences
                val oblaLixObs = object : DisposableSingleObserver<OblaLixHeaderResponse>() {
                    override fun onSuccess(header: OblaLixHeaderResponse) {
                        oblaLixHeaderState.value = UIState.Success(header)
                        // Assigned even when the header has no banner, which clears any banner
                        // shown before.
                        coachmarkBanner.value = header.coachmarkBannerObject
                        // A Pluang Plus user is asked once to confirm the upgrade.
                        header.coachmarkBannerObject?.onboardPriorityUserBanner?.let { banner ->
                            oblaLixConfirmationDialog.value = Triple(banner.title, banner.description, banner.buttonText)
                        }
                    }

                    override fun onError(t: Throwable) {
                        CommonHelpers.setError(t, oblaLixHeaderState)
                        // The failure is published twice: as a UIState error on oblaLixHeaderState
                        // and as a model on errorData.
                        errorData.value = CoroutinesErrorModel(null, t, null)
                    }
                }
                oblaLixUseCase.execute(
                    oblaLixUseCase.buildSingle(oblaLixUseCase.appRepository.getOblaLixHeader(true)),
                    oblaLixObs
                )

                // Store whether the user is a Pluang Plus user
                sharedPreferenceHelper.samplePreference.setBooleanValueNoApply(
                    "is_plaung_plus_user", it.isPriority
                )
                // userState is set only after the header request has started and the flag has been
                // written, so its observers run after both calls. The header result may still
                // arrive later through oblaLixHeaderState.
                isOblaLixUser.value = it.isPriority
                // Observers of userResponse may run before the header request above has answered.
                userResponse.value = successResponse
            }
        }

        override fun onError(t: Throwable) {
            // The failure is wrapped in a CoroutinesErrorModel with only the throwable set,
            // instead of being written to any UIState holder.
            emError.value = CoroutinesErrorModel(null, t, null)
        }
    }

    private inner class SynoRioInboxObserver : DisposableSingleObserver<List<SynoRioInbox>>() {
        override fun onSuccess(synoRioInbox: List<SynoRioInbox>) {
            inboxResponse.value = UIState.Success(synoRioInbox)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, inboxResponse)
        }
    }

    private inner class SynoRioPortfolioObserver : DisposableSingleObserver<SynoRioPortfolio>() {
        override fun onSuccess(synoRioPortfolio: SynoRioPortfolio) {
            // Cleared on both success and error so the loading state cannot stay on after the
            // portfolio request ends.
            isLoading.value = false
            // Only a known rise gives green: movements null or hasIncreased null or false gives
            // red.
            portfolioMovementColorFlow.value =
                if (synoRioPortfolio.movements?.hasIncreased == true) R.color.green1FC else R.color.redFF5
            // The colour is set before the portfolio state, so observers of portfolioResponse
            // already find the matching colour.
            portfolioResponse.value = UIState.Success(synoRioPortfolio)
        }

        override fun onError(t: Throwable) {
            isLoading.value = false
            CommonHelpers.setError(t, portfolioResponse)
        }
    }

    private inner class QuickButtonsObserver : DisposableSingleObserver<QuickButtonResponse>() {
        override fun onSuccess(response: QuickButtonResponse) {
            quickButtonsResponse.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, quickButtonsResponse)
        }
    }

    private inner class ConnectSocketObserver : DisposableSingleObserver<SocketResponse>() {
        override fun onSuccess(response: SocketResponse) {
            // postValue queues the update to the main thread, and if several are posted before it
            // runs only the last reaches observers.
            this@SynoRioViewModel.socketResponseLiveData.postValue(response)
            // When not connected no stream is opened, and pricingSubscription still points at the
            // disposed subscriber from subscribePricing.
            if (response.isConnected) {
                val subscriber = ReceiveSocketDataObserver()
                // The topics are read at this moment, so they are the ones from the latest
                // subscribePricing call before the connect succeeded.
                socketUseCase.getSocketFlowable(pricingTopics).subscribe(subscriber)
                pricingSubscription = subscriber
                // Added to the composite as well as kept in pricingSubscription, so it is disposed
                // whichever is cleared first.
                compositeDisposable.add(subscriber)
            }
        }

        override fun onError(t: Throwable) {
            this@SynoRioViewModel.errorLiveData.postValue(t)
        }
    }

    private inner class ReceiveSocketDataObserver : DisposableSubscriber<SocketDataResponse>() {
        override fun onComplete() {
        }

        override fun onNext(t: SocketDataResponse) {
            // Posted with postValue, so under rapid events observers may see only the latest one.
            this@SynoRioViewModel.socketDataLiveData.postValue(t)
            // Each event is named after the subscription it answers and carries that asset's price, in the
            // shape of its asset class (a coin's, a US stock's or an index's).
            val price = when (val data = t.data) {
                is SocketData -> data.currentPrice?.midPrice
                is GlobalStockCurrentPriceResponse -> data.midPrice
                is StockIndexCurrentPriceResponse -> data.midPrice
                else -> null
            } ?: return
            // Several tiles can share one subscription id, and each of them gets its own emission
            // for the same price.
            pricingTiles.filter { it.assetInfo?.subscriptionId == t.eventName }.forEach { tile ->
                // formatted as the tile's own price display: its currency's sign, the price at its precision
                val display = (if (tile.assetInfo?.currency == "USD") "$" else "Rp") + NumberFormatHelper.formatAmountForLocale(
                    NumberFormatHelper.formatWithPrecision(price, tile.assetInfo?.pricePrecision ?: 0))
                // The tryEmit result is ignored, so a price is dropped silently when the 64-slot
                // buffer is full.
                livePricingFlow.tryEmit(LivePricingHelper.createLivePricingData(tile, price, display))
            }
        }

        override fun onError(t: Throwable) {
            this@SynoRioViewModel.errorLiveData.postValue(t)
        }

        override fun onStart() {
            super.onStart()
        }
    }

    private inner class ClaimRewardObserver : DisposableSingleObserver<ClaimRewardResponse>() {
        override fun onSuccess(response: ClaimRewardResponse) {
            claimRewardState.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, claimRewardState)
        }
    }

    private inner class ReferralCodeUsedObserver : DisposableSingleObserver<ReferralCodeUsedDataResponse>() {
        override fun onSuccess(response: ReferralCodeUsedDataResponse) {
            referralCodeUsedState.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, referralCodeUsedState)
        }
    }

    // watchlist
    private inner class SynoRioAssetPriceObserver : DisposableSingleObserver<Map<String, TickerPriceItem>>() {
        override fun onSuccess(response: Map<String, TickerPriceItem>) {
            tickerPricesState.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, tickerPricesState)
        }
    }

    /**
     * Only items of type asset with a non-null id are sent, and the HashSet removes repeats; a
     * null or empty list still sends a request with an empty set.
     */
    fun fetchTickerPrices(watchlistItems: List<AssetInfo>?) {
        val assetIds = HashSet<String>()
        watchlistItems?.takeIf { it.isNotEmpty() }?.forEach { item ->
            if (item.type == "asset") {
                item.assetInfo?.id?.let { id ->
                    assetIds.add(id)
                }
            }
        }
        val request = SynoRioFeedNewsTickerRequest(assetIds)
        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(
                getSynoRioDataUseCase.synoRioRepository.getSynoRioAssetPrice(request)
            ),
            SynoRioAssetPriceObserver()
        )
    }

    /**
     * The user's expiration in milliseconds, or 0 when the user or time is null, is written only
     * after countPortfolioItems succeeds; the count itself is not used. On failure nothing is
     * written, so the next profile load makes the same comparison again.
     */
    fun cachePositionHistoryExpiration(successResponse: User?) {
        // The expiration time is stored only after the local portfolio history call succeeds
        localDatabaseUseCase.execute(
            localDatabaseUseCase.buildSingle(localDatabaseUseCase.localDatabaseRepository.countPortfolioItems()),
            object : DisposableSingleObserver<Int>() {
                override fun onSuccess(t: Int) {
                    // apply writes the value asynchronously, and a later read may see the old
                    // value until it lands.
                    sharedPreferenceHelper.samplePreference.sharedPreferences.edit().putLong(
                        "positionHistoryExpirationTime",
                        successResponse?.positionHistoryExpirationTime?.time ?: 0L
                    ).apply()
                }

                override fun onError(t: Throwable) {
                }
            }
        )
    }

    private inner class DeleteAssetCacheCountObserver : DisposableSingleObserver<Int>() {
        override fun onSuccess(t: Int) {
        }

        override fun onError(t: Throwable) {
        }
    }

    private inner class DeleteAssetCacheObserver : DisposableSingleObserver<Int>() {
        override fun onSuccess(t: Int) {
        }

        override fun onError(t: Throwable) {

        }
    }

    /**
     * The response is published to nuxEventState through SynoRioNuxEventObserver.
     */
    fun sendNuxEvent(request: SynoRioNuxEventRequest) {
        // The request and its response pass through unchanged; the trailing comma after the
        // observer has no effect.
        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.sendNuxEvent(request)),
            SynoRioNuxEventObserver(),
        )
    }

    /**
     * The response is published to userBoardingResponse through SynoRioOnboardingObserver.
     */
    fun fetchUserOnboardingStep() {
        // Called by fetchSynoRioData for signed-in users who are not onboarded.
        getSynoRioDataUseCase.execute(
            getSynoRioDataUseCase.buildSingle(getSynoRioDataUseCase.synoRioRepository.getUserOnboardingStep()),
            SynoRioOnboardingObserver()
        )
    }

    private inner class UpdateCleverTapIdObserver : DisposableSingleObserver<String>() {
        override fun onSuccess(response: String) {}

        override fun onError(t: Throwable) {}
    }

    private inner class InsertPredefinedWatchlistObserver : DisposableSingleObserver<Long>() {
        override fun onSuccess(response: Long) {
            // Both callbacks only evaluate an expression and keep nothing, so insert results and
            // failures have no effect on any state.
            response.toString()
        }

        override fun onError(t: Throwable) {
            t.message ?: t.toString()
        }
    }
    private inner class InsertCustomWatchlistObserver : DisposableSingleObserver<Long>() {
        override fun onSuccess(response: Long) {
            response.toString()
        }

        override fun onError(t: Throwable) {
            t.message ?: t.toString()
        }
    }

    private inner class EncryptedTokenObserver : DisposableSingleObserver<EncryptedTokenVal>() {
        override fun onSuccess(response: EncryptedTokenVal) {
            encryptedTokenState.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, encryptedTokenState)
        }
    }

    private inner class PostUserPromotionTncObserver : DisposableSingleObserver<SuccessResponse>() {
        override fun onSuccess(response: SuccessResponse) {
            postUserPromotionTncState.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, postUserPromotionTncState)
        }
    }

    private inner class PutEddOnCoolDownObserver : DisposableSingleObserver<SuccessResponse>() {
        override fun onSuccess(response: SuccessResponse) {
            putEddOnCoolDownState.postValue(UIState.Success(response))
        }

        override fun onError(t: Throwable) {
            CommonHelpers.postError(t, putEddOnCoolDownState)
        }
    }

    /**
     * Publishes locally stored custom watchlist tiles, or starts the network fetch when the local
     * read fails.
     */
    private inner class CustomWatchlistFromLocalObserver(private val watchlistId: String) :
        DisposableSingleObserver<PredefinedWatchlistResponse>() {
        /**
         * On a local failure customWatchlistLocalData is left untouched. The network result goes to
         * customWatchlistTilesFlow instead, so the screen has to watch both.
         */
        override fun onError(t: Throwable) {
            t.message
            // Fall back to loading the tiles from the network
            viewModelScope.launch {
                fetchCustomWatchlistTiles(watchlistId.toInt())
            }
        }

        override fun onSuccess(t: PredefinedWatchlistResponse) {
            customWatchlistLocalData.value = t
        }
    }

    /**
     * Publishes the locally stored predefined watchlist for a filter, or fetches it from the
     * network when the local read fails.
     */
    private inner class PredefinedWatchlistFromLocalObserver(private val filter: String) :
        DisposableSingleObserver<PredefinedWatchlistResponse>() {
        /**
         * On a local failure predefinedWatchlistLocalData is left untouched. The network result
         * goes to predefinedWatchlistFlow instead.
         */
        override fun onError(t: Throwable) {
            t.message
            // Fall back to loading the watchlist from the network
            viewModelScope.launch {
                // A successful network fetch here also writes the result into the local database
                // through insertPredefinedWatchlistData.
                fetchPredefinedWatchlist(filter)
            }
        }

        override fun onSuccess(t: PredefinedWatchlistResponse) {
            predefinedWatchlistLocalData.value = t
        }
    }

    private inner class SynoRioNuxEventObserver : DisposableSingleObserver<SynoRioNuxEventResponse>() {
        override fun onSuccess(response: SynoRioNuxEventResponse) {
            nuxEventState.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, nuxEventState)
        }
    }

    private inner class SynoRioOnboardingObserver : DisposableSingleObserver<SynoRioUserBoardingResponse>() {
        override fun onSuccess(response: SynoRioUserBoardingResponse) {
            userBoardingResponse.value = UIState.Success(response)
        }

        override fun onError(t: Throwable) {
            CommonHelpers.setError(t, userBoardingResponse)
        }
    }

    private inner class UpdateAccountPushNotificationObserver() :
        DisposableSingleObserver<AccountPushNotificationRequest>() {
        override fun onSuccess(response: AccountPushNotificationRequest) {}

        override fun onError(t: Throwable) {}
    }

    private inner class SetOblaLixUserConfirmationObserver :
        DisposableSingleObserver<SuccessResponse>() {
        override fun onSuccess(response: SuccessResponse) {}

        override fun onError(t: Throwable) {}
    }

    /**
     * Each state is mirrored to predefinedWatchlistFlow; a success is written to the local
     * database under the filter and then published to predefinedWatchlistResponse, and an error
     * goes to errorFlow.
     */
    suspend fun fetchPredefinedWatchlist(filter: String) {
        getSynoRioDataUseCase.synoRioRepository.getPredefinedWatchlist(filter).collectLatest {
            val state = it as NetworkUIState<PredefinedWatchlistResponse>
            predefinedWatchlistFlow.value = state
            if (state is NetworkUIState.Success) {
                // The insert runs through its own observer, so the local write may finish after
                // predefinedWatchlistResponse has been set.
                insertPredefinedWatchlistData(state.data, filter)
                predefinedWatchlistResponse.value = state.data
            } else if (state is NetworkUIState.Error) {
                errorFlow.tryEmit(state.error)
            }
        }
    }

    /**
     * A success publishes the watchlists list of the response to predefinedFilters; loading and
     * other states reach only predefinedWatchlistFiltersFlow.
     */
    suspend fun fetchPredefinedWatchlistFilters() {
        getSynoRioDataUseCase.synoRioRepository.getPredefinedWatchlistFilters().collectLatest {
            val state = it as NetworkUIState<PredefinedWatchlistFilterResponse>
            predefinedWatchlistFiltersFlow.value = state
            when (state) {
                is NetworkUIState.Success -> predefinedFilters.value = state.data.watchlists
                is NetworkUIState.Error -> errorFlow.tryEmit(state.error)
                else -> {}
            }
        }
    }

    /**
     * Errors reach only customWatchlistAllFlow here, since unlike the other watchlist functions
     * this one emits nothing on errorFlow.
     */
    suspend fun fetchCustomWatchlistAll() {
        getSynoRioDataUseCase.synoRioRepository.getCustomWatchlistList().collectLatest {
            val state = it as NetworkUIState<CustomWatchlistAll?>
            customWatchlistAllFlow.value = state
            if (state is NetworkUIState.Success) {
                // A successful state with null data publishes null, clearing the list observers
                // held before.
                customWatchlistData.value = state.data?.watchlists
            }
        }
    }

    /**
     * Suspends until the repository flow completes; the fallback in
     * CustomWatchlistFromLocalObserver also arrives here.
     */
    suspend fun fetchCustomWatchlistTiles(watchlistId: Int) {
        getSynoRioDataUseCase.synoRioRepository.getCustomWatchlistTiles(watchlistId)
            .collectLatest {
                val state = it as NetworkUIState<PredefinedWatchlistResponse?>
                customWatchlistTilesFlow.value = state
                if (state is NetworkUIState.Success) {
                    // Null data or an empty tile list gives true, so tiles [] yields true and one
                    // tile yields false; non-success states leave the previous value.
                    isWatchlistEmptyFlow.value = state.data?.tiles.isNullOrEmpty()
                }
            }
    }
}
