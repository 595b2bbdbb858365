/*
 * Sends an app rating to the app repository as a single use case: the caller's AppRatingRequest is
 * wrapped in Params and the repository's Single comes back unchanged.
 */
package com.pellator.domain.usecases.rating;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.rating.AppRatingRequest;
import com.pellator.domain.repository.AppRepository;

import io.reactivex.Single;

public class AppRatingUseCase extends SingleUseCase {

	public final AppRepository appRepository;

	public AppRatingUseCase(
			PostExecutionThread postExecutionThread,
			AppRepository appRepository) {
		super(postExecutionThread);

		this.appRepository = appRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		// Params must be an AppRatingUseCase.Params. Any other type throws ClassCastException, and
		// a null params throws NullPointerException when request is read.
		Params _params = (Params) params;
		return appRepository.appRating(_params.request);
	}

	public static final class Params {
		public final AppRatingRequest request;

		public Params(AppRatingRequest request) {
			this.request = request;
		}
	}
}
