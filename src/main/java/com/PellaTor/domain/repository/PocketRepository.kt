/*
 * Declares the pocket operations: preparing, reviewing and placing one-time and recurring buys,
 * amending and cancelling recurring plans, selling in full or in part, and reading pocket details,
 * positions, returns and prices. Many order-flow calls emit Single<Any> or Single<Any?>, so the
 * result type is not fixed here and callers must cast it. The lookup calls return typed, nullable
 * responses. A review call and its matching place call share one request type, so a caller can
 * reuse the reviewed request.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeRequest
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.pocket.PocketMinBuyPriceRequest
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import io.reactivex.internal.operators.single.SingleMap
import com.pellator.domain.model.pocket.PocketAssetSearchResponse
import com.pellator.domain.model.pocket.PocketDetailPositionResponse
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse
import com.pellator.domain.model.pocket.PocketNameExistResponse
import com.pellator.domain.model.pocket.PocketTradingStatusResponse
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse
import io.reactivex.Single
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import com.pellator.domain.model.pocket.PocketDetailResponse

interface PocketRepository {
    /**
     * The review emits a nullable Any while getPocketRecurringBuy emits a non-null Any, though
     * both take the same request.
     */
    fun getPocketRecurringBuyReview(request: PocketRecurringReviewRequest): Single<Any?>
    fun getPocketRecurringBuy(request: PocketRecurringReviewRequest): Single<Any>
    fun getPocketTransactionDetail(pocketId: String?): Single<PocketTransactionDetailResponse?>
    fun getPocketPocketNameExist(pocketName: String): Single<PocketNameExistResponse?>
    fun getRecurringPlanDetail(orderPlanId: String): Single<Any?>

    /**
     * Takes a PocketInputRequest, as do checkPocketTradingStatus, getRecurringBuyInputData and
     * getOneTimeBuyInput.
     */
    fun pocketAllocationPercentage(request: PocketInputRequest): Single<Any?>

    fun getPocketMaxAssetCount(): Single<PocketMaxAssetCountResponse?>

    /**
     * Full sell, partial sell and sell review all take the same PocketSellRequest plus a key
     * string. pocketSellValidate and getPocketSellInput take the request alone.
     */
    fun pocketSellFull(
        createPocketRequest: PocketSellRequest,
        key: String,
    ): Single<Any>

    fun pocketSellPartial(
        createPocketRequest: PocketSellRequest,
        key: String,
    ): Single<Any>

    fun pocketSellReview(
        createPocketRequest: PocketSellRequest,
        key: String,
    ): Single<Any?>

    fun pocketSellValidate(createPocketRequest: PocketSellRequest): Single<Any?>

    /**
     * assetId may be null and order is required. getPocketDetailReturns, getPocketRecurringDetails
     * and getPocketDetails take the same pair.
     */
    fun getPocketDetailPosition(
        assetId: Long?,
        order: String,
    ): Single<PocketDetailPositionResponse?>

    fun getPocketDetailReturns(
        assetId: Long?,
        order: String,
    ): Single<PocketDetailReturnsResponse?>

    /**
     * Both the Single and its value may be null, so callers must check each.
     */
    fun getPocketAssetSearchData(
        assetType: String?,
        page: Int,
        sortBy: String?,
    ): Single<PocketAssetSearchResponse?>?

    fun checkPocketTradingStatus(request: PocketInputRequest): Single<PocketTradingStatusResponse?>

    /**
     * Takes the same RecurringOrderToggleRequest as RecurringRepository.changeOrderStatus, but
     * without an orderPlanId argument.
     */
    fun getRecurringStatusChange(request: RecurringOrderToggleRequest): Single<Any>

    fun getPocketRecurringDetails(
        assetId: Long?,
        order: String,
    ): Single<PocketDetailRecurringResponse?>

    fun getPocketDetails(
        assetId: Long?,
        order: String,
    ): Single<PocketDetailResponse?>

    fun getRecurringBuyInputData(request: PocketInputRequest): Single<Any>

    fun getOneTimeBuyInput(request: PocketInputRequest): Single<Any?>

    fun checkUserKyc(request: PocketKycRequest): Single<PocketKycResponse?>

    /**
     * Shares its request type with submitRecurringAmendReview. This call emits a nullable Any,
     * that one a non-null Any, and getRecurringAmendInput takes a separate
     * PocketRecurringAmendRequest.
     */
    fun getRecurringAmendReview(request: PocketRecurringAmendReviewRequest): Single<Any?>

    fun getRecurringAmendInput(request: PocketRecurringAmendRequest): Single<Any>

    fun submitRecurringAmendReview(request: PocketRecurringAmendReviewRequest): Single<Any>

    /**
     * Shares PocketOneTimeReviewRequest with getPocketOneTimeBuy, and both emit a non-null Any.
     */
    fun getPocketOneTimeBuyReview(request: PocketOneTimeReviewRequest): Single<Any>

    fun getPocketSellInput(request: PocketSellRequest): Single<Any>

    fun getPocketOneTimeBuy(request: PocketOneTimeReviewRequest): Single<Any>

    fun getPocketMinBuyAmount(request: PocketMinBuyPriceRequest): Single<PocketMinBuyPriceResponse?>

    /**
     * Takes the same RecurringOrderCancelRequest as RecurringRepository.cancelOrder, but without
     * an orderPlanId argument.
     */
    fun cancelRecurringOrder(request: RecurringOrderCancelRequest): Single<Any>

    fun getPocketHistoricalPriceChange(request: PocketHistoricalPriceChangeRequest): Single<PocketHistoricalPriceChangeResponse?>
}
