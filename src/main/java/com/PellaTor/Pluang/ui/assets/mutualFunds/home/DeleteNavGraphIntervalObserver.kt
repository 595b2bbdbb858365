/*
 * Waits for an Int Single to finish, then decides whether to load fresh NAV graph prices for
 * fundId and timeFrame.
 */
package com.pellator.Pluang.ui.assets.mutualFunds.home

import io.reactivex.observers.DisposableSingleObserver

class DeleteNavGraphIntervalObserver(private val refresh: Boolean, private val viewModel: FundsHomeViewModel, private val fundId: String, private val timeFrame: String) :
    DisposableSingleObserver<Int>() {

    override fun onSuccess(t: Int) {
        // When refresh is true, a success loads nothing. A failure always loads.
        if (!refresh)
            viewModel.fetchNavGraphPrice(fundId, timeFrame)
    }

    override fun onError(e: Throwable) {
        viewModel.fetchNavGraphPrice(fundId, timeFrame)
    }
}
