/*
 * Loads one transaction's details. Params bundles the transaction, user and reference ids, and
 * buildUseCaseSingle forwards them to the wallet repository in that order.
 */
package com.pellator.domain.usecases.wallet;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetTransactionDetailUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public GetTransactionDetailUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * Casts the raw Object argument to Params. A different type throws ClassCastException, and
     * null throws NullPointerException when its fields are read.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.getTransactionDetails(params.transactionId, params.userId, params.referenceId);
    }

    public static final class Params {
        public final String transactionId;
        public final String userId;
        public final String referenceId;

        /**
         * The third argument, refId, is stored as referenceId.
         */
        public Params(String transactionId, String userId,String refId) {
            this.transactionId = transactionId;
            this.userId = userId;
            referenceId = refId;
        }
    }
}
