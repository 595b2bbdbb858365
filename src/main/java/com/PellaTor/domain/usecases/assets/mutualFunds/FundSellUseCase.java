/*
 * Places a fund sale by passing the FundSellRequest held in Params to the repository's sellFund
 * and returning the resulting Single unchanged.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.mutualFunds.FundSellRequest;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class FundSellUseCase extends SingleUseCase {

    public final FundRepository repository;

    public FundSellUseCase(PostExecutionThread postExecutionThread, FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // Input must be a Params; otherwise this throws ClassCastException, and a null input
        // throws NullPointerException on the field read.
        Params params = (Params) input;
        return repository.sellFund(params.request);
    }

    public static final class Params {

        public final FundSellRequest request;

        public Params(final FundSellRequest request) {
            this.request = request;
        }
    }
}
