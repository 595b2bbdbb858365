/*
 * Exposes technical-indicator, time-frame, crypto constant data, signal, user and place-order
 * requests to the UI. Each comes as a pair of methods: the short one builds this package's
 * matching observer, and the long one takes any DisposableSingleObserver and hands the use case's
 * Single to executeSingle. Results flow from the observer into one UIState LiveData per request,
 * so the UI watches these fields instead of return values. Only the technical-indicators request
 * sets a Loading state first.
 */
package com.pellator.Pluang.ui.technicalIndicators

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.signals.CombinedGssDescTechnicalSearchResponse
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.technicalIndicators.TechnicalsRequest
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.signals.TechnicalSignalsValidateRequest
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import io.reactivex.observers.DisposableSingleObserver

class TechnicalIndicatorsViewModel(
    val technicalIndicatorsUseCase: TechnicalIndicatorsUseCase,
    val getCryptoHomeDataUseCase: GetCryptoHomeDataUseCase,
    val signalsUseCase: GetSignalsUseCase,
    val userProfileUseCase: UserProfileUseCase
) :
    BaseViewModel<Any>() {

    /**
     * Each LiveData is filled by the observer named for it and has no value until its first
     * request completes or fails.
     */
    val technicalsData = MutableLiveData<UIState<TechnicalsResponse>>()
    val timeFramesData = MutableLiveData<UIState<TimeFrames>>()
    val assetHomeConstData = MutableLiveData<UIState<AssetHomeConstData>>()
    val technicalSignalsData = MutableLiveData<UIState<TechnicalSignalsSearchResponse>>()
    val userData = MutableLiveData<UIState<User>>()
    /**
     * With the default observer, the String in the Pair is "transaction" or "adp".
     */
    val combinedPlaceOrderData = MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String?>>>()
    val signalValidateData = MutableLiveData<UIState<SignalValidateResponse>>()
    val combinedGssDescTechnicalData = MutableLiveData<UIState<CombinedGssDescTechnicalSearchResponse>>()

    /**
     * Each short overload creates a fresh observer per call, so every request gets its own
     * disposable subscription.
     */
    fun getTechnicalIndicators(request: TechnicalsRequest) {
        return getTechnicalIndicators(request, TechnicalIndicatorsObserver(this))
    }

    fun getTechnicalIndicators(
        request: TechnicalsRequest, disposableSingleObserver:
        DisposableSingleObserver<TechnicalsResponse>
    ) {
        // Loading is set with value, so this must be called on the main thread. A caller-supplied
        // observer that never writes technicalsData leaves it at Loading.
        technicalsData.value = UIState.Loading()
        // A null assetId is sent as 0, and timeFrame is passed in its toString() form.
        technicalIndicatorsUseCase.executeSingle(
            technicalIndicatorsUseCase.getTechnicalIndicators(
                request.assetCategory, request.assetId?.toInt() ?: 0, request.assetSymbol, request.timeFrame.toString()
            ), disposableSingleObserver
        )
    }

    fun getTechnicalIndicatorsTimeFrame() {
        return getTechnicalIndicatorsTimeFrame(TechnicalIndicatorsTimeFrameObserver(this))
    }

    fun getTechnicalIndicatorsTimeFrame(
        disposableSingleObserver:
        DisposableSingleObserver<TimeFrames>
    ) {
        // The Single is built from appRepository through buildSingle instead of a use-case method,
        // and no Loading state is set.
        return technicalIndicatorsUseCase.executeSingle(
            technicalIndicatorsUseCase.buildSingle(technicalIndicatorsUseCase.appRepository.getTechnicalIndicatorsTimeFrames()),
            disposableSingleObserver
        )
    }

    fun getCryptoHomeConstData(symbol: String) {
        return getCryptoHomeConstData(symbol, CryptoHomeConstDataObserver(this))
    }

    fun getCryptoHomeConstData(symbol: String, observer: DisposableSingleObserver<AssetHomeConstData>) {
        // The Single comes from cryptoRepository.getCryptoNetworkFees(symbol), and the observer
        // receives its result typed as AssetHomeConstData.
        getCryptoHomeDataUseCase.executeSingle(
            getCryptoHomeDataUseCase.buildSingle(getCryptoHomeDataUseCase.cryptoRepository.getCryptoNetworkFees(symbol)), observer
        )
    }

    fun getTechnicalsSignals(assetId: String?) {
        return getTechnicalsSignals(assetId, TechnicalsSignalsObserver(this))
    }

    fun getTechnicalsSignals(assetId: String?, observer: DisposableSingleObserver<TechnicalSignalsSearchResponse>) {
        // The category is fixed to "cryptocurrency", so only crypto signals are searched. A null
        // assetId is passed through unchanged.
        signalsUseCase.executeSingle(
            signalsUseCase.buildSingle(signalsUseCase.signalsRepository.getTechnicalSignalsSearch("cryptocurrency", assetId)), observer
        )
    }

    fun getUser() {
        return getUser(UserObserver(this))
    }

    fun getUser(observer: DisposableSingleObserver<User>) {
        // Every request from this view model calls fetchUserProfile with false.
        userProfileUseCase.executeSingle(userProfileUseCase.fetchUserProfile(false), observer)
    }

    fun getCombineSignalPlaceOrder(globalStockId: Long, request: TechnicalSignalsValidateRequest) {
        return getCombineSignalPlaceOrder(globalStockId, request, CombineSignalPlaceOrderObserver(this))
    }

    fun getCombineSignalPlaceOrder(globalStockId: Long, request: TechnicalSignalsValidateRequest, observer: DisposableSingleObserver<CombinedPlaceOrderResponse>) {
        // The repository's validation Single and globalStockId go together into
        // validateAndFetchPlaceOrder, and the observer receives that combined output as one
        // CombinedPlaceOrderResponse.
        signalsUseCase.executeSingle(
            signalsUseCase.validateAndFetchPlaceOrder(globalStockId, signalsUseCase.signalsRepository.validateTechnicalsPlaceOrder(request)), observer
        )
    }

    fun validateTechnicalsPlaceOrder(request: TechnicalSignalsValidateRequest) {
        return validateTechnicalsPlaceOrder(request, ValidateTechnicalsPlaceOrderObserver(this))
    }

    fun validateTechnicalsPlaceOrder(request: TechnicalSignalsValidateRequest, observer: DisposableSingleObserver<SignalValidateResponse>) {
        // This goes through the use case's own validateTechnicalsPlaceOrder, and only the
        // validation result reaches the observer.
        signalsUseCase.executeSingle(signalsUseCase.validateTechnicalsPlaceOrder(request), observer)
    }

    fun getGssDescTechnicalSignals(assetId: String?) {
        return getGssDescTechnicalSignals(assetId, GssDescTechnicalSignalsObserver(this))
    }

    fun getGssDescTechnicalSignals(assetId: String?, observer: DisposableSingleObserver<CombinedGssDescTechnicalSearchResponse>) {
        signalsUseCase.executeSingle(signalsUseCase.getGssDescTechnicalSignals(assetId), observer)
    }
}
