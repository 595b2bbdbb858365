/*
 * Wraps the wallet repository's account-balance request as a use case typed on
 * AccountBalanceResponse. Params carries no data, so each run issues the same request.
 */
package com.pellator.domain.usecases.wallet;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class AccountBalanceUseCase extends SingleUseCase<AccountBalanceResponse, AccountBalanceUseCase.Params> {

    public final WalletRepository walletRepository;

    public AccountBalanceUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * Params is ignored, and the Single from getAccounts is returned unchanged, errors included.
     */
    @Override
    public final Single<AccountBalanceResponse> buildUseCaseSingle(Params params) {
        return walletRepository.getAccounts();
    }

    /**
     * The private constructor leaves newInstance as the only way to get an instance.
     */
    public static final class Params { private Params() {}

        public static Params newInstance() {
            return new Params();
        }
    }
}
