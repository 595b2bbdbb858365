/*
 * Submits a terms-and-conditions approval through OnBoardingRepository when tncType in Params is
 * KYC1. The comparison ignores case.
 */
package com.pellator.domain.usecases.onBoarding;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.onBoarding.tnc.ApproveTncRequest;
import com.pellator.domain.repository.OnBoardingRepository;

import io.reactivex.Single;

public class ApproveTncUseCase extends SingleUseCase {

    public final OnBoardingRepository repository;

    public ApproveTncUseCase(PostExecutionThread postExecutionThread, OnBoardingRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // tncType must be non-null, because equalsIgnoreCase is invoked on it. A null tncType
        // throws NullPointerException before the repository is reached.
        Params useCaseParams = (Params) o;
        // Only KYC1 terms can be approved; other types yield no request
        if (useCaseParams.tncType.equalsIgnoreCase("KYC1"))
            return this.repository.approveTnc1(useCaseParams.request);
        else return null;
    }

    /**
     * Params carries the ApproveTncRequest and its tncType. For example, "kyc1" reaches
     * approveTnc1, while "KYC2" makes buildUseCaseSingle return null instead of a Single.
     */
    public static final class Params {

        public final ApproveTncRequest request;
        public final String tncType;

        public Params(ApproveTncRequest request, String tncType) {
            this.request = request;
            this.tncType = tncType;

        }
    }
}
