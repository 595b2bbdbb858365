package com.pellator.Pluang.ui.profile.identityVerification.verification.basic

import androidx.lifecycle.Observer
import com.PellaTor.R
import com.pellator.Pluang.ui.portfolio.Utills.UIState
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.utils.error.ErrorHelper
import com.pellator.Pluang.utils.showCustomToast

/**
 * The basic personal data's result on its form (the form's case 12 of the missing
 * app.ui.observers.UiStateObserver): the loader shows while the data is sent; once saved, the KYC
 * screen tells the user the verification is in process; an error is shown and the form stays.
 */
class KycBasicDataStateObserver(val fragment: KycBasicPersonalDataFragment) : Observer<UIState<*>> {

    override fun onChanged(value: UIState<*>) {
        when (value) {
            is UIState.Loading -> fragment.showLoader()
            is UIState.Success -> {
                fragment.hideLoader()
                val kycActivity = fragment.activity as? KycLevelOneActivity ?: return
                kycActivity.showKycSubmittedDialog(
                    kycActivity.getString(R.string.your_identity_verification_is_in_process),
                    fragment.isErrorMode
                )
            }
            is UIState.Error -> {
                fragment.hideLoader()
                fragment.activity?.let { showCustomToast(100, it, ErrorHelper.fromThrowable(value.error).errorMessage) }
            }
        }
    }
}
