/*
 * Uploads KYC data, choosing the onboarding repository call from Params.kycType compared
 * case-insensitively. KYC1 sends kyc1Request, KYC2 sends kyc2Request, and any other type sends
 * kyc1Request to one of two further upload calls chosen by the update flag. Only the request that
 * the chosen branch uses is read, so the other request may be null.
 */
package com.pellator.domain.usecases.user;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userProfile.PostKyc1Request;
import com.pellator.domain.model.userProfile.PostKyc2Request;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class UploadKycUseCase extends SingleUseCase {

	public final OnBoardingRepository onBoardingRepository;

	public UploadKycUseCase(PostExecutionThread postExecutionThread,
							OnBoardingRepository onBoardingRepository) {
		super(postExecutionThread);
		this.onBoardingRepository = onBoardingRepository;
	}

	@Override
	public final Single buildUseCaseSingle(Object params) {
		Params _params = (Params) params;

		// A null kycType throws NullPointerException here. Example: kycType "kyc2" fails this test
		// and matches the next one, so uploadKyc2 receives kyc2Request.
		if (_params.kycType.equalsIgnoreCase("KYC1")) {
			return onBoardingRepository.uploadKyc1(_params.kyc1Request);
		} else if (_params.kycType.equalsIgnoreCase("KYC2")) {
			return onBoardingRepository.uploadKyc2(_params.kyc2Request);
		} else {
			// Any other type is sent with the KYC1 request, as an update or a new submission
			if (_params.update) {
				return onBoardingRepository.uploadForeignerBappebtiKyc(_params.kyc1Request);
			} else {
				return onBoardingRepository.uploadBappebtiKyc(_params.kyc1Request);
			}
		}

	}

	public static final class Params {
		public final PostKyc1Request kyc1Request;
		public final PostKyc2Request kyc2Request;
		public final String kycType;
		/**
		 * Read only when kycType is neither KYC1 nor KYC2: true selects
		 * uploadForeignerBappebtiKyc, false selects uploadBappebtiKyc.
		 */
		public final boolean update;

		public Params(PostKyc1Request kyc1Request, PostKyc2Request kyc2Request, String kycType, boolean update) {
			this.kyc1Request = kyc1Request;
			this.kyc2Request = kyc2Request;
			this.kycType = kycType;
			this.update = update;
		}
	}
}
