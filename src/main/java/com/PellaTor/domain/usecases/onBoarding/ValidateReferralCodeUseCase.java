/*
 * Checks a referral code by passing the code string from Params to
 * OnBoardingRepository.validateReferral and returning its Single.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class ValidateReferralCodeUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public ValidateReferralCodeUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // A null argument throws NullPointerException when code is read.
        Params useCaseParams = (Params) o;
        return this.repository.validateReferral(useCaseParams.code);
    }

    public static final class Params {

        public final String code;

        /**
         * The code is stored as given, so empty or null codes reach the repository unchanged.
         */
        public Params(String code) {
            this.code = code;
        }
    }
}
