/*
 * Adapts the recurring-buy network interface to the RecurringRepository contract. Every method
 * forwards its arguments to one RecurringApiInterface call and maps the emitted response to its
 * data field, so callers receive only the payload. The injected interface is the only state the
 * class holds, and nothing is cached between calls. Where a repository signature differs from the
 * API call, the method reorders arguments or supplies fixed ones itself, as noted on each method.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.RecurringApiInterface
import com.pellator.domain.model.explore.SearchHistoryRequest
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringAssetsResponse
import com.pellator.domain.model.recurring.RecurringBuyEditRequest
import com.pellator.domain.model.recurring.RecurringBuyRequest
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import com.pellator.domain.model.recurring.RecurringCompleteResponse
import com.pellator.domain.model.recurring.RecurringOrderCancelRequest
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.model.recurring.RecurringOrderToggleRequest
import com.pellator.domain.repository.RecurringRepository
import io.reactivex.Single

class RecurringRepositoryImpl(private val recurringApiInterface: RecurringApiInterface) : RecurringRepository {


    override fun createRecurringOrder(
        token: String?,
        recurringBuyRequest: RecurringBuyRequest
    ): Single<RecurringCompleteResponse?> {
        // The map keeps only the data payload of the response. An error from the request passes
        // through the Single without reaching the lambda.
        return recurringApiInterface.createRecurringOrder(token, recurringBuyRequest).map {
            it?.data

        }
    }

    override fun getRecurringOrders(
        currentPage: Int,
        assetCategory: String
    ): Single<RecurringOrderResponse?> {
        // No token is forwarded here; only the page and the asset category reach the API.
        return recurringApiInterface.getRecurringOrders(currentPage, assetCategory).map {
            it?.data

        }
    }

    override fun getRecurringOrdersByPage(
        currentPage: Int,
        token: String?
    ): Single<RecurringAssetResponse?> {

        // The arguments are reordered: the repository takes the page first, but the API call
        // receives the token first and then the page.
        return recurringApiInterface.getRecurringAssetData(

            token,
            currentPage,
        ).map {
            it?.data

        }
    }


    override fun getRecurringHistory(
        currentPage: Int,
        assetCategory: String

    ): Single<RecurringAssetsResponse?> {
        // Category and page are swapped relative to the parameter list. The constant 10 is
        // appended as the third argument, so callers cannot choose it.
        return recurringApiInterface.getRecurringHomeData(
            assetCategory, currentPage, 10
        ).map {
            it?.data

        }
    }

    /**
     * The return type is inferred from the API call. Unlike the block-bodied methods, data is read
     * without a safe call, so the result type is whatever type the interface gives to obj.data.
     */
    override fun getRecurringChipsData(flag: Boolean) =
        recurringApiInterface.getRecurringChipsData(flag).map { obj ->
            obj.data
        }


    override fun updateRecurringBuyPlan(
        token: String?,
        orderNumber: Double,
        limitPrice: Double,
        currency: String?,
        unitCount: Int,
        isDraft: Boolean,
        remarks: String?,
        correlationId: String?,
        operationId: String?
    ): Single<RecurringCalculateResponse?> {
        // All nine values are passed to getRecurringCalculateData in their declared order. The
        // repository result is therefore that call's calculation payload.
        return recurringApiInterface.getRecurringCalculateData(
            token,
            orderNumber.toDouble(),
            limitPrice,
            currency,
            unitCount,
            isDraft,
            remarks,
            correlationId,
            operationId
        ).map {
            it?.data

        }
    }

    override fun getRecurringOrderDetails(
        token: String?,
        orderId: String?
    ): Single<RecurringOrderDetailResponse?> {
        return recurringApiInterface.getRecurringOrderDetails(
            token,
            orderId,
        ).map {
            it?.data

        }
    }

    override fun changeOrderStatus(
        token: String?,
        request: RecurringOrderToggleRequest?
    ): Single<RecurringOrderDetailResponse?> {
        // The result is typed as the order detail payload, the same type getRecurringOrderDetails
        // returns.
        return recurringApiInterface.changeOrderStatus(
            token,
            request
        ).map {
            it?.data

        }

    }

    override fun cancelOrder(
        token: String?,
        request: RecurringOrderCancelRequest?
    ): Single<RecurringOrderDetailResponse?> {
        // Like changeOrderStatus, the request object may be null and is forwarded as is.
        return recurringApiInterface.cancelOrder(
            token,
            request
        ).map {
            it?.data

        }
    }

    override fun getAssetDataForAmend(token: String?, orderId: String?): Single<RecurringAssetResponse?> {
        // This overload looks the order up by id. editRecurringBuy sends its request body through
        // a method of the same name.
        return recurringApiInterface.getAssetDataForAmend(
            token,
            orderId,
        ).map {
            it?.data

        }

    }

    override fun validateDataForAmend(
        token: String?,
        price: Double?,
        currency: String?,
        units: Int,
        issueTxn: Boolean,
        signalId: String?
    ): Single<RecurringCalculateResponse?> {
        // The price may be null and is passed through unchanged. Units and issueTxn are
        // primitives, so they are always sent.
        return recurringApiInterface.validateDataForAmend(
            token,
            price,
            currency,
            units,
            issueTxn,
            signalId
        ).map {
            it?.data

        }
    }

    override fun editRecurringBuy(
        token: String?,
        recurringBuyRequest: RecurringBuyEditRequest
    ): Single<RecurringCompleteResponse?> {
        // The edit request goes to the getAssetDataForAmend overload that takes a
        // RecurringBuyEditRequest. Its payload is typed as a completion response.
        return recurringApiInterface.getAssetDataForAmend(
            token,
            recurringBuyRequest
        ).map {
            it?.data

        }
    }

    override fun getRecurringDetails(
        token: String?,
        recurringBuyId: String?
    ): Single<RecurringOrderHistoryResponse?> {
        // The values 0 and 3 are fixed after the id, so every caller gets the same request apart
        // from the token and the id.
        return recurringApiInterface.getRecurringOrderHistory(
            token,
            recurringBuyId,
            0,
            3
        ).map {
            it?.data

        }
    }


    /**
     * These are expression bodies with inferred types, and they read obj.data without a safe call.
     */
    override fun getRecurringSearchHistory() =
        recurringApiInterface.getRecurringSearchHistory().map { obj -> obj.data }

    override fun setSearchHistoryRequest(request: SearchHistoryRequest?) =
        recurringApiInterface.setSearchHistoryRequest(request).map { obj ->
            obj.data
        }

}
