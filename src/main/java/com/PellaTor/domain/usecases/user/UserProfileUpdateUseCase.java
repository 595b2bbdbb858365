/*
 * Sends a user profile update to the onboarding repository: the caller's UserProfileUpdateRequest
 * is wrapped in Params and the repository Single is returned as the result.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.UserProfileUpdateRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class UserProfileUpdateUseCase extends SingleUseCase {

    public final OnBoardingRepository onBoardingRepository;

    public UserProfileUpdateUseCase(
            PostExecutionThread postExecutionThread,
            OnBoardingRepository onBoardingRepository) {
        super(postExecutionThread);
        this.onBoardingRepository = onBoardingRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        Params _params = (Params) params;
        // The request is forwarded as given with no checks here. A null params throws
        // NullPointerException on this line, while a null request is passed on to the repository.
        return onBoardingRepository.updateUserProfile(_params.request);
    }

    public static final class Params {

        public final UserProfileUpdateRequest request;

        public Params(UserProfileUpdateRequest request) {
            this.request = request;
        }
    }
}
