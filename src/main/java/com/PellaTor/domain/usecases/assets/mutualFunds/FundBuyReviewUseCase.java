/*
 * Looks up a review for a planned fund purchase. buildUseCaseSingle unpacks the Params wrapper and
 * returns the Single from the repository's getFundBuyReview unchanged, so callers must pass a
 * Params as the input object.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.mutualFunds.FundBuyReviewRequest;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class FundBuyReviewUseCase extends SingleUseCase {

    public final FundRepository repository;

    public FundBuyReviewUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // The input must be a Params: any other type throws ClassCastException here, and a null
        // input throws NullPointerException on the field read below.
        Params params = (Params) input;
        return repository.getFundBuyReview(params.request);
    }

    public static final class Params {

        public final FundBuyReviewRequest request;

        public Params(final FundBuyReviewRequest request) {
            this.request = request;
        }
    }
}
