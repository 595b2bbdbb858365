/*
 * Triggers the app repository's request for an email verification email. The call takes no input,
 * so Params has no fields and is obtained only via create().
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.AppRepository;

import io.reactivex.Single;

public class RequestEmailVerificationEmailUseCase extends SingleUseCase {

	public final AppRepository appRepository;

	public RequestEmailVerificationEmailUseCase(
			PostExecutionThread postExecutionThread,
			AppRepository appRepository) {
		super(postExecutionThread);
		this.appRepository = appRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;

		// The repository Single is returned as is, so any error it signals reaches the caller
		// unchanged.
		return appRepository.requestEmailVerificationEmail();
	}

	public static final class Params {

		private Params() {}

		public static Params create() {
			return new Params();
		}
	}

}
