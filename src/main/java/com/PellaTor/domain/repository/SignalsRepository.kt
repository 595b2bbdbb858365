package com.pellator.domain.repository

import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import io.reactivex.internal.operators.single.SingleMap

interface SignalsRepository {
    /**
     * The sell flag has different types: it is an Int here and in getSignalsByFilter, but a Long
     * in getSignalsList.
     */
    fun getSignalsStatus(
        assetType: String?,
        sellStatus: Int,
    ): SingleMap<*, Any>

    fun getSignalsFilter(): SingleMap<*, Any>

    fun validateTechnicalsPlaceOrder(request: TechnicalSignalsValidateRequest): SingleMap<*, Any?>

    /**
     * url and assetType are both nullable.
     */
    fun getTechnicalSignalsSearch(
        url: String?,
        assetType: String?,
    ): SingleMap<*, Any?>

    fun validatePlaceOrder(assetItem: SignalsAssetItem): SingleMap<*, Any?>

    /**
     * category is a nullable list whose entries may also be null.
     */
    fun getSignalsByFilter(
        assetType: String?,
        category: List<String?>?,
        sell: Int,
    ): SingleMap<*, Any>

    fun getSignalsList(
        bucket: Int,
        assetType: String?,
        id: String?,
        sell: Long,
    ): SingleMap<*, Any>

    fun updateSignalsStatus(request: SignalsStatusRequest): SingleMap<*, Any>
}
