/*
 * Registers a PIN for the user by passing a RegisterPinRequest unchanged to
 * OnBoardingRepository.registerUserPin and returning its Single.
 */
package com.pellator.domain.usecases.pin;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.RegisterPinRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class RegisterPinUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public RegisterPinUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // A non-Params argument throws ClassCastException. A null argument fails with
        // NullPointerException when request is read.
        Params useCaseParams = (Params) o;
        return this.repository.registerUserPin(useCaseParams.request);
    }

    public static final class Params {

        public final RegisterPinRequest request;

        /**
         * The request is held in a final field that is set once here.
         */
        public Params(RegisterPinRequest request) {
            this.request = request;
        }
    }
}
