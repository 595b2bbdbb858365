/*
 * Places a fund purchase by passing the FundBuyRequest held in Params to the repository's buyFund
 * and returning that Single as is.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.mutualFunds.FundBuyRequest;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class FundBuyUseCase extends SingleUseCase {

    public final FundRepository repository;

    public FundBuyUseCase(PostExecutionThread postExecutionThread, FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // Callers must pass a Params: any other type throws ClassCastException, and null throws
        // NullPointerException on the next line.
        Params params = (Params) input;
        return repository.buyFund(params.request);
    }

    public static final class Params {

        /**
         * Nothing checks this value here, so a null request is handed straight to the repository.
         */
        public final FundBuyRequest request;

        public Params(final FundBuyRequest request) {
            this.request = request;
        }
    }
}
