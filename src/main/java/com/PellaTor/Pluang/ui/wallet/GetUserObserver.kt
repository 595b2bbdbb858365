/*
 * Writes the profile fetched by WalletViewModel.getUser into userState as UIState.Success,
 * separate from userProfileState and kycUserState; errors go to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.userProfile.User
import io.reactivex.observers.DisposableSingleObserver

class GetUserObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<User>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.userState)
    }

    override fun onSuccess(t: User) {
        viewModel.userState.value = UIState.Success(t)
    }

}
