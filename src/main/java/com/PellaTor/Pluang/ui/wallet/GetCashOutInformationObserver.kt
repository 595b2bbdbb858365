/*
 * Feeds the result of WalletViewModel.getCashOutInformation into transactionDetailState, as
 * Success or through CommonHelpers.setError; the BCA top-up history detail request writes the same
 * state, so a later result of either replaces the other.
 */
package com.pellator.Pluang.ui.wallet

import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.transactionHistory.LocalProductsTransactionDetailResponse
import io.reactivex.observers.DisposableSingleObserver

class GetCashOutInformationObserver(private val viewModel: WalletViewModel) : DisposableSingleObserver<LocalProductsTransactionDetailResponse>() {
    override fun onError(e: Throwable) {
        com.pellator.Pluang.utils.CommonHelpers.setError(e, viewModel.transactionDetailState)
    }

    override fun onSuccess(t: LocalProductsTransactionDetailResponse) {

        viewModel.transactionDetailState.value = UIState.Success(t)
    }

}
