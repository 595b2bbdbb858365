/*
 * Delivers the saved wealth and trusted-contact data from
 * WealthAndTrustedContactViewModel.getWealthAndTrustedContactData into
 * wealthAndTrustedContactData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification.idss

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData
import io.reactivex.observers.DisposableSingleObserver

class WealthDataObserver(private val viewModel: WealthAndTrustedContactViewModel): DisposableSingleObserver<Any>() {
    override fun onSuccess(t: Any) {
        val data = t as WealthAndTrustedContactData
        viewModel.wealthAndTrustedContactData.value = data
    }

    override fun onError(e: Throwable) {
        // A failed fetch yields ("getWealthTrustedContactError", model) in errorData, where the
        // model comes from ErrorHelper.fromThrowable applied to the RxJava error.
        viewModel.errorData.value = "getWealthTrustedContactError" to ErrorHelper.fromThrowable(e)
    }

}
