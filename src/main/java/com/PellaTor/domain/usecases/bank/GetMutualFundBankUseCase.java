/*
 * Fetches the fund list from the fund repository. The call needs no input, so Params declares no
 * fields.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class GetMutualFundBankUseCase extends SingleUseCase {

    public final FundRepository fundRepository;

    public GetMutualFundBankUseCase(PostExecutionThread postExecutionThread, FundRepository fundRepository) {
        super(postExecutionThread);
        this.fundRepository = fundRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // The cast still runs even though nothing is read from it, so a non-null object that is
        // not a Params fails with ClassCastException.
        Params param = (Params) params;
        return fundRepository.getFundList();
    }

    public static final class Params {

        /**
         * With a private constructor, instances come only from create(), and each call makes a new
         * empty object.
         */
        private Params() {
        }

        public static Params create() {
            return new Params();
        }
    }
}
