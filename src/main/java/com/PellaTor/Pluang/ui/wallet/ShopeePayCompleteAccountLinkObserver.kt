/*
 * Writes the response to WalletViewModel.shopeePayCompleteAccountLink into
 * shopeePayCompleteLinkState as UIState.Success; a failure is passed with that same state to
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.BooleanDataResponse
import io.reactivex.observers.DisposableSingleObserver

class ShopeePayCompleteAccountLinkObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<BooleanDataResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.shopeePayCompleteLinkState)
    }

    override fun onSuccess(t: BooleanDataResponse) {
        viewModel.shopeePayCompleteLinkState.value = UIState.Success(t)
    }

}
