/*
 * Receives the single result of a referral-code check and passes it to the registration navigator,
 * either as the validated response or as an error mapped by ErrorHelper.
 */
package com.pellator.Pluang.ui.onBoardingProcess.registerScreen;

import com.pellator.Pluang.utils.error.ErrorHelper;
import com.pellator.domain.model.onBoarding.register.RegisterReferralResponse;

import io.reactivex.observers.DisposableSingleObserver;

class ReferralCodeObserver extends DisposableSingleObserver<RegisterReferralResponse> {

    public final RegistrationViewModel viewModel;

    public ReferralCodeObserver(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        if (viewModel.getReference() != null) {
            viewModel.getReference().showError(ErrorHelper.fromThrowable(e));
        }
    }

    @Override
    public void onSuccess(RegisterReferralResponse referralResponse) {
        // Nothing is delivered when no navigator is attached; the response is dropped.
        if (viewModel.getReference() != null) {
            viewModel.getReference().onReferralValidated(referralResponse);
        }
    }
}
