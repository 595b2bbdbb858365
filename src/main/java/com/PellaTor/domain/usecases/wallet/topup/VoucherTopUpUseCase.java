/*
 * Submits a voucher top-up request held in Params to the wallet repository and returns its Single
 * unchanged.
 */
package com.pellator.domain.usecases.wallet.topup;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.wallet.topUp.voucherTopUp.VoucherTopUpRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class VoucherTopUpUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public VoucherTopUpUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * The argument is cast from Object because the base type is raw. Passing anything but a Params
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.voucherTopUp(params.voucherTopUpRequest);
    }

    public static final class Params {
        public final VoucherTopUpRequest voucherTopUpRequest;

        /**
         * The request is stored by reference.
         */
        public Params(VoucherTopUpRequest voucherTopUpRequest) {
            this.voucherTopUpRequest = voucherTopUpRequest;
        }
    }
}
