/*
 * Acts as an RxJava Function for one response type, chosen by the action code at construction. It
 * casts the incoming item to the wrapper that code expects, runs the supplied transform on it, and
 * casts the transform's output to that code's model class. Code 0 takes a
 * NotificationSettingsResponse, while codes 1 to 28 and every other value take a BaseResponseNw
 * and differ only in the result class. A mismatch between code, incoming item and transform shows
 * up as a ClassCastException thrown from apply.
 */
package app.mapper

import com.pellator.domain.model.BaseResponseNw
import com.pellator.domain.model.synoRio.feed.FeedUserReactionFeedbackResponse
import com.pellator.domain.model.synoRio.feed.FeedUserReactionResponse
import com.pellator.domain.model.notifications.NotificationSettingsResponse
import com.pellator.domain.model.notifications.NotificationSettingsResponseData
import com.pellator.domain.model.pocket.PocketAssetSearchResponse
import com.pellator.domain.model.pocket.PocketDetailPositionResponse
import com.pellator.domain.model.pocket.PocketDetailRecurringResponse
import com.pellator.domain.model.pocket.PocketDetailResponse
import com.pellator.domain.model.pocket.PocketDetailReturnsResponse
import com.pellator.domain.model.pocket.PocketHistoricalPriceChangeResponse
import com.pellator.domain.model.pocket.PocketKycResponse
import com.pellator.domain.model.pocket.PocketMaxAssetCountResponse
import com.pellator.domain.model.pocket.PocketMinBuyPriceResponse
import com.pellator.domain.model.pocket.PocketNameExistResponse
import com.pellator.domain.model.pocket.PocketTradingStatusResponse
import com.pellator.domain.model.pocket.PocketTransactionDetailResponse
import com.pellator.domain.model.recurring.RecurringAssetResponse
import com.pellator.domain.model.recurring.RecurringAssetsResponse
import com.pellator.domain.model.recurring.RecurringCalculateResponse
import com.pellator.domain.model.recurring.RecurringCompleteResponse
import com.pellator.domain.model.recurring.RecurringOrderDetailResponse
import com.pellator.domain.model.recurring.RecurringOrderHistoryResponse
import com.pellator.domain.model.recurring.RecurringOrderResponse
import com.pellator.domain.model.report.TaxReportResponse
import io.reactivex.functions.Function

// Applies a property getter to a response and casts the result to the type expected for the action code.
class ResponseMapper(private val transform: (Any) -> Any, private val action: Int) : Function<Any, Any> {
    /**
     * The declared return type stays Any, so the casts only check the value and callers must still
     * cast to use it. Example: with action 5 and a transform that returns a
     * PocketDetailReturnsResponse, the value passes through unchanged, and any other result class
     * throws.
     */
    override fun apply(_any: Any): Any = when (action) {
                // The only branch whose input is not a BaseResponseNw.
                0 -> transform((_any as NotificationSettingsResponse)) as NotificationSettingsResponseData
                // With the star projection only the wrapper class is checked, never its type
                // argument. Codes 1 and 2 expect the same result class.
                1 -> transform(_any as BaseResponseNw<*>) as FeedUserReactionResponse
                2 -> transform(_any as BaseResponseNw<*>) as FeedUserReactionResponse
                3 -> transform(_any as BaseResponseNw<*>) as FeedUserReactionFeedbackResponse
                // Erasure limits this check to the list class. Element types are not verified, so
                // a wrong element type fails only where an element is read.
                4 -> transform(_any as BaseResponseNw<*>) as ArrayList<*>
                5 -> transform(_any as BaseResponseNw<*>) as PocketDetailReturnsResponse
                6 -> transform(_any as BaseResponseNw<*>) as PocketDetailPositionResponse
                7 -> transform(_any as BaseResponseNw<*>) as PocketKycResponse
                8 -> transform(_any as BaseResponseNw<*>) as PocketTransactionDetailResponse
                9 -> transform(_any as BaseResponseNw<*>) as PocketMaxAssetCountResponse
                10 -> transform(_any as BaseResponseNw<*>) as PocketDetailRecurringResponse
                11 -> transform(_any as BaseResponseNw<*>) as PocketDetailResponse
                12 -> transform(_any as BaseResponseNw<*>) as PocketMinBuyPriceResponse
                13 -> transform(_any as BaseResponseNw<*>) as PocketHistoricalPriceChangeResponse
                14 -> transform(_any as BaseResponseNw<*>) as PocketNameExistResponse
                15 -> transform(_any as BaseResponseNw<*>) as PocketTradingStatusResponse
                16 -> transform(_any as BaseResponseNw<*>) as PocketAssetSearchResponse
                // Several codes share a result class (17 and 19; 21 and 22; 24 and 25; 20, 23 and
                // 27), so the cast accepts a transform meant for either code of a pair or group.
                17 -> transform(_any as BaseResponseNw<*>) as RecurringAssetResponse
                18 -> transform(_any as BaseResponseNw<*>) as RecurringOrderHistoryResponse
                19 -> transform(_any as BaseResponseNw<*>) as RecurringAssetResponse
                20 -> transform(_any as BaseResponseNw<*>) as RecurringOrderDetailResponse
                21 -> transform(_any as BaseResponseNw<*>) as RecurringCompleteResponse
                22 -> transform(_any as BaseResponseNw<*>) as RecurringCompleteResponse
                23 -> transform(_any as BaseResponseNw<*>) as RecurringOrderDetailResponse
                24 -> transform(_any as BaseResponseNw<*>) as RecurringCalculateResponse
                25 -> transform(_any as BaseResponseNw<*>) as RecurringCalculateResponse
                26 -> transform(_any as BaseResponseNw<*>) as RecurringAssetsResponse
                27 -> transform(_any as BaseResponseNw<*>) as RecurringOrderDetailResponse
                // Every code outside 0 to 28, negatives included, falls to the else branch and
                // expects a TaxReportResponse.
                28 -> transform(_any as BaseResponseNw<*>) as RecurringOrderResponse
                else -> transform(_any as BaseResponseNw<*>) as TaxReportResponse
            }
}
