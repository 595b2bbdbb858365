/*
 * Fetches the transaction details for one order by passing the numeric order id in Params to the
 * repository's getFundTransactionDetails.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetFundHistoryWithOrderDetailUseCase
    extends SingleUseCase {

    public final FundRepository repository;

    public GetFundHistoryWithOrderDetailUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A non-Params input throws ClassCastException; a null input throws NullPointerException
        // when orderId is read.
        Params params = (Params) input;
        return repository.getFundTransactionDetails(params.orderId);
    }

    public static final class Params {

        /**
         * A primitive long, so it cannot be null; an unset id would be 0.
         */
        public final long orderId;

        public Params(final long orderId) {
            this.orderId = orderId;
        }
    }
}
