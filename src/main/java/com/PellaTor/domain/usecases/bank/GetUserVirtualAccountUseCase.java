/*
 * Fetches the user's virtual accounts from the wallet repository. The call needs no input, so
 * Params declares no fields.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetUserVirtualAccountUseCase extends SingleUseCase {
    public final WalletRepository walletRepository;

    public GetUserVirtualAccountUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // The cast still runs even though nothing is read from it, so a non-null object that is
        // not a Params fails with ClassCastException.
        Params param = (Params) params;
        return walletRepository.getVirtualAccounts();
    }

    public static final class Params {

        /**
         * With a private constructor, instances come only from create(), and each call makes a new
         * empty object.
         */
        private Params() {
        }

        public static Params create() {
            return new Params();
        }
    }
}
