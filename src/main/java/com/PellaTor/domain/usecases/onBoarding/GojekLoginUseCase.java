/*
 * Performs a login by passing a GojekLoginRequest unchanged to OnBoardingRepository.gojekLogin and
 * returning that Single.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.login.GojekLoginRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class GojekLoginUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public GojekLoginUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // The cast throws ClassCastException for a non-Params argument. A null argument throws
        // NullPointerException when request is read.
        Params useCaseParams = (Params) o;
        return this.repository.gojekLogin(useCaseParams.request);
    }

    public static final class Params {

        /**
         * The request is forwarded as is, and none of its fields is checked here.
         */
        public final GojekLoginRequest request;

        public Params(GojekLoginRequest request) {
            this.request = request;
        }
    }
}
