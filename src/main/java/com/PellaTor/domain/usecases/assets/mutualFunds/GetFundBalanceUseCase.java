/*
 * Fetches the balance for one fund: the fund identifier string in Params goes straight to the
 * repository's getFundBalance, and that Single is returned as is.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetFundBalanceUseCase extends SingleUseCase {

    public final FundRepository repository;

    public GetFundBalanceUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A non-Params input throws ClassCastException here; a null input throws
        // NullPointerException below.
        Params params = (Params) input;
        return repository.getFundBalance(params.fundIdentifier);
    }

    public static final class Params {

        /**
         * Passed to the repository unchecked, so an empty or null identifier reaches it as is.
         */
        public final String fundIdentifier;

        public Params(final String fundIdentifier) {
            this.fundIdentifier = fundIdentifier;
        }
    }
}
