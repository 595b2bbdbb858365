/*
 * Gathers what a crypto buy or sell screen needs into one CryptoBuySellDataResponse. It fetches
 * the asset's crypto balance, all wallet accounts, the coin's price details and its order types.
 * Single.zip combines the four results only after every source succeeds. Params carries the asset
 * id plus the order type and side that select the order types.
 */
package com.pellator.domain.usecases.assets.crypto;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.accountBalance.AccountBalanceResponse;
import com.pellator.domain.model.assets.crypto.CryptoAccountBalanceResponse;
import com.pellator.domain.model.assets.crypto.CryptoCurrentPrice;
import com.pellator.domain.model.assets.crypto.CryptoOrderTypesResponse;
import com.pellator.domain.model.assets.crypto.CryptoBuySellDataResponse;
import com.pellator.domain.repository.CryptoRepository;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetCryptoBuySellDataUseCase extends SingleUseCase {
    public final CryptoRepository cryptoRepository;
    public final WalletRepository walletRepository;

    public GetCryptoBuySellDataUseCase(PostExecutionThread postExecutionThread,
                                       WalletRepository walletRepository,
                                       CryptoRepository cryptoRepository) {
        super(postExecutionThread);
        this.cryptoRepository = cryptoRepository;
        this.walletRepository = walletRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object o) {
        Params params = (Params) o;
        // The sources are listed in the same order as the lambda parameters. If any one of them
        // errors, the zipped Single errors with that failure and drops the other results, so no
        // partial response is built.
        return Single.zip(
                cryptoRepository.getCryptoAccountBalance(params.assetId),
                walletRepository.getAccounts(),
                cryptoRepository.getCryptoPriceDetailsByCoin(params.assetId),
                cryptoRepository.getCryptoOrderTypes(params.assetId, params.orderSide,
                        params.orderType),
                (CryptoAccountBalanceResponse balance, AccountBalanceResponse accounts,
                        CryptoCurrentPrice price, CryptoOrderTypesResponse orderTypes) ->
                        new CryptoBuySellDataResponse(balance, accounts, price, orderTypes)
        );
    }

    public final static class Params {
        public final String assetId;
        public final String orderType;
        public final String orderSide;

        /**
         * The argument order is asset id, order type, order side.
         */
        public Params(String assetId, String orderType, String orderSide) {
            this.assetId = assetId;
            this.orderType = orderType;
            this.orderSide = orderSide;
        }
    }
}
