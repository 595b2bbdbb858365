/*
 * Looks up a review for a planned fund sale. buildUseCaseSingle casts its input to Params and
 * returns the Single from the repository's getFundSellReview without changing it.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.mutualFunds.FundSellReviewRequest;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class FundSellReviewUseCase extends SingleUseCase {

    public final FundRepository repository;

    public FundSellReviewUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A wrong input type throws ClassCastException; a null input throws NullPointerException
        // when the request is read.
        Params params = (Params) input;
        return repository.getFundSellReview(params.request);
    }

    public static final class Params {

        /**
         * Stored as given; no null or content checks happen before the repository call.
         */
        public final FundSellReviewRequest request;

        public Params(final FundSellReviewRequest request) {
            this.request = request;
        }
    }
}
