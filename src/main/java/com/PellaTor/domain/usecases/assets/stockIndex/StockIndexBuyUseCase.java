/*
 * Places a stock index buy order. The caller wraps a StockIndexBuySellRequest in Params, and
 * buildUseCaseSingle passes it to the repository's buy call, returning that Single unchanged.
 */
package com.pellator.domain.usecases.assets.stockIndex;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest;
import com.pellator.domain.repository.StockIndexRepository;

import io.reactivex.Single;

public class StockIndexBuyUseCase extends SingleUseCase {

    public final StockIndexRepository stockIndexRepository;

    public StockIndexBuyUseCase(PostExecutionThread postExecutionThread, StockIndexRepository stockIndexRepository) {
        super(postExecutionThread);
        this.stockIndexRepository = stockIndexRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // Any non-null object that is not a Params fails the cast with ClassCastException. The
        // request is forwarded with no checks or changes here.
        Params param = (Params) params;
        return stockIndexRepository.buyStockIndex(param.request);
    }

    public static final class Params {
        public final StockIndexBuySellRequest request;

        public Params(StockIndexBuySellRequest request) {
            this.request = request;
        }

    }
}
