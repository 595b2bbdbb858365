/*
 * Drives both steps of PIN recovery through OnBoardingRepository. The same Params type selects
 * either sending an OTP or verifying it, depending on whether otpRequest is null.
 */
package com.pellator.domain.usecases.pin;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.login.ForgetPinRequest;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class ForgetPinUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public ForgetPinUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params useCaseParams = (Params) o;
        // Without an OTP request the OTP is sent first; with one it is verified
        if (useCaseParams.otpRequest == null) {
            // Only this branch reads pinRequest; the verify branch ignores it.
            return this.repository.forgetPinSendOtp(useCaseParams.pinRequest);
        } else return this.repository.forgetPinVerifyOtp(useCaseParams.otpRequest);
    }

    public static final class Params {

        public final VerifyOTPRequest otpRequest;
        public final ForgetPinRequest pinRequest;

        /**
         * For example, Params(null, pinRequest) calls forgetPinSendOtp(pinRequest), and
         * Params(otpRequest, null) calls forgetPinVerifyOtp(otpRequest). If both are set, only the
         * verify call runs.
         */
        public Params(VerifyOTPRequest otpRequest, ForgetPinRequest pinRequest) {
            this.otpRequest = otpRequest;
            this.pinRequest = pinRequest;
        }
    }
}
