/*
 * Holds a gold repository and a wallet repository. It passes the post-execution thread to its
 * MultipleSingleUseCase parent and declares no operation of its own here.
 */
package com.pellator.domain.usecases.assets.gold;

import com.pellator.domain.base.usecase.MultipleSingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.GoldRepository;
import com.pellator.domain.repository.WalletRepository;

public class GetGoldHomeDataUseCase extends MultipleSingleUseCase {
    public final GoldRepository goldRepository;
    public final WalletRepository walletRepository;

    public GetGoldHomeDataUseCase(PostExecutionThread postExecutionThread,
                                  GoldRepository goldRepository,
                                  WalletRepository walletRepository) {

        // Java requires the super call to come first, before either field is assigned.
        super(postExecutionThread);
        this.walletRepository = walletRepository;
        this.goldRepository = goldRepository;
    }
}
