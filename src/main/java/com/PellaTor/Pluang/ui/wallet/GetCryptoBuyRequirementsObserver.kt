/*
 * Relays the result of WalletViewModel.getCryptoBuyRequirements to cryptoBuyRequirementsState;
 * success uses postValue, which LiveData accepts from any thread, and failure goes through
 * CommonHelpers.postError with the same state.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.crypto.CryptoBuyRequirementResponse
import io.reactivex.observers.DisposableSingleObserver

class GetCryptoBuyRequirementsObserver(private val viewModel : WalletViewModel) : DisposableSingleObserver<CryptoBuyRequirementResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.postError(e,viewModel.cryptoBuyRequirementsState)
    }

    override fun onSuccess(t: CryptoBuyRequirementResponse) {
        viewModel.cryptoBuyRequirementsState.postValue(UIState.Success(t))
    }

}
