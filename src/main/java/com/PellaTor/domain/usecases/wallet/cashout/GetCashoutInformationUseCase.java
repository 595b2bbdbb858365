/*
 * Fetches cash-out information for a user id and a cash-out id by forwarding both from Params to
 * the wallet repository's getCashOutInformation.
 */
package com.pellator.domain.usecases.wallet.cashout;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetCashoutInformationUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public GetCashoutInformationUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * Casts the raw argument to Params. Another type throws ClassCastException, and null throws
     * NullPointerException on field access.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.getCashOutInformation(params.userId, params.cashoutId);
    }

    public static final class Params {
        public final String userId;
        public final String cashoutId;

        /**
         * The arguments reach the repository in the same user-then-cash-out order.
         */
        public Params(String userId, String cashoutId) {
            this.userId = userId;
            this.cashoutId = cashoutId;
        }
    }
}
