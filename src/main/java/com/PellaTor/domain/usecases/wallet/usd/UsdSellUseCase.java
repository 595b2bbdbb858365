/*
 * Submits a USD sale by passing the buy/sell request from Params to the wallet repository's
 * sellUsd and returning its Single.
 */
package com.pellator.domain.usecases.wallet.usd;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.wallet.usd.UsdBuySellRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class UsdSellUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public UsdSellUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * Casts the raw argument to Params. Another type throws ClassCastException, and null throws
     * NullPointerException when the field is read.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.sellUsd(params.usdBuySellRequest);
    }

    /**
     * Shares UsdBuySellRequest with the buy use case; which use case runs decides the direction.
     */
    public static final class Params {
        public final UsdBuySellRequest usdBuySellRequest;

        public Params(UsdBuySellRequest usdBuySellRequest) {
            this.usdBuySellRequest = usdBuySellRequest;
        }
    }
}
