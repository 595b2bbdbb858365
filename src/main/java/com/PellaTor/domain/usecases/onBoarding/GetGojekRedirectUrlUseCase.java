/*
 * Asks OnBoardingRepository.getGojekLoginUrl for a login URL, passing the redirect string held in
 * Params.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class GetGojekRedirectUrlUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public GetGojekRedirectUrlUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params useCaseParams = (Params) o;
        return this.repository.getGojekLoginUrl(useCaseParams.redirectUrl);
    }

    public static final class Params {

        public final String redirectUrl;

        /**
         * The redirect is fixed in this no-argument constructor, so every Params, and therefore
         * every call, sends the same app-scheme redirect. Changing the redirect means editing this
         * constructor.
         */
        public Params() {
            redirectUrl = "exampleapp://gojek-login";
        }

    }
}
