/*
 * Unwraps the data payload of a network response for use as an RxJava mapping step, with the
 * expected payload class picked by an integer code given at construction. The single apply method
 * casts the incoming object to BaseResponseNw, reads its data, and checks that value against the
 * class tied to the code. The result is still typed Any?, so each cast serves only as a runtime
 * type check. Callers must pair each code with the matching response payload.
 */
package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.StringDataResponse
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.assets.stockIndex.CalculateStockIndexPriceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPriceResponse
import com.pellator.domain.model.assets.stockIndex.StockIndexPrices
import com.pellator.domain.model.explore.SearchHistoryResponse
import com.pellator.domain.model.pocket.PocketAllocationResponse
import com.pellator.domain.model.pocket.PocketFullSellResponse
import com.pellator.domain.model.pocket.PocketOneTimeBuyResponse
import com.pellator.domain.model.pocket.PocketPartialSellResponse
import com.pellator.domain.model.pocket.PocketRecurringBuyResponse
import com.pellator.domain.model.pocket.PocketReviewResponse
import com.pellator.domain.model.pocket.PocketSellInputResponse
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringOrderChipsResponse
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SignalsAnalystTopPicksResponse
import com.pellator.domain.model.signals.TechnicalSignalsResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList

import io.reactivex.functions.Function

/**
 * Function map which receives a [BaseResponseNw] and returns its data cast to the response type selected by [type]
 */
class ResponseDataMapper constructor(private val type: Int) : Function<Any, Any?> {

    /**
     * Throws ClassCastException if the input is not a BaseResponseNw, or if its data is non-null
     * and not the chosen class. A null data value passes every branch and is returned as null.
     */
    override fun apply(any: Any): Any? {
        // Some codes share a class: 6 and 10, 7 and 9, 23 and 28, and 14, 15, 16 and 21. Any code
        // outside 0 to 28, including a negative one, reaches the List branch. Because of type
        // erasure, that branch only checks that data is some List, not what it holds.
        return when (type) {
            // For example, with code 22 a StockIndexPriceResponse payload is returned unchanged,
            // null data gives null, and a String payload throws ClassCastException.
            0 -> (any as BaseResponseNw<*>).data as RecurringAssetResponse?
            1 -> (any as BaseResponseNw<*>).data as PocketReviewResponse?
            2 -> (any as BaseResponseNw<*>).data as PocketPartialSellResponse?
            3 -> (any as BaseResponseNw<*>).data as PocketSellInputResponse?
            4 -> (any as BaseResponseNw<*>).data as PocketOneTimeBuyResponse?
            5 -> (any as BaseResponseNw<*>).data as PocketFullSellResponse?
            6 -> (any as BaseResponseNw<*>).data as RecurringOrderDetailResponse?
            7 -> (any as BaseResponseNw<*>).data as PocketRecurringBuyResponse?
            8 -> (any as BaseResponseNw<*>).data as PocketAllocationResponse?
            9 -> (any as BaseResponseNw<*>).data as PocketRecurringBuyResponse?
            10 -> (any as BaseResponseNw<*>).data as RecurringOrderDetailResponse?
            11 -> (any as BaseResponseNw<*>).data as RecurringOrderChipsResponse?
            12 -> (any as BaseResponseNw<*>).data as SearchHistoryResponse?
            13 -> (any as BaseResponseNw<*>).data as StringDataResponse?
            14 -> (any as BaseResponseNw<*>).data as SignalValidateResponse?
            15 -> (any as BaseResponseNw<*>).data as SignalValidateResponse?
            16 -> (any as BaseResponseNw<*>).data as SignalValidateResponse?
            17 -> (any as BaseResponseNw<*>).data as TechnicalSignalsSearchResponse?
            18 -> (any as BaseResponseNw<*>).data as SignalsFilterList?
            19 -> (any as BaseResponseNw<*>).data as TechnicalSignalsResponse?
            20 -> (any as BaseResponseNw<*>).data as SignalsAnalystTopPicksResponse?
            21 -> (any as BaseResponseNw<*>).data as SignalValidateResponse?
            22 -> (any as BaseResponseNw<*>).data as StockIndexPriceResponse?
            23 -> (any as BaseResponseNw<*>).data as StockIndexBuySellResponse?
            24 -> (any as BaseResponseNw<*>).data as CalculateStockIndexPriceResponse?
            25 -> (any as BaseResponseNw<*>).data as StockIndexAccountBalanceResponse?
            26 -> (any as BaseResponseNw<*>).data as AssetHomeConstData?
            27 -> (any as BaseResponseNw<*>).data as StockIndexPrices?
            28 -> (any as BaseResponseNw<*>).data as StockIndexBuySellResponse?
            else -> (any as BaseResponseNw<*>).data as List<*>?
        }
    }
}
