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

/**
 * Most calls emit Any. The detail position and returns calls, submitRecurringAmendReview and
 * cancelRecurringOrder emit Any?, so they need a null check.
 */
interface PocketRepository {
    /**
     * The review call and the buy call both take the same PocketRecurringReviewRequest.
     */
    fun getPocketRecurringBuyReview(request: PocketRecurringReviewRequest): SingleMap<*, Any>
    fun getPocketRecurringBuy(request: PocketRecurringReviewRequest): SingleMap<*, Any>
    fun getPocketTransactionDetail(pocketId: String?): SingleMap<*, Any>
    fun getPocketPocketNameExist(pocketName: String): SingleMap<*, Any>
    fun getRecurringPlanDetail(orderPlanId: String): SingleMap<*, Any>

    fun pocketAllocationPercentage(request: PocketInputRequest): SingleMap<*, Any>

    fun getPocketMaxAssetCount(): SingleMap<*, Any>

    /**
     * Full sell, partial sell and sell review take the same PocketSellRequest plus a key string.
     * pocketSellValidate takes no key.
     */
    fun pocketSellFull(
        createPocketRequest: PocketSellRequest,
        key: String,
    ): SingleMap<*, Any>

    fun pocketSellPartial(
        createPocketRequest: PocketSellRequest,
        key: String,
    ): SingleMap<*, Any>

    fun pocketSellReview(
        createPocketRequest: PocketSellRequest,
        key: String,
    ): SingleMap<*, Any>

    fun pocketSellValidate(createPocketRequest: PocketSellRequest): SingleMap<*, Any>

    /**
     * assetId is a nullable Long and order is a required String. Position, returns, performance
     * and detail data all use this shape.
     */
    fun getPocketDetailPosition(
        assetId: Long?,
        order: String,
    ): SingleMap<*, Any?>

    fun getPocketDetailReturns(
        assetId: Long?,
        order: String,
    ): SingleMap<*, Any?>

    /**
     * The return value itself is nullable, so callers must null-check it before subscribing.
     */
    fun getPocketAssetSearchData(
        assetType: String?,
        page: Int,
        sortBy: String?,
    ): SingleMap<*, Any>?

    fun checkPocketTradingStatus(request: PocketInputRequest): SingleMap<*, Any>

    /**
     * This takes the recurring-model toggle request, the same type
     * RecurringRepository.changeOrderStatus takes.
     */
    fun getRecurringStatusChange(request: RecurringOrderToggleRequest): SingleMap<*, Any>

    fun getPocketPerformance(
        assetId: Long?,
        order: String,
    ): SingleMap<*, Any>

    fun getPocketDetailData(
        assetId: Long?,
        order: String,
    ): SingleMap<*, Any>

    fun getRecurringBuyInputData(request: PocketInputRequest): SingleMap<*, Any>

    fun getOneTimeBuyInput(request: PocketInputRequest): SingleMap<*, Any>

    fun checkUserKyc(request: PocketKycRequest): SingleMap<*, Any>

    fun getRecurringAmendReview(request: PocketRecurringAmendReviewRequest): SingleMap<*, Any>

    fun getRecurringAmendInput(request: PocketRecurringAmendRequest): SingleMap<*, Any>

    /**
     * This takes the same request type as getRecurringAmendReview but emits Any?.
     */
    fun submitRecurringAmendReview(request: PocketRecurringAmendReviewRequest): SingleMap<*, Any?>

    fun getPocketOneTimeBuyReview(request: PocketOneTimeReviewRequest): SingleMap<*, Any>

    fun getPocketSellInput(request: PocketSellRequest): SingleMap<*, Any>

    /**
     * This takes the same PocketOneTimeReviewRequest as getPocketOneTimeBuyReview.
     */
    fun getPocketOneTimeBuy(request: PocketOneTimeReviewRequest): SingleMap<*, Any>

    fun getPocketMinBuyAmount(request: PocketMinBuyPriceRequest): SingleMap<*, Any>

    fun cancelRecurringOrder(request: RecurringOrderCancelRequest): SingleMap<*, Any?>

    fun getPocketHistoricalPriceChange(request: PocketHistoricalPriceChangeRequest): SingleMap<*, Any>
}
