/*
 * Completes getTopUpInputDetails: the Single's reply becomes UIState.Success on topUpInputState,
 * replacing the loading state the view model set before the request.
 */
package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.wallet.topUp.TopUpInputResponse
import io.reactivex.observers.DisposableSingleObserver

class TopUpInputDetailsObserver(
    val viewModel: TopUpAmountViewModel
) : DisposableSingleObserver<TopUpInputResponse>() {

    override fun onSuccess(data: TopUpInputResponse) {
        // Like the BCA observers, this writes through setValue, so delivery must happen on the
        // main thread.
        viewModel.topUpInputState.value = UIState.Success(data)
    }

    /**
     * Failure reaches the same LiveData through CommonHelpers.setError.
     */
    override fun onError(exception: Throwable) {
        CommonHelpers.setError(exception, viewModel.topUpInputState)
    }

}
