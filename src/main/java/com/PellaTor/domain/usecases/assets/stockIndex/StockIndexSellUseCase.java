/*
 * Places a stock index sell order. The caller wraps a StockIndexBuySellRequest in Params, and
 * buildUseCaseSingle passes it to the repository's sell call, returning that Single unchanged.
 */
package com.pellator.domain.usecases.assets.stockIndex;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest;
import com.pellator.domain.repository.StockIndexRepository;

import io.reactivex.Single;

public class StockIndexSellUseCase extends SingleUseCase {

    public final StockIndexRepository stockIndexRepository;

    public StockIndexSellUseCase(PostExecutionThread postExecutionThread, StockIndexRepository stockIndexRepository) {
        super(postExecutionThread);
        this.stockIndexRepository = stockIndexRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // The request type is the same one the buy use case takes; only the repository method
        // differs. A non-Params argument fails the cast.
        Params param = (Params) params;
        return stockIndexRepository.sellStockIndex(param.request);
    }

    public static final class Params {
        public final StockIndexBuySellRequest request;

        public Params(StockIndexBuySellRequest request) {
            this.request = request;
        }

    }
}
