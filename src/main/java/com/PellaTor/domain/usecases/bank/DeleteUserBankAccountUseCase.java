/*
 * Removes one of the user's bank accounts by its numeric id through the wallet repository; the
 * Single it returns is the result.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class DeleteUserBankAccountUseCase extends SingleUseCase {
    public final WalletRepository walletRepository;
    public DeleteUserBankAccountUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        Params param = (Params) params;
        return walletRepository.deleteUserBankAccount(param.accountId);
    }

    public static final class Params {

        /**
         * This is a primitive long, so the id cannot be null. A zero or negative id is not
         * rejected here and goes to the repository as given.
         */
        public final long accountId;

        public Params(long accountId) {
            this.accountId = accountId;
        }
    }
}
