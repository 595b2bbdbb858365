/*
 * Uploads an additional document through the onboarding repository, passing the caller's
 * AdditionalDocumentRequest through Params.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.AdditionalDocumentRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class UploadAdditionalDocumentUseCase extends SingleUseCase {

	public final OnBoardingRepository onBoardingRepository;

	public UploadAdditionalDocumentUseCase(
			PostExecutionThread postExecutionThread,
			OnBoardingRepository onBoardingRepository) {
		super(postExecutionThread);
		this.onBoardingRepository = onBoardingRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;
		// Every AdditionalDocumentRequest goes to uploadParentalLetter; nothing here branches on
		// the kind of document, so routing to another upload call means changing this line.
		return onBoardingRepository.uploadParentalLetter(_params.request);
	}

	public static final class Params {
		public final AdditionalDocumentRequest request;

		public Params(AdditionalDocumentRequest request) {
			this.request = request;
		}
	}
}
