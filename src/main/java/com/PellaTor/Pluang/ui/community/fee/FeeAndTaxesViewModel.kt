/*
 * Holds the fee-and-taxes load state for the screen, starting from the uninitialised state that
 * ViewUtils creates.
 */
package com.pellator.Pluang.ui.community.fee

import app.crypto.overview.ViewUtils
import com.pellator.Pluang.base.BaseViewModel
import com.pellator.domain.base.uiStates.NetworkUIState
import com.pellator.domain.model.influnencer.BrivaBexResponse
import com.pellator.domain.usecases.influencer.CommunityCodeUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class FeeAndTaxesViewModel(
    private val communityCodeUseCase: CommunityCodeUseCase
):  BaseViewModel<Any>() {

    val feeAndTaxesState: MutableStateFlow<NetworkUIState<BrivaBexResponse>> =
        ViewUtils.createUninitialisedState<BrivaBexResponse>()

    /**
     * Suspends until the use case's flow completes and writes each emitted state into
     * feeAndTaxesState, so it must run inside a coroutine and observers read the latest state.
     */
    suspend fun getFeeAndTaxes(){
        communityCodeUseCase.fetchBrivaBex().collect {
            feeAndTaxesState.value = it
        }
    }
}
