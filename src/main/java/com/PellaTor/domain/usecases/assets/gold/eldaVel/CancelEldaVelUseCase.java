/*
 * Hands an EldaVel id, boxed in Params, to GoldRepository.cancelEldaVel and returns that Single as
 * it is.
 */
package com.pellator.domain.usecases.assets.gold.eldaVel;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.GoldRepository;

import io.reactivex.Single;

/**
 * Cancels a gold loan.
 */
public class CancelEldaVelUseCase extends SingleUseCase {
    public final GoldRepository goldRepository;

    public CancelEldaVelUseCase(PostExecutionThread postExecutionThread, GoldRepository goldRepository) {
        super(postExecutionThread);
        this.goldRepository = goldRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // A wrong argument type fails with ClassCastException; null fails with
        // NullPointerException on reading eldaVelId.
        Params params = (Params) o;
        return goldRepository.cancelEldaVel(params.eldaVelId);
    }

    public static final class Params {
        /**
         * A primitive long, so it can never be null, and zero or a negative value passes through
         * unchecked.
         */
        public final long eldaVelId;

        public Params(long eldaVelId) {
            this.eldaVelId = eldaVelId;
        }
    }
}
