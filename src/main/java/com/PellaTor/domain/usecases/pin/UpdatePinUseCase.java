/*
 * Wraps a change to an existing PIN as a SingleUseCase. It hands the UpdatePinRequest straight to
 * the repository and returns the repository's Single without mapping it.
 */
package com.pellator.domain.usecases.pin;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.UpdatePinRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

/**
 * Changes an existing PIN via OnBoardingRepository.updateUserPin. This is separate from the
 * updateForgetPin call in UpdateForgetPinUseCase.
 */
public class UpdatePinUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    /**
     * The PostExecutionThread goes to the SingleUseCase constructor, and the repository is kept in
     * a public final field.
     */
    public UpdatePinUseCase(PostExecutionThread postExecutionThread,
                     OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params useCaseParams = (Params) o;
        // A null argument passes the cast and then throws NullPointerException here.
        return this.repository.updateUserPin(useCaseParams.request);
    }

    public static final class Params {

        public final UpdatePinRequest request;

        public Params(UpdatePinRequest request) {
            this.request = request;
        }
    }
}
