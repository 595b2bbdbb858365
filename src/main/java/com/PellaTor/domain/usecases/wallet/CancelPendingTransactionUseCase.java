/*
 * Cancels a pending wallet transaction. The untyped use case receives a Params holding the
 * transaction id and the cancel request, and forwards both to the wallet repository.
 */
package com.pellator.domain.usecases.wallet;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.crypto.TransactionCancelOrderRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class CancelPendingTransactionUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public CancelPendingTransactionUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * The argument arrives as Object because the base type is raw. Anything other than a Params
     * throws ClassCastException, and null throws NullPointerException when the fields are read.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.cancelPendingTransaction(params.transactionId, params.cancelOrderRequest);
    }

    public static final class Params {
        public final String transactionId;
        public final TransactionCancelOrderRequest cancelOrderRequest;

        public Params(String transactionId, TransactionCancelOrderRequest cancelOrderRequest) {
            this.transactionId = transactionId;
            this.cancelOrderRequest = cancelOrderRequest;
        }
    }
}
