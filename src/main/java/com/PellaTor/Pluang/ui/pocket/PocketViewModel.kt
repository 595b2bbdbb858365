/*
 * Holds the state of the pocket screens and starts their requests. Each RxJava request first puts
 * its MutableLiveData into loading through CommonHelpers.setLoading. It then hands a Single to
 * pocketUseCase.executeSingle together with a DisposableSingleObserver, either an inline one or
 * one of the observer classes in this package, which writes UIState.Success or calls
 * CommonHelpers.setError on that same state. Several requests share one state, so that state shows
 * whichever of them finished last. Watchlist work runs instead as suspend functions that collect
 * use-case flows into MutableStateFlow fields, inside the caller's coroutine.
 */
package com.pellator.Pluang.ui.pocket

import app.crypto.overview.ViewUtils
import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.synoRio.watchlistHome.CustomWatchlistAll
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistFavoriteResponse
import com.pellator.domain.model.pocket.PocketAllocationResponse
import com.pellator.domain.model.pocket.PocketDetailPositionResponse
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import com.pellator.domain.model.pocket.PocketDetailResponse
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import com.pellator.domain.model.pocket.PocketFullSellResponse
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse
import com.pellator.domain.model.pocket.PocketOneTimeBuyResponse
import com.pellator.domain.model.pocket.PocketOneTimeResponse
import com.pellator.domain.model.pocket.PocketPartialSellResponse
import com.pellator.domain.model.pocket.PocketRecurringBuyResponse
import com.pellator.domain.model.pocket.PocketReviewResponse
import com.pellator.domain.model.pocket.PocketSellInputResponse
import com.pellator.domain.model.pocket.PocketSellValidateResponse
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeRequest
import com.pellator.domain.model.pocket.PocketMinBuyPriceRequest
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.userProfile.SuccessResponse
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.pocket.PocketUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import com.pellator.domain.usecases.watchlist.GetWatchlistUseCase
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistAddRemoveRequest
import com.pellator.domain.model.synoRio.watchlistHome.WatchlistMultipleAddRequest
import io.reactivex.Single
import io.reactivex.observers.DisposableSingleObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * All three use cases default to null. Every method reaches them through a safe call or an early
 * return, so when a use case is missing the request is skipped without an exception.
 */
class PocketViewModel(val pocketUseCase: PocketUseCase? = null, val watchlistUseCase: GetWatchlistUseCase? = null, val userProfileUseCase: UserProfileUseCase? = null) : BaseViewModel<Any>() {
    /**
     * Shared by getPocketOneTimeBuyReview, getPocketRecurringBuyReview,
     * getPocketRecurringReviewDataForAmend and getPocketSellReview. Each of them puts it into
     * loading, and the response that arrives last decides its value.
     */
    var reviewState = MutableLiveData<UIState<PocketReviewResponse>>()
    /**
     * Set only by OneTimeBuyReviewObserver on success. The other review observers publish on
     * reviewState without touching it, so after a sell or recurring review this can still hold an
     * earlier one-time review.
     */
    var reviewResponse: PocketReviewResponse? = null
    var pendingKey: String? = null
    val oneTimeBuyState = MutableLiveData<UIState<PocketOneTimeBuyResponse>>()
    /**
     * Written both by getPocketRecurringBuy and by getRecurringDataForAmend, each through its own
     * observer class.
     */
    val recurringBuyState = MutableLiveData<UIState<PocketRecurringBuyResponse>>()
    val oneTimeState = MutableLiveData<UIState<PocketOneTimeResponse>>()
    /**
     * Filled by RecurringAmendInputObserver and RecurringBuyInputObserver, which both write their
     * RecurringAssetResponse here.
     */
    val recurringAssetState = MutableLiveData<UIState<RecurringAssetResponse>>()
    val detailState = MutableLiveData<UIState<PocketDetailResponse>>()
    val detailReturnsState = MutableLiveData<UIState<PocketDetailReturnsResponse>>()
    val detailPositionState = MutableLiveData<UIState<PocketDetailPositionResponse>>()
    val detailRecurringState = MutableLiveData<UIState<PocketDetailRecurringResponse>>()
    val minBuyPriceState = MutableLiveData<UIState<PocketMinBuyPriceResponse>>()
    val allocationState = MutableLiveData<UIState<PocketAllocationResponse>>()
    /**
     * getRecurringPlanDetail results land here, while recurringOrderDetailState below receives
     * both toggleRecurringOrder and cancelRecurringOrder results, though both hold
     * RecurringOrderDetailResponse.
     */
    val recurringPlanDetailState = MutableLiveData<UIState<RecurringOrderDetailResponse>>()
    val recurringOrderDetailState = MutableLiveData<UIState<RecurringOrderDetailResponse>>()
    val partialSellState = MutableLiveData<UIState<PocketPartialSellResponse>>()
    val sellValidateState = MutableLiveData<UIState<PocketSellValidateResponse>>()
    val sellInputState = MutableLiveData<UIState<PocketSellInputResponse>>()
    val kycState = MutableLiveData<UIState<PocketKycResponse>>()
    val transactionDetailState = MutableLiveData<UIState<PocketTransactionDetailResponse>>()
    val fullSellState = MutableLiveData<UIState<PocketFullSellResponse>>()
    /**
     * Typed Any because getUserKyc1 stores a UserKyc1Response here rather than one of the pocket
     * model types.
     */
    val userState = MutableLiveData<UIState<Any>>()
    val historicalPriceChangeState = MutableLiveData<UIState<PocketHistoricalPriceChangeResponse>>()
    /**
     * These flows start from ViewUtils.createUninitialisedState and then take every NetworkUIState
     * the matching use-case flow emits. As a StateFlow, a value equal to the current one does not
     * notify collectors again.
     */
    val watchlistAddState: MutableStateFlow<NetworkUIState<SuccessResponse>> = ViewUtils.createUninitialisedState()
    val multipleWatchlistAddState: MutableStateFlow<NetworkUIState<SuccessResponse>> = ViewUtils.createUninitialisedState()
    val watchlistListState: MutableStateFlow<NetworkUIState<CustomWatchlistAll>> = ViewUtils.createUninitialisedState()
    val watchlistStatusState: MutableStateFlow<NetworkUIState<WatchlistFavoriteResponse>> = ViewUtils.createUninitialisedState()

    /**
     * Uses an inline observer and passes the result of checkUserKyc straight to executeSingle,
     * without the buildSingle wrapping that the repository calls below get. Inside the safe call
     * pocketUseCase is smart-cast to non-null, so the argument is only built when a use case
     * exists.
     */
    fun submitPocketKyc(pocketKycRequest: PocketKycRequest) {
        // put the state into loading before the request starts
        com.pellator.Pluang.utils.CommonHelpers.setLoading(kycState)
        pocketUseCase?.executeSingle(
            pocketUseCase.checkUserKyc(pocketKycRequest),
            object : DisposableSingleObserver<PocketKycResponse>() {
                override fun onSuccess(t: PocketKycResponse) {
                    kycState.value = UIState.Success(t)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, kycState)
                }
            }
        )
    }

    /**
     * Shares recurringOrderDetailState with cancelRecurringOrder: both end with the returned order
     * detail in that one state, and if both run at once the later response wins.
     */
    fun toggleRecurringOrder(recurringOrderToggleRequest: RecurringOrderToggleRequest) {
        // put the state into loading before the request starts
        com.pellator.Pluang.utils.CommonHelpers.setLoading(recurringOrderDetailState)
        pocketUseCase?.executeSingle(
            pocketUseCase.getRecurringStatusChange(recurringOrderToggleRequest),
            object : DisposableSingleObserver<RecurringOrderDetailResponse>() {
                override fun onSuccess(t: RecurringOrderDetailResponse) {
                    recurringOrderDetailState.value = UIState.Success(t)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, recurringOrderDetailState)
                }
            }
        )
    }

    /**
     * The requests the pocket screens make: each puts its state into loading, and the named observer
     * publishes the result into it (on the main thread, where it sets the value).
     */
    fun getPocketDetails(pocketId: Long?, type: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(detailState)
        // The repository call is only evaluated when pocketUseCase is non-null; when it is null,
        // the state keeps whatever setLoading gave it. A new observer is made for each call, since
        // a DisposableSingleObserver can be subscribed only once.
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketDetails(pocketId, type)), DetailObserver(this))
    }

    fun getPocketHomeReturns(pocketId: Long?, type: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(detailReturnsState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketDetailReturns(pocketId, type)), HomeReturnsObserver(this))
    }

    fun getPocketDetailPosition(pocketId: Long?, type: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(detailPositionState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketDetailPosition(pocketId, type)), DetailPositionObserver(this))
    }

    fun getPocketRecurringDetails(pocketId: Long?, type: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(detailRecurringState)
        // Recurring details go to detailRecurringState, which is kept apart from
        // recurringPlanDetailState and recurringOrderDetailState.
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketRecurringDetails(pocketId, type)), RecurringDetailsObserver(this))
    }

    fun getOneTimeBuyInput(request: PocketInputRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(oneTimeState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getOneTimeBuyInput(request)), OneTimeBuyInputObserver(this))
    }

    fun getPocketMinBuyPrice(request: PocketMinBuyPriceRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(minBuyPriceState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketMinBuyAmount(request)), MinBuyPriceObserver(this))
    }

    fun getPocketHistoricalPriceChange(request: PocketHistoricalPriceChangeRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(historicalPriceChangeState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketHistoricalPriceChange(request)), HistoricalPriceChangeObserver(this))
    }

    fun pocketAllocationPercentage(request: PocketInputRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(allocationState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.pocketAllocationPercentage(request)), AllocationPercentageObserver(this))
    }

    fun getPocketOneTimeBuyReview(request: PocketOneTimeReviewRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(reviewState)
        // The review and the actual buy below take the same PocketOneTimeReviewRequest; only the
        // review result is also kept in reviewResponse.
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketOneTimeBuyReview(request)), OneTimeBuyReviewObserver(this))
    }

    fun getPocketOneTimeBuy(request: PocketOneTimeReviewRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(oneTimeBuyState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketOneTimeBuy(request)), OneTimeBuyObserver(this))
    }

    fun getPocketRecurringBuyReview(request: PocketRecurringReviewRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(reviewState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketRecurringBuyReview(request)), RecurringBuyReviewObserver(this))
    }

    fun getPocketRecurringBuy(request: PocketRecurringReviewRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(recurringBuyState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketRecurringBuy(request)), RecurringBuyObserver(this))
    }

    fun getPocketRecurringReviewDataForAmend(request: PocketRecurringAmendReviewRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(reviewState)
        // The amend review is read through getRecurringAmendReview and lands in reviewState;
        // getRecurringDataForAmend below takes the same request type and sends it through
        // submitRecurringAmendReview.
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getRecurringAmendReview(request)), RecurringReviewAmendObserver(this))
    }

    fun getRecurringDataForAmend(request: PocketRecurringAmendReviewRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(recurringBuyState)
        // Publishes on recurringBuyState, the same state as getPocketRecurringBuy, so observers of
        // recurringBuyState receive amend results and new recurring buys alike.
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.submitRecurringAmendReview(request)), RecurringDataForAmendObserver(this))
    }

    /**
     * sellType is passed to the repository unchanged. The review, the full sell and the partial
     * sell each take it, while the validate and sell-input requests do not.
     */
    fun getPocketSellReview(request: PocketSellRequest, sellType: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(reviewState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.pocketSellReview(request, sellType)), SellReviewObserver(this))
    }

    fun sellPocketFull(request: PocketSellRequest, sellType: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(fullSellState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.pocketSellFull(request, sellType)), FullSellObserver(this))
    }

    fun sellPocketPartial(request: PocketSellRequest, sellType: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(partialSellState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.pocketSellPartial(request, sellType)), PartialSellObserver(this))
    }

    fun sellPocketValidate(request: PocketSellRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(sellValidateState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.pocketSellValidate(request)), SellValidateObserver(this))
    }

    fun pocketSellInputData(request: PocketSellRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(sellInputState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketSellInput(request)), SellInputObserver(this))
    }

    fun getPocketTransactionDetail(orderId: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(transactionDetailState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getPocketTransactionDetail(orderId)), TransactionDetailObserver(this))
    }

    fun getRecurringPlanDetail(orderPlanId: String) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(recurringPlanDetailState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.getRecurringPlanDetail(orderPlanId)), RecurringPlanDetailObserver(this))
    }

    fun cancelRecurringOrder(request: RecurringOrderCancelRequest) {
        com.pellator.Pluang.utils.CommonHelpers.setLoading(recurringOrderDetailState)
        pocketUseCase?.executeSingle(pocketUseCase.buildSingle(pocketUseCase.pocketRepository.cancelRecurringOrder(request)), RecurringOrderCancelObserver(this))
    }

    /**
     * The pocket page's KYC state: the KYC check of the pocket and the user's profile, together in
     * one UserKyc1Response on userState.
     */
    fun getUserKyc1() {
        // Both Singles are built before setLoading, so a missing pocketUseCase or
        // userProfileUseCase returns without touching userState. checkUserKyc gets a
        // PocketKycRequest with two null arguments and "pocket".
        val kyc = pocketUseCase?.checkUserKyc(PocketKycRequest(null, null, "pocket")) ?: return
        val profile = userProfileUseCase?.fetchUserProfile(false) ?: return
        com.pellator.Pluang.utils.CommonHelpers.setLoading(userState)
        // No safe call is needed, because the elvis return above leaves pocketUseCase non-null
        // here. Single.zip waits for both results and fails as soon as either fails, so a profile
        // error reaches setError even when the KYC check succeeded. The zipper casts its inputs to
        // PocketKycResponse and User, and RxJava delivers a ClassCastException thrown there to
        // onError. From the profile, only cryptoTnc is kept.
        pocketUseCase.executeSingle(
            Single.zip(kyc, profile) { pocketKyc, user -> UserKyc1Response(pocketKyc as PocketKycResponse, (user as User).cryptoTnc) },
            object : DisposableSingleObserver<UserKyc1Response>() {
                override fun onSuccess(t: UserKyc1Response) {
                    userState.value = UIState.Success(t)
                }

                override fun onError(e: Throwable) {
                    com.pellator.Pluang.utils.CommonHelpers.setError(e, userState)
                }
            }
        )
    }

    /**
     * Suspends the calling coroutine until the use-case flow completes, setting watchlistAddState
     * on every emission. With no watchlistUseCase it returns at once, and the state keeps its last
     * value.
     */
    suspend fun addAssetToWatchlist(request: WatchlistAddRemoveRequest) {
        watchlistUseCase?.addAssetToWatchlist(request)?.collect {
            watchlistAddState.value = it
        }
    }

    /**
     * Works like addAssetToWatchlist, but sends the request for several watchlists and feeds
     * multipleWatchlistAddState.
     */
    suspend fun addAssetToMultipleWatchlist(request: WatchlistMultipleAddRequest) {
        watchlistUseCase?.addAssetToMultipleWatchlist(request)?.collect {
            multipleWatchlistAddState.value = it
        }
    }

    /**
     * assetCode is handed to getCustomWatchlistList as given, null included, and each emitted
     * state replaces watchlistListState.
     */
    suspend fun getWatchlistList(assetCode: String?) {
        watchlistUseCase?.getCustomWatchlistList(assetCode)?.collect {
            watchlistListState.value = it
        }
    }

    suspend fun getWatchlistStatus(transactionRef: String?) {
        // A null transactionRef returns before any request is made, so watchlistStatusState keeps
        // its previous value.
        transactionRef ?: return
        // collectLatest cancels an unfinished block when a newer value arrives. Since the block is
        // a single assignment, the outcome matches the plain collect used in the functions above.
        watchlistUseCase?.getWatchlistDetail(transactionRef)?.collectLatest {
            watchlistStatusState.value = it
        }
    }
}
