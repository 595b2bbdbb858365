package com.pellator.Pluang.ui.profile.identityVerification.verification

import androidx.lifecycle.MutableLiveData

import com.pellator.Pluang.base.BaseViewModel
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.PostBappebtiKycAccpetTncResponse
import com.pellator.domain.usecases.user.KycTradingRulesUseCase

/**
 * Activity-scoped view model holding the result of accepting the trading terms.
 */
class KycTradingRulesViewModel constructor(private val kycTradingRulesUseCase: KycTradingRulesUseCase) : BaseViewModel<Any>() {

    /**
     * The dialog observes this through UiStateObserver.
     */
    val acceptTncResult: MutableLiveData<UIState<PostBappebtiKycAccpetTncResponse>> =
        MutableLiveData()
}
