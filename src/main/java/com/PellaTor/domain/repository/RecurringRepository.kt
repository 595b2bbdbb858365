package com.pellator.domain.repository

import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.recurring.RecurringBuyEditRequest
import com.pellator.domain.model.recurring.RecurringBuyRequest
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import io.reactivex.internal.operators.single.SingleMap

/**
 * Every call emits Any?, except setSearchHistoryRequest, which emits a SearchHistoryRequest.
 */
interface RecurringRepository {
    fun getRecurringHistoryList(
        page: Int,
        orderId: String,
    ): SingleMap<*, Any?>

    fun createRecurringOrder(
        orderPlanId: String?,
        body: RecurringBuyRequest,
    ): SingleMap<*, Any?>

    fun changeOrderStatus(
        orderPlanId: String,
        body: RecurringOrderToggleRequest,
    ): SingleMap<*, Any?>
    fun getRecurringDetails(
        orderPlanId: String,
        id: String,
    ): SingleMap<*, Any?>

    fun getRecurringOrders(
        page: Int,
        viewType: String,
    ): SingleMap<*, Any?>

    fun getRecurringChipsData(isEnabled: Boolean): SingleMap<*, Any?>
    fun getRecurringOrdersByPage(
        page: Int,
        type: String,
    ): SingleMap<*, Any?>

    fun getRecurringOrderDetails(
        orderId: String,
        assetId: String,
    ): SingleMap<*, Any?>
    fun getRecurringSearchHistory(): SingleMap<*, Any?>


    /**
     * amount, fee, frequencyValue and enabled are required. frequency, comment, endDate and
     * quoteAssetName may be null.
     */
    fun updateRecurringBuyPlan(
        orderPlanId: String,
        amount: Double,
        fee: Double,
        frequency: String?,
        frequencyValue: Int,
        enabled: Boolean,
        comment: String?,
        endDate: String?,
        quoteAssetName: String?,
    ): SingleMap<*, Any?>

    fun getAssetDataForAmend(
        orderId: String,
        assetId: String,
    ): SingleMap<*, Any?>

    /**
     * Here amount may be null, unlike updateRecurringBuyPlan.
     */
    fun validateDataForAmend(
        orderId: String,
        amount: Double?,
        frequency: String?,
        frequencyValue: Int,
        enabled: Boolean,
        endDate: String?,
    ): SingleMap<*, Any?>

    /**
     * This has the same name as ExploreRepository.setSearchHistoryRequest, but it accepts a null
     * request and emits a typed SearchHistoryRequest.
     */
    fun setSearchHistoryRequest(request: SearchHistoryRequest?): SingleMap<*, SearchHistoryRequest>

    /**
     * Here orderPlanId and the body may both be null. changeOrderStatus and getRecurringDetails
     * require orderPlanId.
     */
    fun cancelOrder(
        orderPlanId: String?,
        body: RecurringOrderCancelRequest?,
    ): SingleMap<*, Any?>

    /**
     * orderPlanId may be null here, but the edit body is required.
     */
    fun editRecurringBuy(
        orderPlanId: String?,
        body: RecurringBuyEditRequest,
    ): SingleMap<*, Any?>
}
