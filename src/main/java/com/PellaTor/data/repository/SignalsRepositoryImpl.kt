/*
 * Adapts the signals network interface to SignalsRepository. Each override is a single expression
 * that forwards to one SignalsApiInterface call and maps the response to its data field, with
 * return types inferred from those calls. Paging methods supply a fixed constant after the page
 * number instead of taking it from callers.
 */
package com.pellator.data.repository

import com.pellator.data.network.apiInterfaces.SignalsApiInterface
import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.signals.SignalsStatusRequest
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.repository.SignalsRepository

class SignalsRepositoryImpl(private val signalsApiInterface: SignalsApiInterface) : SignalsRepository {

    override fun getSignalsStatus(userType: String?, pageNumber: Int) =
        signalsApiInterface.getSignalsStatus(userType, pageNumber).map { obj -> obj.data }

    override fun getSignalsFilter() =
        signalsApiInterface.getSignalsFilter().map { obj -> obj.data }

    /**
     * This forwards to getSignalsAnalystTopPicks and inserts the constant 20 after the page. The
     * remaining parameters keep their order.
     */
    override fun getSignalsList(
        currentPage: Int,
        user_type: String?,
        asset_type: String?,
        mvt_since_call: Long
    ) = signalsApiInterface.getSignalsAnalystTopPicks(
        currentPage,
        20,
        user_type,
        asset_type,
        mvt_since_call
    ).map { obj -> obj.data }

    /**
     * The filter and the type list come first, then the page, then the constant 10. This differs
     * from the parameter order.
     */
    override fun getSignalsByFilter(
        filterRequest: String?,
        typeRequest: List<String?>?,
        currentPage: Int
    ) = signalsApiInterface.getTechnicalSignals(filterRequest, typeRequest, currentPage, 10)
        .map { obj -> obj.data }

    override fun updateSignalsStatus(signalsStatusRequest: SignalsStatusRequest) =
        signalsApiInterface.updateSignalsStatus(signalsStatusRequest).map { obj -> obj.data }

    /**
     * The validation request object is passed through unchanged.
     */
    override fun validateTechnicalsPlaceOrder(signalsAssetItem: TechnicalSignalsValidateRequest) =
        signalsApiInterface.validateTechnicalsPlaceOrder(signalsAssetItem).map { obj -> obj.data }

    override fun getTechnicalSignalsSearch(userType: String?, searchType: String?) =
        signalsApiInterface.getTechnicalSignalsSearch(userType, searchType).map { obj -> obj.data }


    override fun validatePlaceOrder(signalsAssetItem: SignalsAssetItem) =
        signalsApiInterface.validatePlaceOrder(signalsAssetItem).map { obj -> obj.data }


}
