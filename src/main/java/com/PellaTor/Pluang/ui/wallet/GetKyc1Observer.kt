/*
 * Writes the user loaded by WalletViewModel.getKyc1 into kycUserState, which getKyc1 does not
 * first set to loading; errors go to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

class GetKyc1Observer(private val viewModel: WalletViewModel) : DisposableSingleObserver<User>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.kycUserState)

    }

    override fun onSuccess(t: User) {

        viewModel.kycUserState.value = UIState.Success(t)
    }

}
