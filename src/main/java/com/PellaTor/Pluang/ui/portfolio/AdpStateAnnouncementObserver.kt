/*
 * Receives the result of the crypto announcement request started by
 * PortfolioViewModel.getAdpStateAnnouncement: a success is cast to
 * CryptoFullScreenAnnouncementResponse and published as Success on announcementState, and a
 * failure goes to CommonHelpers.setError with that same state.
 */
package com.pellator.Pluang.ui.portfolio

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.assets.crypto.CryptoFullScreenAnnouncementResponse
import io.reactivex.observers.DisposableSingleObserver

internal class AdpStateAnnouncementObserver(
    private val model: PortfolioViewModel
) : DisposableSingleObserver<Any?>() {

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, model.announcementState)
    }

    override fun onSuccess(response: Any) {
        val data = response as CryptoFullScreenAnnouncementResponse
        model.announcementState.value = UIState.Success(data)
    }
}
