/*
 * Delivers the fund verification result to the view model's current navigator. A success goes to
 * onFundVerificationLoaded, while an error is converted with ErrorHelper.fromThrowable and passed
 * to onError. When reference is null at delivery time, the result is dropped.
 */
package com.pellator.Pluang.ui.profile.identityVerification.kyc1

import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.domain.model.assets.mutualFunds.FundVerificationResponse
import io.reactivex.observers.DisposableSingleObserver

class KycLevelOneFundVerificationObserver(viewModel: KycLevelOneViewModel) : DisposableSingleObserver<FundVerificationResponse?>()  {
        private  var viewModel : KycLevelOneViewModel = viewModel
        override fun onError(e: Throwable) {
                viewModel.reference?.let { ref->
                       ref.onError(ErrorHelper.fromThrowable(e))
                }
        }

        override fun onSuccess(t: FundVerificationResponse) {
                viewModel.reference?.let { ref->
                       ref.onFundVerificationLoaded(t)
                }
        }

}
