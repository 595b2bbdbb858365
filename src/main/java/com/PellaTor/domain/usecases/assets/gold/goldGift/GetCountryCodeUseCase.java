/*
 * Returns AppRepository.getAppInitialData() unchanged. buildUseCaseSingle ignores its argument, so
 * Params.create(), null or anything else all produce the same call.
 */
package com.pellator.domain.usecases.assets.gold.goldGift;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.AppRepository;

import io.reactivex.Single;

/**
 * Loads the country calling codes (AppRepository.getAppInitialData).
 */
public class GetCountryCodeUseCase extends SingleUseCase {
	public final AppRepository appRepository;

	public GetCountryCodeUseCase(
			PostExecutionThread postExecutionThread,
			AppRepository appRepository) {
		super(postExecutionThread);
		this.appRepository = appRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		return appRepository.getAppInitialData();
	}

	public static final class Params {
		/**
		 * The private constructor leaves create() as the only way to get a Params, and that Params
		 * carries no data.
		 */
		private Params() {}

		public static Params create() {
			return new Params();
		}
	}
}
