/*
 * Submits a BrateRoRequest through the fund repository's postBrateRo call. The same request type
 * feeds GetBrateRoScorePreviewUseCase, which sends it to getBrateRoScorePreview instead.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.brateRo.BrateRoRequest;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class PostBrateRoUseCase extends SingleUseCase {

	public final FundRepository fundRepository;

	public PostBrateRoUseCase(
			PostExecutionThread postExecutionThread,
			FundRepository fundRepository) {
		super(postExecutionThread);
		this.fundRepository = fundRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;
		// A null params, or a params of another type, fails here before postBrateRo is called.
		return fundRepository.postBrateRo(_params.request);
	}

	public static final class Params {

		public final BrateRoRequest request;

		public Params(BrateRoRequest request) {
			this.request = request;
		}
	}
}
