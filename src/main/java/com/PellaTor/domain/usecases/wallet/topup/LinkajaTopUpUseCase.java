/*
 * Submits a top-up request held in Params to the wallet repository and returns the repository's
 * Single without transforming it.
 */
package com.pellator.domain.usecases.wallet.topup;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.wallet.topUp.linkajaTopUp.LinkAjaTopUpRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class LinkajaTopUpUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public LinkajaTopUpUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * Casts the raw argument to Params. Another type throws ClassCastException, and null throws
     * NullPointerException when the request field is read.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.linkajaTopUp(params.linkAjaTopUpRequest);
    }

    /**
     * Holds one request object, which is passed along unchanged.
     */
    public static final class Params {
        public final LinkAjaTopUpRequest linkAjaTopUpRequest;

        public Params(LinkAjaTopUpRequest linkAjaTopUpRequest) {
            this.linkAjaTopUpRequest = linkAjaTopUpRequest;
        }
    }
}
