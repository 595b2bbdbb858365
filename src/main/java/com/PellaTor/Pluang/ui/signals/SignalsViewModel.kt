package com.pellator.Pluang.ui.signals

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.utils.error.ErrorModel
import com.pellator.domain.model.signals.AnalystSignalPriceInfo
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.SortFilters
import com.pellator.domain.model.signals.TechnicalSignalInfo
import com.pellator.domain.model.userProfile.GssUser
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import com.pellator.domain.model.wallet.transactionHistory.SignalsFilterList
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.user.GssKycUseCase

/**
 * Holds the LiveData that the signals observers and paging factories write into. Most observers
 * set value directly, so their results must arrive on the main thread.
 */
class SignalsViewModel(
    val getSignalsUseCase: GetSignalsUseCase,
    val gssKycUseCase: GssKycUseCase,
) : BaseViewModel<Any>() {

    val signalValidateResult = MutableLiveData<UIState<SignalValidateResponse>>()

    /**
     * Errors from the filter request land here with a fixed tag, not in signalsFilterResult.
     */
    val signalsValidationError = MutableLiveData<Pair<String, ErrorModel>>()

    val signalsFilterResult = MutableLiveData<UIState<SignalsFilterList>>()

    val transactionPlaceOrderResult =
        MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String>>>()

    val analystPlaceOrderResult = MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String>>>()

    val userData = MutableLiveData<UIState<GssUser>>()

    val cryptoBuyRequirements = MutableLiveData<UIState<CryptoBuyRequirementResponse>>()

    /**
     * Both paging factories receive this field, so top-picks and technical listings write into the
     * same state.
     */
    val topPicksState = MutableLiveData<Pair<AnalystSignalPriceInfo?, List<SortFilters>>>()
    val technicalSignalInfo = MutableLiveData<TechnicalSignalInfo>()

    /**
     * Loads the filter chips of the technical signals into signalsFilterResult (errors go to
     * signalsValidationError, see SignalsFilterObserver).
     */
    fun getSignalsFilter() {
        signalsFilterResult.value = UIState.Loading()
        getSignalsUseCase.executeSingle(
            getSignalsUseCase.buildSingle(getSignalsUseCase.signalsRepository.getSignalsFilter()),
            SignalsFilterObserver(this)
        )
    }

    companion object

}
