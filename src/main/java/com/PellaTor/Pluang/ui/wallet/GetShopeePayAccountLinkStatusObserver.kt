/*
 * Writes the ShopeePay link status loaded by WalletViewModel.getShopeePayAccountLinkStatus into
 * shopeePayLinkStatusState as the whole response wrapped in Success; a failure goes to
 * CommonHelpers.setError with that state.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.shopeePayTopUp.ShopeePayAccountLinkStatusResponse
import io.reactivex.observers.DisposableSingleObserver

class GetShopeePayAccountLinkStatusObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<ShopeePayAccountLinkStatusResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.shopeePayLinkStatusState)
    }

    override fun onSuccess(t: ShopeePayAccountLinkStatusResponse) {
        viewModel.shopeePayLinkStatusState.value = UIState.Success(t)
    }

}
