/*
 * Fetches the BrateRo question set for a given locale from the fund repository, returning the
 * repository's Single as the use case result.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetBrateRoQuestionsUseCase extends SingleUseCase {

	public final FundRepository fundRepository;

	public GetBrateRoQuestionsUseCase(
			PostExecutionThread postExecutionThread,
			FundRepository fundRepository) {
		super(postExecutionThread);
		this.fundRepository = fundRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;
		return fundRepository.getBrateRoQuestions(_params.locale);
	}

	public static final class Params {

		/**
		 * Passed to the repository as given with no default applied here, so a null locale reaches
		 * getBrateRoQuestions unchanged.
		 */
		public final String locale;

		public Params(String locale) {
			this.locale = locale;
		}
	}
}
