/*
 * Looks up a top-up by its numeric id, which Params carries as a primitive long and passes to the
 * wallet repository.
 */
package com.pellator.domain.usecases.wallet.topup;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetTopUpInformationUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public GetTopUpInformationUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * The id is read straight off the cast. A null argument throws NullPointerException, and
     * another type throws ClassCastException, before the repository is called.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        long topUpId = ((Params) o).topUpId;
        return walletRepository.getTopUpInformation(topUpId);
    }

    public static final class Params {
        public final long topUpId;

        public Params(long topUpId) {
            this.topUpId = topUpId;
        }
    }
}
