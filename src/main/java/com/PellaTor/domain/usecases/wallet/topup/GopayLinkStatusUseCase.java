/*
 * Checks the link status of a top-up order. Params holds the order id and a link request, and both
 * go to the wallet repository's link-status call.
 */
package com.pellator.domain.usecases.wallet.topup;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.wallet.topUp.goPayTopUp.GopayTopUpLinkRequest;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GopayLinkStatusUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public GopayLinkStatusUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * Casts the raw argument to Params. A different type throws ClassCastException, and null
     * throws NullPointerException when the fields are read.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.getGopayLinkStatus(params.orderId, params.gopayTopUpLinkRequest);
    }

    public static final class Params {
        public final String orderId;
        public final GopayTopUpLinkRequest gopayTopUpLinkRequest;

        /**
         * The order id comes first, matching the argument order of the repository call.
         */
        public Params(String orderId, GopayTopUpLinkRequest gopayTopUpLinkRequest) {
            this.orderId = orderId;
            this.gopayTopUpLinkRequest = gopayTopUpLinkRequest;
        }
    }
}
