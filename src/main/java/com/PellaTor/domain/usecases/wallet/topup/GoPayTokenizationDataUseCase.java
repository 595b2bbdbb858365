/*
 * Requests tokenization data for a top-up, choosing between the wallet and fund repositories by
 * the regulator string in Params. Both repositories receive the same request object, and only one
 * of them is called per run.
 */
package com.pellator.domain.usecases.wallet.topup;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GoPayTokenizationRequest;
import com.pellator.domain.repository.FundRepository;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GoPayTokenizationDataUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;
    /**
     * Used only when the regulator does not match the literal.
     */
    public final FundRepository fundRepository;

    public GoPayTokenizationDataUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository, FundRepository fundRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
        this.fundRepository = fundRepository;
    }

    /**
     * The comparison ignores case, so any capitalisation of the literal routes to the wallet
     * repository. Every other value goes to the fund repository, and a null regulator throws
     * NullPointerException.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return params.regulator.equalsIgnoreCase("bappebti") ? walletRepository.getGoPayTokenizationData(params.tokenizationRequest) : fundRepository.getGoPayTokenizationData(params.tokenizationRequest);
    }

    public static final class Params {
        public final GoPayTokenizationRequest tokenizationRequest;
        public final String regulator;

        public Params(GoPayTokenizationRequest tokenizationRequest, String regulator) {
            this.tokenizationRequest = tokenizationRequest;
            this.regulator = regulator;
        }
    }
}
