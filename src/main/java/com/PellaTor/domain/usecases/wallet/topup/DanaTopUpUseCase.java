/*
 * Submits a top-up request to the wallet repository. Params holds the request object, and
 * buildUseCaseSingle hands it over unchanged and returns the repository's Single.
 */
package com.pellator.domain.usecases.wallet.topup;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.wallet.topUp.danaTopUp.DanaTopUpRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class DanaTopUpUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public DanaTopUpUseCase(
            PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * Casts the raw argument to Params. Any other type throws ClassCastException, while a null
     * request inside Params is passed on as is.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.danaTopUp(params.danaTopUpRequest);
    }

    public static final class Params {
        public final DanaTopUpRequest danaTopUpRequest;

        public Params(DanaTopUpRequest danaTopUpRequest) {
            this.danaTopUpRequest = danaTopUpRequest;
        }
    }

}
