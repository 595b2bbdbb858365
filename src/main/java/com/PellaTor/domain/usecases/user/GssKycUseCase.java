/*
 * Requests a profile from the onboarding repository's gssUserProfile call for one user id and
 * level, passing both values straight from Params.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class GssKycUseCase extends SingleUseCase {

	public final OnBoardingRepository onBoardingRepository;

	public GssKycUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository onBoardingRepository) {
		super(postExecutionThread);
		this.onBoardingRepository = onBoardingRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;

		// level stays a boxed Integer and is never unboxed here, so a null level is passed to the
		// repository instead of throwing in this method.
		Integer level = _params.level;
		return onBoardingRepository.gssUserProfile(_params.userId, level);
	}

	public static final class Params {
		public final String userId;

		public final Integer level;

		public Params(String userId, Integer level) {
			this.userId = userId;
			this.level = level;
		}
	}
}
