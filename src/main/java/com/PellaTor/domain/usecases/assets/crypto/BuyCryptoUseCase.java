/*
 * Holds a crypto repository and passes the post-execution thread to its MultipleSingleUseCase
 * parent, and declares no operation of its own here.
 */
package com.pellator.domain.usecases.assets.crypto;

import com.pellator.domain.base.usecase.MultipleSingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.CryptoRepository;

public class BuyCryptoUseCase extends MultipleSingleUseCase {
    public final CryptoRepository cryptoRepository;

    public BuyCryptoUseCase(PostExecutionThread postExecutionThread,
                            CryptoRepository cryptoRepository) {
        super(postExecutionThread);
        this.cryptoRepository = cryptoRepository;
    }
}
