/*
 * Fetches crypto price details as a single-result use case. buildUseCaseSingle ignores its
 * argument and always queries the repository with a null coin, so the empty Params carries
 * nothing.
 */
package com.pellator.domain.usecases.assets.crypto;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.CryptoRepository;

import io.reactivex.Single;

public class GetCryptoCurrentPriceUseCase extends SingleUseCase {
    public final CryptoRepository cryptoRepository;

    public GetCryptoCurrentPriceUseCase(PostExecutionThread postExecutionThread,
                                        CryptoRepository cryptoRepository) {
        super(postExecutionThread);
        this.cryptoRepository = cryptoRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        return cryptoRepository.getCryptoPriceDetailsByCoin(null);
    }

    public final static class Params {
        /**
         * Params has no fields, because buildUseCaseSingle never reads the object it is given.
         */
        public Params() {
        }
    }
}
