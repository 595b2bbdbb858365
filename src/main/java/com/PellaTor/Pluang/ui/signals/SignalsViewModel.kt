/*
 * Holds the LiveData the signals screens observe and starts the requests that fill them. Most
 * request methods set their LiveData to Loading, hand a Single to getSignalsUseCase.executeSingle,
 * and pass an observer built with this view model, which writes Success or an error back into the
 * matching field. The paging factories read getSignalsUseCase, topPicksState and
 * technicalSignalInfo from here, so those fields are shared with the paging sources they build.
 */
package com.pellator.Pluang.ui.signals

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.signals.AnalystSignalPriceInfo
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SignalsAssetItem
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.model.signals.SortFilters
import com.pellator.domain.model.signals.TechnicalSignalInfo
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.user.GssKycUseCase

class SignalsViewModel(
    val getSignalsUseCase: GetSignalsUseCase,
    val gssKycUseCase: GssKycUseCase,
) : BaseViewModel<Any>() {

    /**
     * Loading from validateTechnicalsPlaceOrder, then Success or error from
     * ValidateTechnicalsPlaceOrderObserver.
     */
    val signalValidateResult = MutableLiveData<UIState<SignalValidateResponse>>()

    /**
     * Only SignalsFilterObserver writes here, with a fixed tag string and the ErrorModel of a
     * failed filter load.
     */
    val signalsValidationError = MutableLiveData<Pair<String, ErrorModel>>()

    val signalsFilterResult = MutableLiveData<UIState<SignalsFilterList>>()

    /**
     * The pair's string is "transaction" or "adp", matching the response's transaction type.
     */
    val transactionPlaceOrderResult =
        MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String>>>()

    /**
     * The pair's string is "market" or "adp", matching the analyst order type.
     */
    val analystPlaceOrderResult = MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String>>>()

    val userData = MutableLiveData<UIState<GssUser>>()

    /**
     * Written with postValue and postError, and never set to Loading.
     */
    val cryptoBuyRequirements = MutableLiveData<UIState<CryptoBuyRequirementResponse>>()

    /**
     * Passed to the paging sources of both factories.
     */
    val topPicksState = MutableLiveData<Pair<AnalystSignalPriceInfo?, List<SortFilters>>>()
    /**
     * Passed only by TechnicalSignalsFactory; top-picks sources get null.
     */
    val technicalSignalInfo = MutableLiveData<TechnicalSignalInfo>()

    /**
     * Loads the filter chips of the technical signals into signalsFilterResult (errors go to
     * signalsValidationError, see SignalsFilterObserver).
     */
    fun getSignalsFilter() {
        // Loading is set before the request starts, so observers see it until
        // SignalsFilterObserver replaces it on success.
        signalsFilterResult.value = UIState.Loading()
        getSignalsUseCase.executeSingle(
            getSignalsUseCase.buildSingle(getSignalsUseCase.signalsRepository.getSignalsFilter()),
            SignalsFilterObserver(this)
        )
    }

    /** A technical signal's US stock order: validated, with the stock's description and order types. */
    fun getCombinedPlaceOrder(stockId: Long, signalId: String?) {
        transactionPlaceOrderResult.value = UIState.Loading()
        // The validation Single is built from the repository with the signal id, and
        // validateAndFetchPlaceOrder receives it along with stockId.
        getSignalsUseCase.executeSingle(
            getSignalsUseCase.validateAndFetchPlaceOrder(
                stockId, getSignalsUseCase.signalsRepository.validateTechnicalsPlaceOrder(TechnicalSignalsValidateRequest(signalId))
            ),
            CombinePlaceOrderObserver(this)
        )
    }

    /** An analyst's pick: validated, with the stock's description and order types. */
    fun getAnalystPlaceOrder(stockId: Long, analystSignalId: String?) {
        analystPlaceOrderResult.value = UIState.Loading()
        getSignalsUseCase.executeSingle(
            getSignalsUseCase.validateAndFetchPlaceOrder(
                stockId, getSignalsUseCase.signalsRepository.validatePlaceOrder(
                    SignalsAssetItem(analystSignalId = analystSignalId, assetId = stockId.toInt())
                )
            ),
            CombineAnalystValidateTypePlaceOrderObserver(this)
        )
    }

    /** A crypto signal's validation (then its buy requirements, see SignalsObserver handler 5). */
    fun validateTechnicalsPlaceOrder(signalId: String?) {
        signalValidateResult.value = UIState.Loading()
        // Unlike getCombinedPlaceOrder, the use case's own validateTechnicalsPlaceOrder builds
        // this Single.
        getSignalsUseCase.executeSingle(
            getSignalsUseCase.validateTechnicalsPlaceOrder(TechnicalSignalsValidateRequest(signalId)),
            ValidateTechnicalsPlaceOrderObserver(this)
        )
    }

    /**
     * No Loading precedes this call, so cryptoBuyRequirements changes only when the result or
     * error is posted.
     */
    fun getCryptoBuyRequirements(symbol: String) {
        getSignalsUseCase.executeSingle(
            getSignalsUseCase.getCryptoBuyRequirements(symbol),
            CryptoBuyRequirementsObserver(this)
        )
    }

    /** The signals loaded again after a price changed (SignalsObserver handler 6): the list starts from its filters. */
    fun getAllSignals(stockId: Long) = getSignalsFilter()

    companion object

}
