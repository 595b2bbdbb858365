/*
 * Declares trading-signal operations as RxJava Singles with nullable values: status, filters,
 * pre-order validation, search, listing and status update. Status, both validation calls and the
 * status update all emit SignalValidateResponse, so a single handler can serve their results.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import io.reactivex.internal.operators.single.SingleMap
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SignalsAnalystTopPicksResponse
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import io.reactivex.Single
import com.pellator.domain.model.signals.TechnicalSignalsResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse

interface SignalsRepository {
    fun getSignalsStatus(
        product: String?,
        productId: Int,
    ): Single<SignalValidateResponse?>

    fun getSignalsFilter(): Single<SignalsFilterList?>

    /**
     * validateTechnicalsPlaceOrder takes a request object, while validatePlaceOrder takes a
     * SignalsAssetItem directly.
     */
    fun validateTechnicalsPlaceOrder(request: TechnicalSignalsValidateRequest): Single<SignalValidateResponse?>

    fun getTechnicalSignalsSearch(
        url: String?,
        assetType: String?,
    ): Single<TechnicalSignalsSearchResponse?>

    fun validatePlaceOrder(assetItem: SignalsAssetItem): Single<SignalValidateResponse?>

    /**
     * sell is an Int here but a Long in getSignalsList, and category may be null or may hold null
     * entries.
     */
    fun getSignalsByFilter(
        assetType: String?,
        category: List<String?>?,
        sell: Int,
    ): Single<TechnicalSignalsResponse?>

    /**
     * bucket is a required Int, while assetType and id may be null.
     */
    fun getSignalsList(
        bucket: Int,
        assetType: String?,
        id: String?,
        sell: Long,
    ): Single<SignalsAnalystTopPicksResponse?>

    fun updateSignalsStatus(request: SignalsStatusRequest): Single<SignalValidateResponse?>
}
