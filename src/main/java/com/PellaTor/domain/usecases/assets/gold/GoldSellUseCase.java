/*
 * Sells gold as a single-result use case. The caller wraps a WelbeVexRequest in Params, and the
 * inherited machinery passes it in as an Object. buildUseCaseSingle casts it back and returns the
 * repository's sell call.
 */
package com.pellator.domain.usecases.assets.gold;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.gold.goldTransaction.WelbeVexRequest;
import com.pellator.domain.repository.GoldRepository;

import io.reactivex.Single;

public class GoldSellUseCase extends SingleUseCase {
    public final GoldRepository goldRepository;

    public GoldSellUseCase(PostExecutionThread postExecutionThread,
                           GoldRepository goldRepository) {
        super(postExecutionThread);
        this.goldRepository = goldRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // Any argument that is not a Params makes this cast throw ClassCastException, and a null
        // argument then fails when request is read.
        Params params = (Params) o;
        return goldRepository.sellGold(params.request);
    }

    public final static class Params {
        public final WelbeVexRequest request;

        /**
         * The request is kept as given and forwarded unchanged to sellGold.
         */
        public Params(WelbeVexRequest request) {
            this.request = request;
        }
    }
}
