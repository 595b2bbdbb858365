/*
 * Holds a wallet repository and a fund repository for a use case built on MultipleSingleUseCase,
 * and passes the post-execution thread to the base class.
 */
package com.pellator.domain.usecases.assets.mutualFunds;

import com.pellator.domain.base.usecase.MultipleSingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.FundRepository;
import com.pellator.domain.repository.WalletRepository;

public class GetFundHomeDataUseCase
    extends MultipleSingleUseCase {

    public final WalletRepository walletRepository;
    /**
     * Both repository fields are public and final, set once in the constructor.
     */
    public final FundRepository repository;

    public GetFundHomeDataUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository, FundRepository repository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
        this.repository = repository;
    }
}
