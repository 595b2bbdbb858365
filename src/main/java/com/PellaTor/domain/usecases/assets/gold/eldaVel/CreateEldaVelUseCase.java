/*
 * Hands a CreateEldaVelRequest, boxed in Params, to GoldRepository.createEldaVel and returns that
 * Single without mapping or combining it.
 */
package com.pellator.domain.usecases.assets.gold.eldaVel;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.gold.eldaVel.CreateEldaVelRequest;
import com.pellator.domain.repository.GoldRepository;

import io.reactivex.Single;

/**
 * Takes a gold loan (instalment plan).
 */
public class CreateEldaVelUseCase extends SingleUseCase {
    public final GoldRepository goldRepository;

    public CreateEldaVelUseCase(PostExecutionThread postExecutionThread, GoldRepository goldRepository) {
        super(postExecutionThread);
        this.goldRepository = goldRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // The cast expects exactly this class's Params. The Params of the other EldaVel use cases
        // are distinct nested classes and fail here with ClassCastException.
        Params params = (Params) o;
        return goldRepository.createEldaVel(params.request);
    }

    public static final class Params {
        public final CreateEldaVelRequest request;

        public Params(CreateEldaVelRequest request) {
            this.request = request;
        }
    }
}
