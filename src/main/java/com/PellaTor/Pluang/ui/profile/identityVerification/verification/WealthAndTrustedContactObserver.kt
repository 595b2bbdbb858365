/*
 * Routes a wealth and trusted-contact result into MutualFundVerificationViewModel. Success sets
 * wealthAndTrustedContactLiveData, and failure posts an ErrorHelper-converted model to the shared
 * errorLiveData.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.userProfile.idss.WealthAndTrustedContactData

import io.reactivex.observers.DisposableSingleObserver

class WealthAndTrustedContactObserver(private val viewModel: MutualFundVerificationViewModel) : DisposableSingleObserver<WealthAndTrustedContactData>() {

    override fun onSuccess(data: WealthAndTrustedContactData) {
        viewModel.wealthAndTrustedContactLiveData.value = data
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = ErrorHelper.fromThrowable(e)
    }

}
