/*
 * Fetches a transaction's status timeline from the wallet repository, passing along a
 * since-timestamp and a transaction id held in Params.
 */
package com.pellator.domain.usecases.wallet;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class TransactionStatusTimelineUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public TransactionStatusTimelineUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * The repository takes the timestamp first and the id second, the reverse of the Params
     * constructor. A non-Params argument fails the cast.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.getTransactionStatusTimeline(params.sinceTimestamp, params.transactionId);
    }

    public static final class Params {
        public final String transactionId;
        public final long sinceTimestamp;

        /**
         * orderId is stored as transactionId.
         */
        public Params(String orderId, long sinceTimestamp) {
            transactionId = orderId;
            this.sinceTimestamp = sinceTimestamp;
        }
    }
}
