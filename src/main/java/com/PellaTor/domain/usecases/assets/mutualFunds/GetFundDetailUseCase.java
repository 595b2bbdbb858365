/*
 * Fetches fund details by calling the repository's getFundFactsheet with the identifier carried in
 * Params, returning that Single unchanged.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetFundDetailUseCase
    extends SingleUseCase {

    public final FundRepository repository;

    public GetFundDetailUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A non-Params input throws ClassCastException; a null input throws NullPointerException
        // on the next line.
        Params params = (Params) input;
        return repository.getFundFactsheet(params.fundIdentifier);
    }

    public static final class Params {

        /**
         * Not validated here; the repository receives whatever string was given.
         */
        public final String fundIdentifier;

        public Params(final String fundIdentifier) {
            this.fundIdentifier = fundIdentifier;
        }
    }
}
