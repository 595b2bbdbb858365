/*
 * Wraps GoldRepository.calculateEldaVelInstallments as a SingleUseCase. The caller boxes the
 * request in Params, and buildUseCaseSingle unwraps it and returns the repository's Single
 * unchanged.
 */
package com.pellator.domain.usecases.assets.gold.eldaVel;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.gold.eldaVel.CalculateEldaVelInstallmentsRequest;
import com.pellator.domain.repository.GoldRepository;

import io.reactivex.Single;

/**
 * Prices a gold loan (instalment plan) for a gold amount and a tenure before it is taken.
 */
public class CalculateEldaVelInstallmentsUseCase extends SingleUseCase {
    public final GoldRepository goldRepository;

    public CalculateEldaVelInstallmentsUseCase(PostExecutionThread postExecutionThread, GoldRepository goldRepository) {
        super(postExecutionThread);
        this.goldRepository = goldRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        // An argument that is not this class's Params throws ClassCastException; a null passes the
        // cast and then throws NullPointerException when the field is read.
        Params params = (Params) o;
        return goldRepository.calculateEldaVelInstallments(params.request);
    }

    public static final class Params {
        public final CalculateEldaVelInstallmentsRequest request;

        public Params(CalculateEldaVelInstallmentsRequest request) {
            this.request = request;
        }
    }
}
