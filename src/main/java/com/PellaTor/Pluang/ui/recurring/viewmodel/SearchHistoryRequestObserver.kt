/*
 * Ends a search-history save: an error goes to ErrorHelper.fromThrowable and its result is
 * dropped, while a success does nothing.
 */
package com.pellator.Pluang.ui.recurring.viewmodel

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.StringDataResponse
import io.reactivex.observers.DisposableSingleObserver

class SearchHistoryRequestObserver : DisposableSingleObserver<StringDataResponse>() {

    override fun onError(e: Throwable) {
        ErrorHelper.fromThrowable(e)
    }

    override fun onSuccess(response: StringDataResponse) { }

}
