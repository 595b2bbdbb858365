/*
 * Requests a limit from the wallet repository. Params carries no data, and the repository call
 * takes no arguments.
 */
package com.pellator.domain.usecases.wallet;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetGoPayLimitUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public GetGoPayLimitUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * The argument must be a Params or null; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.getGoPayLimit();
    }

    /**
     * The private constructor leaves newInstance as the only factory.
     */
    public static final class Params { private Params() {}

        public static Params newInstance() {
            return new Params();
        }
    }
}
