/*
 * Calls the repository's getFundPerformanceSummary with the fund code in Params and returns that
 * Single unchanged.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetFundVATransferInstructionsUseCase
    extends SingleUseCase {

    public final FundRepository repository;

    public GetFundVATransferInstructionsUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A non-Params input throws ClassCastException; a null input throws NullPointerException
        // on the field read.
        Params params = (Params) input;
        return repository.getFundPerformanceSummary(params.fundCode);
    }

    public static final class Params {

        public final String fundCode;

        public Params(final String fundCode) {
            this.fundCode = fundCode;
        }
    }
}
