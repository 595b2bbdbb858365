/*
 * Uploads a bank receipt for a fund purchase by passing the UploadFundBuyBankReceiptRequest in
 * Params to the repository's uploadFundBuyReceipt and returning that Single.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.mutualFunds.UploadFundBuyBankReceiptRequest;
import com.pellator.domain.repository.FundRepository;

import io.reactivex.Single;

public class UploadFundBuyBankReceiptUseCase
    extends SingleUseCase {

    public final FundRepository repository;

    public UploadFundBuyBankReceiptUseCase(PostExecutionThread postExecutionThread,
        FundRepository repository) {
        super(postExecutionThread);
        this.repository = repository;
    }

    @Override public final Single buildUseCaseSingle(Object input) {
        // A non-Params input throws ClassCastException; a null input throws NullPointerException
        // when the request is read.
        Params params = (Params) input;
        return repository.uploadFundBuyReceipt(params.request);
    }

    public static final class Params {

        /**
         * Forwarded unchecked, so a null request reaches the repository unchanged.
         */
        public final UploadFundBuyBankReceiptRequest request;

        public Params(final UploadFundBuyBankReceiptRequest request) {
            this.request = request;
        }
    }
}
