/*
 * Registers a new user bank account. Params wraps a CreateUserBankAccountRequest, which is passed
 * unchanged to the wallet repository's create call; the result is the repository's Single.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.userBankAccount.CreateUserBankAccountRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class CreateUserBankAccountUseCase extends SingleUseCase {
    public final WalletRepository walletRepository;

    public CreateUserBankAccountUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        Params param = (Params) params;
        // UpdateUserBankAccountUseCase uses the same request type, with an extra account id to
        // choose which account to change. A non-Params argument fails the cast.
        return walletRepository.createUserBankAccount(param.request);
    }

    public static final class Params {

        public final CreateUserBankAccountRequest request;

        public Params(CreateUserBankAccountRequest request) {
            this.request = request;
        }
    }
}
