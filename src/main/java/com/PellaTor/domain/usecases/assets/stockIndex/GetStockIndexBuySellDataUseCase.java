/*
 * Gathers what a buy or sell screen needs for one stock index into a single result.
 * buildUseCaseSingle starts four repository requests. The stock index repository supplies the
 * index account balance and the current index price. The wallet repository supplies the wallet
 * balance and the current USD price. The four values are combined into one
 * StockIndexBuySellDataResponse.
 */
package com.pellator.domain.usecases.assets.stockIndex;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.accountBalance.WalletBalance;
import com.pellator.domain.model.assets.stockIndex.StockIndexAccountBalanceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexPrices;
import com.pellator.domain.model.wallet.usd.UsdCurrentPriceResponse;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellDataResponse;
import com.pellator.domain.repository.StockIndexRepository;
import com.pellator.domain.repository.WalletRepository;

import io.reactivex.Single;

public class GetStockIndexBuySellDataUseCase extends SingleUseCase {

    public final WalletRepository walletRepository;
    public final StockIndexRepository stockIndexRepository;

    public GetStockIndexBuySellDataUseCase(PostExecutionThread postExecutionThread, StockIndexRepository stockIndexRepository, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.walletRepository = walletRepository;
        this.stockIndexRepository = stockIndexRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        Params param = (Params) params;
        // Single.zip subscribes to all four sources and calls the combiner only after each one
        // succeeds. If any source errors, the whole result errors and no partial response is
        // built. Values reach the combiner by position, so the lambda's parameters must stay in
        // the same order as the sources.
        return Single.zip(
                stockIndexRepository.getStockIndexAccountBalance(param.stockIndexCode),
                walletRepository.getWalletBalance(),
                stockIndexRepository.getCurrentStockIndexPrice(param.stockIndexCode),
                walletRepository.getUsdCurrentPrice(),
                (StockIndexAccountBalanceResponse stockIndexAccountBalanceResponse, WalletBalance walletBalance,
                        StockIndexPrices stockIndexPrices, UsdCurrentPriceResponse usdCurrentPriceResponse) ->
                        new StockIndexBuySellDataResponse(
                                stockIndexAccountBalanceResponse,
                                walletBalance,
                                stockIndexPrices,
                                usdCurrentPriceResponse
                        )
        );
    }

    public static final class Params {
        public final String stockIndexCode;

        public Params(String stockIndexCode) {
            this.stockIndexCode = stockIndexCode;
        }
    }
}
