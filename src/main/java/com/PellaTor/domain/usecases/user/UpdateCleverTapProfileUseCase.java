/*
 * Sends a profile update request to the onboarding repository and returns its Single. The request
 * object is built by the caller and passed through Params unchanged.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.UpdateCleverTapProfileRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class UpdateCleverTapProfileUseCase extends SingleUseCase {

	public final OnBoardingRepository onBoardingRepository;

	public UpdateCleverTapProfileUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository onBoardingRepository) {
		super(postExecutionThread);
		this.onBoardingRepository = onBoardingRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;
		// A params of another type throws ClassCastException, and a null params throws
		// NullPointerException when request is read. Both happen before the repository is reached.
		return onBoardingRepository.updateCleverTapProfile(_params.request);
	}

	public static final class Params {
		public final UpdateCleverTapProfileRequest request;

		public Params(UpdateCleverTapProfileRequest request) {
			this.request = request;
		}
	}
}
