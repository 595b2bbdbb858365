/*
 * Submits a new PIN on the forgot-PIN path by passing an UpdateForgetPinRequest unchanged to
 * OnBoardingRepository.updateForgetPin and returning its Single.
 */
package com.pellator.domain.usecases.pin;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.UpdateForgetPinRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class UpdateForgetPinUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public UpdateForgetPinUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // Any non-Params argument throws ClassCastException. Nothing in the request is checked
        // before it is forwarded.
        Params useCaseParams = (Params) o;
        return this.repository.updateForgetPin(useCaseParams.request);
    }

    public static final class Params {

        public final UpdateForgetPinRequest request;

        /**
         * Params wraps only the request, stored in a final field.
         */
        public Params(UpdateForgetPinRequest request) {
            this.request = request;
        }
    }
}
