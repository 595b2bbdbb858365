/*
 * Handles a search history submission without touching any state: success is ignored, and an error
 * only goes through ErrorHelper.fromThrowable.
 */
package com.pellator.Pluang.ui.explore

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.StringDataResponse
import io.reactivex.observers.DisposableSingleObserver

class SearchHistorySubmitObserver : DisposableSingleObserver<StringDataResponse>() {
    override fun onSuccess(response: StringDataResponse) {
    }

    override fun onError(e: Throwable) {
        ErrorHelper.fromThrowable(e)
    }
}
