/*
 * Opens a suspected e-wallet ticket through the wallet repository. The repository call takes no
 * arguments, so Params declares no fields.
 */
package com.pellator.domain.usecases.bank;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class CreateSuspectedEWalletTicketUseCase extends SingleUseCase {
    public final WalletRepository walletRepository;
    public CreateSuspectedEWalletTicketUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // The cast still runs: a non-null object that is not a Params throws ClassCastException,
        // while null casts without error.
        Params param = (Params) params;
        return walletRepository.createSuspectedEWalletTicket();
    }

    public static final class Params {
    }
}
