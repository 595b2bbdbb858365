/*
 * Looks up the name on a bank account from its account number and bank code through the wallet
 * repository; the Single it returns is the result.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetFetchAccountNameUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public GetFetchAccountNameUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // Any non-null object that is not a Params fails this cast with ClassCastException.
        Params param = (Params) params;
        return walletRepository.fetchAccountName(param.accountNumber, param.bankCode, param.forceRefresh);
    }

    public static final class Params {

        public final String accountNumber;
        public final String bankCode;
        /**
         * Forwarded to the repository along with the number and code; this class adds no caching
         * or refresh logic of its own.
         */
        public final boolean forceRefresh;

        public Params(String accountNumber, String bankCode, boolean forceRefresh) {
            this.accountNumber = accountNumber;
            this.bankCode = bankCode;
            this.forceRefresh = forceRefresh;
        }
    }
}
