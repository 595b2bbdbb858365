/*
 * Runs a filtered crypto list query as a single-result use case. The caller wraps a string map in
 * Params, and the inherited machinery passes it in as an Object. buildUseCaseSingle casts it back
 * and gives the map to the repository.
 */
package com.pellator.domain.usecases.assets.crypto;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.CryptoRepository;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class CalculateBuyCryptoUseCase extends SingleUseCase {
    public final CryptoRepository cryptoRepository;

    public CalculateBuyCryptoUseCase(PostExecutionThread postExecutionThread,
                                     CryptoRepository cryptoRepository) {
        super(postExecutionThread);
        this.cryptoRepository = cryptoRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // Any argument that is not a Params makes this cast throw ClassCastException, and a null
        // argument then fails when map is read.
        Params params = (Params) o;
        return cryptoRepository.getCryptoFilteredList(params.map);
    }

    public final static class Params {
        public final Map<String, String> map;

        /**
         * The map is stored without a copy, so later changes by the caller reach the query.
         */
        public Params(HashMap map) {
            this.map = map;
        }
    }
}
