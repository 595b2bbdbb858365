/*
 * Verifies a login OTP by forwarding a VerifyOTPRequest to OnBoardingRepository.loginVerifyOtp.
 * SignUpVerifyOtpUseCase and the verify branch of ForgetPinUseCase use the same request type, but
 * each routes it to a different repository method.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.verifyOTP.VerifyOTPRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class LoginVerifyOtpUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public LoginVerifyOtpUseCase(PostExecutionThread postExecutionThread,
                          OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // The cast fails with ClassCastException for any argument that is not a Params.
        Params useCaseParams = (Params) o;
        return this.repository.loginVerifyOtp(useCaseParams.request);
    }

    public static final class Params {

        public final VerifyOTPRequest request;

        public Params(VerifyOTPRequest request) {
            this.request = request;
        }
    }
}
