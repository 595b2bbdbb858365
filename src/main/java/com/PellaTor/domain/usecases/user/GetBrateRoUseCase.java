/*
 * Fetches BrateRo data from the fund repository; the request takes no input, so Params carries no
 * fields.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetBrateRoUseCase extends SingleUseCase {

	public final FundRepository fundRepository;

	public GetBrateRoUseCase(
			PostExecutionThread postExecutionThread,
			FundRepository fundRepository) {
		super(postExecutionThread);
		this.fundRepository = fundRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;
		return fundRepository.getBrateRo();
	}

	public static final class Params {
		/**
		 * The private constructor makes create() the only way to obtain a Params instance.
		 */
		private Params() {}

		public static Params create() {
			return new Params();
		}
	}
}
