/*
 * Verifies a sign-up OTP by forwarding a VerifyOTPRequest to OnBoardingRepository.signUpVerifyOtp.
 * LoginVerifyOtpUseCase sends the same request type to loginVerifyOtp, so the choice of use case
 * decides which repository check runs.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class SignUpVerifyOtpUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public SignUpVerifyOtpUseCase(PostExecutionThread postExecutionThread,
                           OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // Any argument that is not a Params throws ClassCastException here.
        Params useCaseParams = (Params) o;
        return this.repository.signUpVerifyOtp(useCaseParams.request);
    }

    public static final class Params {

        public final VerifyOTPRequest request;

        public Params(VerifyOTPRequest request) {
            this.request = request;
        }
    }
}
