/*
 * Fetches fund details for one transaction by passing the transaction id string in Params to the
 * repository's getFundDetailsById.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetFundTransactionDetailById
    extends SingleUseCase {

    public final FundRepository repository;

    public GetFundTransactionDetailById(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A non-Params input throws ClassCastException; a null input throws NullPointerException
        // below.
        Params params = (Params) input;
        return repository.getFundDetailsById(params.transactionId);
    }

    public static final class Params {

        public final String transactionId;

        public Params(final String transactionId) {
            this.transactionId = transactionId;
        }
    }
}
