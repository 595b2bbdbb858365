/*
 * Asks the wallet repository's calculateUsdPrice for a price, using an amount and a currency code
 * held in Params.
 */
package com.pellator.domain.usecases.wallet.usd;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class CalculateForexPriceUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;

    public CalculateForexPriceUseCase(PostExecutionThread postExecutionThread, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
    }

    /**
     * The repository takes the amount first and the currency code second, the reverse of the
     * Params constructor. Because the two types differ, a swapped call fails to compile.
     */
    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        return walletRepository.calculateUsdPrice(params.amount, params.currencyCode);
    }

    public static final class Params {
        /**
         * As a double, the amount carries binary floating-point rounding for fractional values.
         */
        public final double amount;
        public final String currencyCode;

        public Params(String currencyCode, double amount) {
            this.amount = amount;
            this.currencyCode = currencyCode;
        }
    }
}
