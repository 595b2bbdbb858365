/*
 * Checks an account name against a bank account. Params holds the account number, bank code,
 * expected name and a strict flag. All four go, in that order, to the wallet repository's
 * validation call, whose Single is returned.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetAccountNameValidationUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public GetAccountNameValidationUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // Any non-null object that is not a Params fails this cast with ClassCastException before
        // the repository is called.
        Params param = (Params) params;
        return walletRepository.validateUserAccountName(param.accountNumber, param.bankCode, param.accountName, param.strict);
    }

    public static final class Params {

        public final String accountNumber;
        public final String bankCode;
        public final String accountName;
        /**
         * Passed through as given; nothing in this class reads it or changes how the name is
         * compared.
         */
        public final boolean strict;

        public Params(String accountNumber, String bankCode, String accountName, boolean strict) {
            this.accountNumber = accountNumber;
            this.bankCode = bankCode;
            this.accountName = accountName;
            this.strict = strict;
        }
    }
}
