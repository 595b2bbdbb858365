/*
 * Wraps PIN validation as a SingleUseCase. Its Single comes unchanged from the repository for the
 * given ValidatePinRequest.
 */
package com.pellator.domain.usecases.pin;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.ValidatePinRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

/**
 * Checks a PIN through OnBoardingRepository.verifyPin.
 */
public class ValidatePinUseCase extends SingleUseCase {

    /**
     * The field is named representativeRepository but has type OnBoardingRepository, the same type
     * the other PIN use cases hold.
     */
    public final OnBoardingRepository representativeRepository;

    public ValidatePinUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository representativeRepository) {
        super(postExecutionThread);
        this.representativeRepository = representativeRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // A non-Params argument throws ClassCastException. A null argument throws
        // NullPointerException when request is read.
        Params useCaseParams = (Params) o;
        return this.representativeRepository.verifyPin(useCaseParams.request);
    }

    public static final class Params {

        public final ValidatePinRequest request;

        public Params(ValidatePinRequest request) {
            this.request = request;
        }
    }
}
