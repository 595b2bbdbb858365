/*
 * Edits an existing user bank account. Params pairs the account id with a
 * CreateUserBankAccountRequest holding the new details. buildUseCaseSingle passes both, id first,
 * to the wallet repository's update call and returns its Single.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class UpdateUserBankAccountUseCase extends SingleUseCase {
    public final WalletRepository walletRepository;

    public UpdateUserBankAccountUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        Params param = (Params) params;
        return walletRepository.updateUserBankAccount(param.accountId, param.request);
    }

    public static final class Params {

        public final CreateUserBankAccountRequest request;
        public final long accountId;

        /**
         * The constructor takes the id before the request, the reverse of the field declarations;
         * the repository call uses the same id-then-request order.
         */
        public Params(long accountId, CreateUserBankAccountRequest request) {
            this.request = request;
            this.accountId = accountId;
        }
    }
}
