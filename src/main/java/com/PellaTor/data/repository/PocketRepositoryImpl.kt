/*
 * Adapts the pocket network API to the domain PocketRepository contract. Each method passes its
 * arguments unchanged to one PocketApiInterface call and maps the BaseResponseNw envelope to its
 * data field, so callers see only the payload. The injected interface is the only state, and no
 * call order is required. Because map transforms only successful values, network and parsing
 * errors reach subscribers unchanged. Endpoints with a concrete payload type use a method
 * reference to data, while the rest use a lambda and expose Any, so callers must cast those
 * results themselves.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.PocketApiInterface
import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.pocket.PocketAssetSearchResponse
import com.pellator.domain.model.pocket.PocketDetailPositionResponse
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import com.pellator.domain.model.pocket.PocketDetailResponse
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeRequest
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import com.pellator.domain.model.pocket.PocketInputRequest
import com.pellator.domain.model.pocket.PocketKycRequest
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse
import com.pellator.domain.model.pocket.PocketMinBuyPriceRequest
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse
import com.pellator.domain.model.pocket.PocketNameExistResponse
import com.pellator.domain.model.pocket.PocketOneTimeReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendRequest
import com.pellator.domain.model.pocket.PocketRecurringAmendReviewRequest
import com.pellator.domain.model.pocket.PocketRecurringReviewRequest
import com.pellator.domain.model.pocket.PocketSellRequest
import com.pellator.domain.model.pocket.PocketTradingStatusResponse
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.repository.PocketRepository
import io.reactivex.Single

/**
 * Holds no caching or retry logic, so every subscription's behaviour is whatever the Single from
 * pocketApiInterface does. In RxJava 2 a map function that returns null signals a
 * NullPointerException, so an envelope whose data is null ends as an error even where the declared
 * element type is nullable.
 */
class PocketRepositoryImpl(private val pocketApiInterface: PocketApiInterface) : PocketRepository {



    /**
     * Cancels a recurring order and returns the envelope's data as an untyped Any.
     */
    override fun cancelRecurringOrder(recurringOrderCancelRequest: RecurringOrderCancelRequest): Single<Any> {
        return pocketApiInterface.cancelRecurringOrder(recurringOrderCancelRequest).map{
            obj ->
            obj.data
        }
    }

    /**
     * Like the other typed getters, the method reference
     * BaseResponseNw<PocketTradingStatusResponse>::data only reads the payload and applies no
     * further checks.
     */
    override fun checkPocketTradingStatus(pocketInputRequest: PocketInputRequest): Single<PocketTradingStatusResponse?> {
        return pocketApiInterface.checkPocketTradingStatus(pocketInputRequest)
            .map(BaseResponseNw<PocketTradingStatusResponse>::data)
    }

    override fun checkUserKyc(pocketKycRequest: PocketKycRequest): Single<PocketKycResponse?> {
        return pocketApiInterface.checkUserKyc(pocketKycRequest)
            .map(BaseResponseNw<PocketKycResponse>::data)
    }

    /**
     * The parameter name differs from the interface's, but the same PocketInputRequest object is
     * passed through unchanged.
     */
    override fun getOneTimeBuyInput(pocketOneTimeInputRequest: PocketInputRequest): Single<Any?> {
        return pocketApiInterface.getOneTimeBuyInput(pocketOneTimeInputRequest).map { obj ->
            obj.data
        }
    }

    /**
     * Unlike the other methods, this one returns a nullable Single.
     */
    override fun getPocketAssetSearchData(
        type: String?,
        page: Int,
        query: String?
    ): Single<PocketAssetSearchResponse?>? {
        // The safe call means that a null from the interface becomes a null return here instead of
        // a Single. Callers must null-check before subscribing. Type, page and query are forwarded
        // as given, including null type or query.
        return pocketApiInterface.getPocketAssetSearchData(type, page, query)?.map(BaseResponseNw<PocketAssetSearchResponse>::data)
    }

    /**
     * A null pocketId is not rejected here and goes straight to the API call.
     */
    override fun getPocketDetails(
        pocketId: Long?,
        type: String
    ): Single<PocketDetailResponse?> {
        return pocketApiInterface.getPocketDetail(pocketId, type)
            .map(BaseResponseNw<PocketDetailResponse>::data)
    }

    override fun getPocketDetailPosition(
        pocketId: Long?,
        type: String
    ): Single<PocketDetailPositionResponse?> {
        return pocketApiInterface.getPocketDetailPosition(pocketId, type)
            .map(BaseResponseNw<PocketDetailPositionResponse>::data)
    }

    override fun getPocketDetailReturns(
        pocketId: Long?,
        type: String
    ): Single<PocketDetailReturnsResponse?> {
        return pocketApiInterface.getPocketDetailReturns(pocketId, type)
            .map(BaseResponseNw<PocketDetailReturnsResponse>::data)
    }

    override fun getPocketHistoricalPriceChange(request: PocketHistoricalPriceChangeRequest): Single<PocketHistoricalPriceChangeResponse?> {
        return pocketApiInterface.getPocketHistoricalPriceChange(request)
            .map(BaseResponseNw<PocketHistoricalPriceChangeResponse>::data)
    }

    /**
     * The only method that takes no input. It maps the payload exactly as the parameterised
     * getters do.
     */
    override fun getPocketMaxAssetCount(): Single<PocketMaxAssetCountResponse?> {
        return pocketApiInterface.getPocketMaxAssetCount()
            .map(BaseResponseNw<PocketMaxAssetCountResponse>::data)
    }

    override fun getPocketMinBuyAmount(pocketMinBuyPriceRequest: PocketMinBuyPriceRequest): Single<PocketMinBuyPriceResponse?> {
        return pocketApiInterface.getPocketMinBuyAmount(pocketMinBuyPriceRequest)
            .map(BaseResponseNw<PocketMinBuyPriceResponse>::data)
    }

    /**
     * Uses the same request type as the review method below but calls a different endpoint,
     * getPocketOneTimeBuy.
     */
    override fun getPocketOneTimeBuy(pocketReviewRequest: PocketOneTimeReviewRequest): Single<Any> {
        return pocketApiInterface.getPocketOneTimeBuy(pocketReviewRequest).map {
            obj ->
            obj.data
        }
    }

    /**
     * Sends the one-time request to the review endpoint rather than the buy endpoint. The payload
     * is returned as Any.
     */
    override fun getPocketOneTimeBuyReview(pocketReviewRequest: PocketOneTimeReviewRequest): Single<Any> {
        return pocketApiInterface.getPocketOneTimeBuyReview(pocketReviewRequest).map{
            obj ->
            obj.data
        }
    }

    override fun getPocketRecurringDetails(
        pocketId: Long?,
        type: String
    ): Single<PocketDetailRecurringResponse?> {
        return pocketApiInterface.getPocketRecurringDetail(pocketId, type)
            .map(BaseResponseNw<PocketDetailRecurringResponse>::data)
    }

    /**
     * The name is forwarded as given, with no trimming or validation in this layer.
     */
    override fun getPocketPocketNameExist(name: String): Single<PocketNameExistResponse?> {
        return pocketApiInterface.getPocketPocketNameExist(name)
            .map(BaseResponseNw<PocketNameExistResponse>::data)
    }

    /**
     * Recurring buy and its review share PocketRecurringReviewRequest but call separate endpoints.
     */
    override fun getPocketRecurringBuy(pocketRecurringReviewRequest: PocketRecurringReviewRequest): Single<Any> {
        return pocketApiInterface.getPocketRecurringBuy(pocketRecurringReviewRequest)
            .map { obj ->
                obj.data
            }
    }

    override fun getPocketRecurringBuyReview(pocketRecurringReviewRequest: PocketRecurringReviewRequest): Single<Any?> {
        return pocketApiInterface.getPocketRecurringBuyReview(pocketRecurringReviewRequest).map{ obj ->
            obj.data
        }
    }

    /**
     * Sell input, the three sell submissions and validation all take a PocketSellRequest, which is
     * forwarded without change.
     */
    override fun getPocketSellInput(pocketSellRequest: PocketSellRequest): Single<Any> {
        return pocketApiInterface.getPocketSellInput(pocketSellRequest).map {
            obj ->
            obj.data
        }
    }

    /**
     * A null pocketTransId is passed straight through to the API call.
     */
    override fun getPocketTransactionDetail(pocketTransId: String?): Single<PocketTransactionDetailResponse?> {
        return pocketApiInterface.getPocketTransactionDetail(pocketTransId)
            .map(BaseResponseNw<PocketTransactionDetailResponse>::data)
    }

    /**
     * Calls getPocketRecurringDataForAmendInput, which is a different endpoint from the one used
     * by submitRecurringAmendReview.
     */
    override fun getRecurringAmendInput(pocketRecurringAmendRequest: PocketRecurringAmendRequest): Single<Any> {
        return pocketApiInterface.getPocketRecurringDataForAmendInput(pocketRecurringAmendRequest).map { obj ->
            obj.data
        }
    }
    /**
     * Calls getPocketRecurringReviewDataForAmend with the amend review request.
     */
    override fun getRecurringAmendReview(pocketRecurringAmendReviewRequest: PocketRecurringAmendReviewRequest): Single<Any?> {
        return pocketApiInterface.getPocketRecurringReviewDataForAmend(pocketRecurringAmendReviewRequest).map { obj ->
            obj.data
        }
    }



    override fun getRecurringBuyInputData(pocketInputRequest: PocketInputRequest): Single<Any> {
        return pocketApiInterface.getRecurringBuyInputData(pocketInputRequest).map { obj ->
            obj.data
        }
    }

    /**
     * The orderId string is forwarded as given, and the result is untyped.
     */
    override fun getRecurringPlanDetail(orderId: String): Single<Any?> {
        return pocketApiInterface.getRecurringPlanDetail(orderId).map { obj ->
            obj.data
        }
    }

    /**
     * The toggle request decides the status change. This method adds nothing to it and only
     * unwraps the payload.
     */
    override fun getRecurringStatusChange(recurringOrderToggleRequest: RecurringOrderToggleRequest): Single<Any> {
        return pocketApiInterface.getRecurringStatusChange(recurringOrderToggleRequest).map {
            obj ->
            obj.data
        }
    }

    /**
     * Returns the allocation data as Any, so its structure is fixed only by the API response.
     */
    override fun pocketAllocationPercentage(pocketInputRequest: PocketInputRequest): Single<Any?> {
        return pocketApiInterface.pocketAllocationPercentage(pocketInputRequest).map {
            obj ->
            obj.data
        }
    }

    /**
     * The sellType string goes to the API alongside the request, and this layer does not check its
     * value.
     */
    override fun pocketSellFull(pocketSellRequest: PocketSellRequest, sellType: String): Single<Any> {
        return pocketApiInterface.pocketSellFull(pocketSellRequest,sellType).map{
            obj ->
            obj.data
        }
    }

    /**
     * Matches pocketSellFull except for the endpoint it calls. The same sellType is passed
     * through.
     */
    override fun pocketSellPartial(pocketSellRequest: PocketSellRequest, sellType: String): Single<Any> {
        return pocketApiInterface.pocketSellPartial(pocketSellRequest,sellType).map{
            obj ->
            obj.data
        }
    }

    /**
     * The review call takes the same sellType argument as the full and partial sells.
     */
    override fun pocketSellReview(pocketSellRequest: PocketSellRequest, sellType: String): Single<Any?> {
        return pocketApiInterface.pocketSellReview(pocketSellRequest,sellType).map { obj ->
            obj.data
        }
    }

    /**
     * Unlike the other sell calls, this one sends no sellType.
     */
    override fun pocketSellValidate(pocketSellRequest: PocketSellRequest): Single<Any?> {
        return pocketApiInterface.pocketSellValidate(pocketSellRequest).map { obj ->
            obj.data
        }
    }
    /**
     * Sends the amend review request to getPocketRecurringDataForAmend rather than to
     * getPocketRecurringReviewDataForAmend, which getRecurringAmendReview uses. The payload is
     * returned as non-null Any.
     */
    override fun submitRecurringAmendReview(pocketRecurringAmendReviewRequest: PocketRecurringAmendReviewRequest): Single<Any> {
        return pocketApiInterface.getPocketRecurringDataForAmend(pocketRecurringAmendReviewRequest).map { obj ->
            obj.data
        }
    }

}
