/*
 * Declares recurring-buy plan operations as RxJava Singles with nullable values. They cover
 * listing orders and history by page, reading plan details, creating, editing, amending, toggling
 * and cancelling plans, and reading or writing search history. Most calls name a plan by a
 * nullable orderPlanId string, so a null id can reach the call.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.recurring.RecurringBuyEditRequest
import com.pellator.domain.model.recurring.RecurringBuyRequest
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import io.reactivex.internal.operators.single.SingleMap
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import com.pellator.domain.model.recurring.RecurringCompleteResponse
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse
import com.pellator.domain.model.recurring.RecurringOrderResponse
import io.reactivex.Single
import com.pellator.domain.model.recurring.RecurringAssetsResponse
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.StringDataResponse

/**
 * Every call emits the data of its response.
 */
interface RecurringRepository {
    /**
     * orderId is required here, while most plan ids in this interface may be null.
     */
    fun getRecurringHistory(
        page: Int,
        orderId: String,
    ): Single<RecurringAssetsResponse?>

    /**
     * createRecurringOrder and editRecurringBuy each take a nullable orderPlanId and a non-null
     * body, and both emit RecurringCompleteResponse.
     */
    fun createRecurringOrder(
        orderPlanId: String?,
        body: RecurringBuyRequest,
    ): Single<RecurringCompleteResponse?>

    /**
     * Both orderPlanId and body may be null. The result type matches cancelOrder and
     * getRecurringOrderDetails.
     */
    fun changeOrderStatus(
        orderPlanId: String?,
        body: RecurringOrderToggleRequest?,
    ): Single<RecurringOrderDetailResponse?>
    fun getRecurringDetails(
        orderPlanId: String?,
        id: String?,
    ): Single<RecurringOrderHistoryResponse?>

    /**
     * Takes a required viewType, while getRecurringOrdersByPage takes a nullable type and emits a
     * different response type.
     */
    fun getRecurringOrders(
        page: Int,
        viewType: String,
    ): Single<RecurringOrderResponse?>

    fun getRecurringChipsData(isEnabled: Boolean): Single<RecurringOrderChipsResponse?>
    fun getRecurringOrdersByPage(
        page: Int,
        type: String?,
    ): Single<RecurringAssetResponse?>

    fun getRecurringOrderDetails(
        orderId: String?,
        assetId: String?,
    ): Single<RecurringOrderDetailResponse?>
    fun getRecurringSearchHistory(): Single<SearchHistoryResponse?>


    /**
     * Takes the plan's fields one by one rather than as a request object, with amount and fee as
     * non-null Doubles. validateDataForAmend lets amount be null and has no fee, comment or
     * quoteAssetName, yet both emit RecurringCalculateResponse.
     */
    fun updateRecurringBuyPlan(
        orderPlanId: String?,
        amount: Double,
        fee: Double,
        frequency: String?,
        frequencyValue: Int,
        enabled: Boolean,
        comment: String?,
        endDate: String?,
        quoteAssetName: String?,
    ): Single<RecurringCalculateResponse?>

    /**
     * Takes the same orderId and assetId pair as getRecurringOrderDetails but emits
     * RecurringAssetResponse.
     */
    fun getAssetDataForAmend(
        orderId: String?,
        assetId: String?,
    ): Single<RecurringAssetResponse?>

    fun validateDataForAmend(
        orderId: String?,
        amount: Double?,
        frequency: String?,
        frequencyValue: Int,
        enabled: Boolean,
        endDate: String?,
    ): Single<RecurringCalculateResponse?>

    /**
     * This has the same name as ExploreRepository.setSearchHistoryRequest, but it accepts a null
     * request.
     */
    fun setSearchHistoryRequest(request: SearchHistoryRequest?): Single<StringDataResponse?>

    fun cancelOrder(
        orderPlanId: String?,
        body: RecurringOrderCancelRequest?,
    ): Single<RecurringOrderDetailResponse?>

    fun editRecurringBuy(
        orderPlanId: String?,
        body: RecurringBuyEditRequest,
    ): Single<RecurringCompleteResponse?>
}
