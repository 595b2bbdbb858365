/*
 * Wraps the first login step as a SingleUseCase. Its result is whatever Single
 * OnBoardingRepository produces for the given LoginRequest.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.login.LoginRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

/**
 * Plain login step. The request is passed unchanged to OnBoardingRepository.loginRequestOtp.
 */
public class LoginUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public LoginUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // A null argument passes the cast but then throws NullPointerException when request is
        // read. Any other non-Params object throws ClassCastException.
        Params useCaseParams = (Params) o;
        return this.repository.loginRequestOtp(useCaseParams.request);
    }

    public static final class Params {

        public final LoginRequest request;

        /**
         * Params holds only the LoginRequest, exposed as a final field that is set once here.
         */
        public Params(LoginRequest request) {
            this.request = request;
        }
    }
}
