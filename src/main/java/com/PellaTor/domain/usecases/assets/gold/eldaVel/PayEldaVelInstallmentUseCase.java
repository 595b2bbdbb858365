/*
 * Pays one installment by handing the installment payment id from Params to
 * GoldRepository.payEldaVelInstallment. Unlike the other EldaVel use cases, it is keyed by this
 * payment id, not by the EldaVel id.
 */
package com.pellator.domain.usecases.assets.gold.eldaVel;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.GoldRepository;

import io.reactivex.Single;

/**
 * Pays one instalment of a gold loan.
 */
public class PayEldaVelInstallmentUseCase extends SingleUseCase {
    public final GoldRepository goldRepository;

    public PayEldaVelInstallmentUseCase(PostExecutionThread postExecutionThread, GoldRepository goldRepository) {
        super(postExecutionThread);
        this.goldRepository = goldRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return goldRepository.payEldaVelInstallment(params.installmentPaymentId);
    }

    public static final class Params {
        /**
         * Held as a primitive long, so Java callers cannot box a null id.
         */
        public final long installmentPaymentId;

        public Params(long installmentPaymentId) {
            this.installmentPaymentId = installmentPaymentId;
        }
    }
}
