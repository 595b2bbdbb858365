/*
 * Loads the cancellation fee of one EldaVel by passing its Long id from Params to
 * GoldRepository.getEldaVelCancelFee. It takes the same id as CancelEldaVelUseCase, so a screen
 * can fetch the fee before cancelling.
 */
package com.pellator.domain.usecases.assets.gold.eldaVel;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.GoldRepository;

import io.reactivex.Single;

/**
 * Loads what cancelling a gold loan would cost.
 */
public class GetEldaVelCancelFeeUseCase extends SingleUseCase {
    public final GoldRepository goldRepository;

    public GetEldaVelCancelFeeUseCase(PostExecutionThread postExecutionThread, GoldRepository goldRepository) {
        super(postExecutionThread);
        this.goldRepository = goldRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // The id is not checked: whatever long the caller boxed, zero included, goes to the
        // repository.
        Params params = (Params) o;
        return goldRepository.getEldaVelCancelFee(params.eldaVelId);
    }

    public static final class Params {
        public final long eldaVelId;

        public Params(long eldaVelId) {
            this.eldaVelId = eldaVelId;
        }
    }
}
