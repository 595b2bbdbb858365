/*
 * Holds the switch transaction detail state, which OrderProcessingDetailObserver fills and
 * SwitchMutualFundsCompletedActivity watches. The activity drives the load itself through the
 * exposed getFundSwitchUseCase.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.switchMf

import androidx.lifecycle.MutableLiveData
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.UIState
import com.pellator.domain.model.assets.mutualFunds.switchMf.FundSwitchTransactionDetailResponse
import com.pellator.domain.usecases.assets.mutualFunds.switchMf.GetFundSwitchUseCase
import javax.inject.Inject

class SwitchMutualFundsCompletedViewModel @Inject constructor(val getFundSwitchUseCase: GetFundSwitchUseCase) :
    BaseViewModel<Any?>() {
    val transactionDetailState = MutableLiveData<UIState<FundSwitchTransactionDetailResponse>>()
}
