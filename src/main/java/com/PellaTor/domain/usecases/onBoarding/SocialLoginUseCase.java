/*
 * Logs in through a social provider by sending a SocialLoginRequest and a provider name to
 * OnBoardingRepository.socialLogin.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.login.SocialLoginRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class SocialLoginUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public SocialLoginUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params useCaseParams = (Params) o;
        // Both values are forwarded as given. Provider is not checked or normalized here, unlike
        // the channel and tncType strings elsewhere, which are matched with equalsIgnoreCase.
        return this.repository.socialLogin(useCaseParams.request,useCaseParams.provider);
    }

    public static final class Params {

        public final SocialLoginRequest request;
        /**
         * A null provider does not fail here, because this class only forwards it and never reads
         * it otherwise.
         */
        public final String provider;

        public Params(SocialLoginRequest request, String provider) {
            this.request = request;
            this.provider = provider;
        }
    }
}
