/*
 * Begins sign-up as a SingleUseCase and returns the Single that OnBoardingRepository builds,
 * without mapping it. The PostExecutionThread is handed to the SingleUseCase constructor.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.register.RegisterRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

/**
 * Registers a new account by passing the RegisterRequest to OnBoardingRepository.signUpRequestOtp.
 */
public class SignUpUseCase extends SingleUseCase {

    /**
     * This field is named onBoardingRepository, while the sibling use cases name a field of the
     * same type repository.
     */
    public final OnBoardingRepository onBoardingRepository;

    public SignUpUseCase(PostExecutionThread postExecutionThread,
                  OnBoardingRepository onBoardingRepository) {
        super(postExecutionThread);
        this.onBoardingRepository = onBoardingRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // A null argument throws NullPointerException when request is read. The request itself is
        // forwarded without checks.
        Params useCaseParams = (Params) o;
        return this.onBoardingRepository.signUpRequestOtp(useCaseParams.request);
    }

    public static final class Params {

        public final RegisterRequest request;

        public Params(RegisterRequest request) {
            this.request = request;
        }
    }
}
