/*
 * Loads both KYC stages at once: it requests KYC2 data and the KYC1 User from the onboarding
 * repository and zips them into one UserKyc1And2. Callers therefore get either one combined result
 * or one error.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserKyc1And2;
import com.pellator.domain.model.userProfile.UserKyc2;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

public class GetUserKyc1And2UseCase extends SingleUseCase {

	public final OnBoardingRepository onBoardingRepository;

	public GetUserKyc1And2UseCase(PostExecutionThread postExecutionThread, OnBoardingRepository onBoardingRepository) {
		super(postExecutionThread);
		this.onBoardingRepository = onBoardingRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;

		Single<UserKyc2> userKyc2Request = onBoardingRepository.getUserKyc2();

		Single<User> userKyc1Request = onBoardingRepository.getUserKyc1();
		// zip subscribes to the KYC2 request first, then KYC1, and emits once both succeed; a
		// failure in either fails the whole Single. The BiFunction's argument order matches the
		// zip order, KYC2 then User.
		return Single.zip(userKyc2Request, userKyc1Request, new BiFunction<UserKyc2, User, UserKyc1And2>() {
			@Override
			public UserKyc1And2 apply(UserKyc2 userKyc2, User user) throws Exception {
				return new UserKyc1And2(userKyc2, user);
			}
		});
	}

	public static final class Params {

		private Params() {}

		public static Params create() {
			return new Params();
		}
	}
}
