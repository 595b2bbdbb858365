/*
 * Waits for an Int Single to finish, then decides whether to load fresh AUM graph prices for
 * fundId and timeFrame.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import io.reactivex.observers.DisposableSingleObserver

class DeleteAumGraphIntervalObserver (private val refresh: Boolean, private val viewModel: FundsHomeViewModel, private val fundId: String, private val timeFrame: String) :
    DisposableSingleObserver<Int>() {

    override fun onSuccess(t: Int) {
        // When refresh is true, a success loads nothing. A failure always loads.
        if (!refresh)
            viewModel.fetchAumGraphPrice(fundId, timeFrame)
    }

    override fun onError(e: Throwable) {
        viewModel.fetchAumGraphPrice(fundId, timeFrame)
    }
}
