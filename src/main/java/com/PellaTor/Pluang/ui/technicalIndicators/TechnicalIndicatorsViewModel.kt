package com.pellator.Pluang.ui.technicalIndicators

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.AssetHomeConstData
import com.pellator.domain.model.signals.CombinedGssDescTechnicalSearchResponse
import com.pellator.domain.model.signals.CombinedPlaceOrderResponse
import com.pellator.domain.model.signals.SignalValidateResponse
import com.pellator.domain.model.signals.TechnicalSignalsSearchResponse
import com.pellator.domain.model.technicalIndicators.TechnicalsResponse
import com.pellator.domain.model.technicalIndicators.TimeFrames
import com.pellator.domain.model.userProfile.User
import com.pellator.domain.usecases.assets.crypto.GetCryptoHomeDataUseCase
import com.pellator.domain.usecases.signals.GetSignalsUseCase
import com.pellator.domain.usecases.technicalIndicators.TechnicalIndicatorsUseCase
import com.pellator.domain.usecases.user.UserProfileUseCase
import io.reactivex.observers.DisposableSingleObserver

/**
 * Exposes each request's outcome as a UIState in its own LiveData field. The view observes these
 * fields, and the matching observer writes success or error into them.
 */
class TechnicalIndicatorsViewModel(
    val technicalIndicatorsUseCase: TechnicalIndicatorsUseCase,
    val getCryptoHomeDataUseCase: GetCryptoHomeDataUseCase,
    val signalsUseCase: GetSignalsUseCase,
    val userProfileUseCase: UserProfileUseCase
) :
    BaseViewModel<Any>() {

    /**
     * Fields filled with postValue may be written from any thread. userData and
     * combinedPlaceOrderData are set directly, so their results must arrive on the main thread.
     */
    val technicalsData = MutableLiveData<UIState<TechnicalsResponse>>()
    val timeFramesData = MutableLiveData<UIState<TimeFrames>>()
    val assetHomeConstData = MutableLiveData<UIState<AssetHomeConstData>>()
    val technicalSignalsData = MutableLiveData<UIState<TechnicalSignalsSearchResponse>>()
    val userData = MutableLiveData<UIState<User>>()
    /**
     * The String carries the transaction type, either "transaction" or "adp". Any other type
     * leaves this field untouched.
     */
    val combinedPlaceOrderData = MutableLiveData<UIState<Pair<CombinedPlaceOrderResponse, String?>>>()
    val signalValidateData = MutableLiveData<UIState<SignalValidateResponse>>()
    val combinedGssDescTechnicalData = MutableLiveData<UIState<CombinedGssDescTechnicalSearchResponse>>()

    /**
     * Each call builds a fresh observer because a DisposableSingleObserver accepts only one
     * subscription, and reusing one is reported as a protocol violation.
     */
    fun getTechnicalIndicators(params: MutableMap<String, String>) {
        return getTechnicalIndicators(params, TechnicalIndicatorsObserver(this))
    }

    /**
     * Overloads taking an observer let a caller, such as a test, receive the result instead of
     * this ViewModel's fields.
     */
    fun getTechnicalIndicators(
        params: MutableMap<String, String>, disposableSingleObserver:
        DisposableSingleObserver<TechnicalsResponse>
    ) {
        technicalIndicatorsUseCase.execute(disposableSingleObserver, params)
    }

    fun getTechnicalIndicatorsTimeFrame(params: Map<String, String>) {
        return getTechnicalIndicatorsTimeFrame(params, TechnicalIndicatorsTimeFrameObserver(this))
    }

    fun getTechnicalIndicatorsTimeFrame(
        params:Map<String, String>, disposableSingleObserver:
        DisposableSingleObserver<TimeFrames>
    ) {
        return technicalIndicatorsUseCase.getTimeFrames(disposableSingleObserver, params)
    }

    fun getCryptoHomeConstData() {
        return getCryptoHomeConstData(CryptoHomeConstDataObserver(this))
    }

    fun getCryptoHomeConstData(observer: DisposableSingleObserver<AssetHomeConstData>) {
        getCryptoHomeDataUseCase.execute(observer)
    }

    fun getTechnicalsSignals() {
        return getTechnicalsSignals(TechnicalsSignalsObserver(this))
    }

    fun getTechnicalsSignals(observer: DisposableSingleObserver<TechnicalSignalsSearchResponse>) {
        signalsUseCase.getTechnicalSignalsSearchCachedData(observer)
    }

    fun getUser() {
        return getUser(UserObserver(this))
    }

    fun getUser(observer: DisposableSingleObserver<User>) {
        userProfileUseCase.getUserProfileCachedData(observer)
    }

    fun getCombineSignalPlaceOrder() {
        return getCombineSignalPlaceOrder(CombineSignalPlaceOrderObserver(this))
    }

    fun getCombineSignalPlaceOrder(observer: DisposableSingleObserver<CombinedPlaceOrderResponse>) {
        signalsUseCase.getCombinedPlaceOrderCachedData(observer)
    }

    fun validateTechnicalsPlaceOrder(map: Map<String, String>) {
        return validateTechnicalsPlaceOrder(map, ValidateTechnicalsPlaceOrderObserver(this))
    }

    fun validateTechnicalsPlaceOrder(map : Map<String, String>,observer: DisposableSingleObserver<SignalValidateResponse>) {
        signalsUseCase.validateSignalAsset(observer, map)
    }

    fun getGssDescTechnicalSignals(params : MutableMap<String, String>) {
        return getGssDescTechnicalSignals(params, GssDescTechnicalSignalsObserver(this))
    }

    fun getGssDescTechnicalSignals(params : MutableMap<String, String>, observer: DisposableSingleObserver<CombinedGssDescTechnicalSearchResponse>) {
        signalsUseCase.getGssDescTechnicalSignalsCachedData(observer, params)
    }
}
