/*
 * Handles WalletViewModel.shopeePayAccountLinkInitiated: only the response's url reaches
 * shopeePayLinkInitiatedState, and orEmpty turns a null url into an empty string, so the state
 * never holds a null url; errors go to CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkInitiatedResponse
import io.reactivex.observers.DisposableSingleObserver

class GetShopeePayAccountLinkInitiatedObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<ShopeePayAccountLinkInitiatedResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.shopeePayLinkInitiatedState)
    }

    override fun onSuccess(t: ShopeePayAccountLinkInitiatedResponse) {
        viewModel.shopeePayLinkInitiatedState.value = UIState.Success(t.url.orEmpty())
    }

}
