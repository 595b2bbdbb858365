/*
 * Logs the user out through the onboarding repository. The call takes no input, so Params has no
 * fields and can be obtained only through create().
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class UserLogoutUseCase extends SingleUseCase {

    public final OnBoardingRepository onBoardingRepository;

    public UserLogoutUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository onBoardingRepository) {
        super(postExecutionThread);
        this.onBoardingRepository = onBoardingRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        Params _params = (Params) params;

        // The repository's Single is returned unchanged, so a failed logout shows up as an error
        // on that Single.
        return onBoardingRepository.userLogout();
    }

    public static final class Params {

        private Params() {}

        public static Params create() {
            return new Params();
        }
    }

}
