/*
 * Fetches payment methods for a fund by passing an order type and a fund code to the repository's
 * getFundPaymentMethods. Params always sets the order type to "sell".
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetPaymentMethodUseCase
    extends SingleUseCase {

    public final FundRepository repository;

    public GetPaymentMethodUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        Params params = (Params) input;
        // The repository takes orderType first and fundCode second, the reverse of the field order
        // in Params.
        return repository.getFundPaymentMethods(params.orderType, params.fundCode);
    }

    public static final class Params {

        public final String fundCode;
        public final String orderType;

        /**
         * Only the fund code comes from the caller; orderType is fixed to "sell" for every
         * instance.
         */
        public Params(final String fundCode) {
            this.orderType = "sell";
            this.fundCode = fundCode;
        }
    }
}
