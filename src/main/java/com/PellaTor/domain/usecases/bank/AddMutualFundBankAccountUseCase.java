/*
 * Sets a default bank for mutual funds. Params carries a FundDefaultBankAddRequest, which
 * buildUseCaseSingle passes to the fund repository; the repository's Single is returned as the
 * result.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.mutualFunds.FundDefaultBankAddRequest;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class AddMutualFundBankAccountUseCase extends SingleUseCase {

    public final FundRepository fundRepository;

    public AddMutualFundBankAccountUseCase(PostExecutionThread postExecutionThread, FundRepository fundRepository) {
        super(postExecutionThread);
        this.fundRepository = fundRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // Any non-null object that is not a Params fails this cast with ClassCastException. The
        // request is forwarded with no checks here.
        Params param = (Params) params;
        return fundRepository.addFundDefaultBank(param.request);
    }

    public static final class Params {
        public final FundDefaultBankAddRequest request;

        public Params(FundDefaultBankAddRequest request) {
            this.request = request;
        }

    }
}
