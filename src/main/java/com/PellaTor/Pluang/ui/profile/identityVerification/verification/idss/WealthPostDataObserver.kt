/*
 * Delivers the response to WealthAndTrustedContactViewModel.postWealthAndTrustedContactData into
 * postWealthAndTrustedContactResult.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.PostWealthAndTrustedContactResponse
import io.reactivex.observers.DisposableSingleObserver

class WealthPostDataObserver(private val viewModel: WealthAndTrustedContactViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val data = t as PostWealthAndTrustedContactResponse
        // Each post creates its own observer, so two submissions each set this LiveData once, and
        // the later completion is written last.
        viewModel.postWealthAndTrustedContactResult.value = data
    }

    override fun onError(e: Throwable) {
        // Tagged so a failed submission is not mistaken for a failed fetch.
        viewModel.errorData.value = "postWealthTrustedContactError" to ErrorHelper.fromThrowable(e)
    }

}
