/*
 * Feeds the fund-verification screen result into MutualFundVerificationViewModel. On success it
 * marks the view model loaded and posts the response; on failure it posts an ErrorHelper-converted
 * error.
 */
package com.pellator.Pluang.ui.profile.identityVerification.verification

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse

import io.reactivex.observers.DisposableSingleObserver

class FundVerificationObserver(private val viewModel: MutualFundVerificationViewModel) : DisposableSingleObserver<FundVerificationResponse>() {

    override fun onSuccess(data: FundVerificationResponse) {
        viewModel.apply {
            // The flag is set before the value because setValue notifies active observers at once,
            // and they may read this flag.
            fundVerificationLoaded = true
            fundVerificationLiveData.value = data
        }
    }

    override fun onError(e: Throwable) {
        viewModel.errorLiveData.value = ErrorHelper.fromThrowable(e)
    }

}
