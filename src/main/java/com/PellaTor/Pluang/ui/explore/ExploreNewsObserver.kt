/*
 * Puts the feed's news items into the view model's newsState, and sends errors through
 * CommonHelpers.setError.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.utils.CommonHelpers
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.domain.model.synoRio.feed.SynoRioFeedNewsResponse
import io.reactivex.observers.DisposableSingleObserver

class ExploreNewsObserver(private val viewModel: ExploreViewModel) : DisposableSingleObserver<SynoRioFeedNewsResponse>() {
    override fun onSuccess(synoRioFeedNewsResponse: SynoRioFeedNewsResponse) {
        // When feeds is null nothing is written, so newsState keeps its previous value, such as
        // loading.
        synoRioFeedNewsResponse.feeds?.toMutableList()?.let { viewModel.newsState.value = UIState.Success(it) }
    }

    override fun onError(e: Throwable) {
        CommonHelpers.setError(e, viewModel.newsState)
    }
}
