/*
 * Delivers crypto buy requirements, or the failure, to the view model's cryptoBuyRequirements.
 */
package com.pellator.Pluang.ui.signals

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import io.reactivex.observers.DisposableSingleObserver

class CryptoBuyRequirementsObserver(
    private val viewModel: SignalsViewModel
) : DisposableSingleObserver<CryptoBuyRequirementResponse>() {

    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.postError(e, viewModel.cryptoBuyRequirements)
    }

    override fun onSuccess(response: CryptoBuyRequirementResponse) {
        // postValue, unlike the value assignments in the sibling observers, may be called off the
        // main thread, and the update reaches observers on a later main-thread pass.
        viewModel.cryptoBuyRequirements.postValue(UIState.Success(response))
    }
}
