/*
 * Queries the repository's getFundOrderStatus for a fund and bank code. Params fixes the order
 * type to "buy", so callers of this use case cannot ask for any other order type.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetFundPaymentMethodBuyUseCase
    extends SingleUseCase {

    public final FundRepository repository;

    public GetFundPaymentMethodBuyUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A non-Params input throws ClassCastException; a null input throws NullPointerException
        // on the field reads.
        Params params = (Params) input;
        return repository.getFundOrderStatus(params.fundId, params.orderType, params.bankCode);
    }

    public static final class Params {
        public final long fundId;
        public final String orderType;
        public final String bankCode;

        /**
         * Argument order here is fundId then bankCode, while the repository takes fundId,
         * orderType, bankCode; orderType is not a constructor argument.
         */
        public Params(final long fundId,final String bankCode) {
            this.fundId = fundId;
            this.orderType = "buy";
           this.bankCode = bankCode;
        }
    }
}
