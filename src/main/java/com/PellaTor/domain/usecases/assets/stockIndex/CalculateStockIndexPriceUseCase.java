/*
 * Prices a quantity of a stock index. The caller wraps the index code, currency, unit count and
 * price type in Params. buildUseCaseSingle passes them unchanged to the stock index repository and
 * returns the repository's Single as the result.
 */
package com.pellator.domain.usecases.assets.stockIndex;

import com.pellator.domain.base.usecase.SingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.StockIndexRepository;

import io.reactivex.Single;

public class CalculateStockIndexPriceUseCase extends SingleUseCase {

    public final StockIndexRepository stockIndexRepository;

    public CalculateStockIndexPriceUseCase(PostExecutionThread postExecutionThread, StockIndexRepository stockIndexRepository) {
        super(postExecutionThread);
        this.stockIndexRepository = stockIndexRepository;
    }

    @Override
    public final Single buildUseCaseSingle(Object params) {
        // The cast needs a Params; any other non-null object fails with ClassCastException before
        // the repository is reached.
        Params param = (Params) params;
        return stockIndexRepository.calculateStockIndexPrice(param.stockIndexCode, param.currency, param.units, param.priceType);
    }

    public static final class Params {

        public final double units;
        public final String currency;
        public final String priceType;
        public final String stockIndexCode;

        /**
         * The arguments come in the same order as the repository call (code, currency, units,
         * priceType), not in the order the fields are declared.
         */
        public Params(String stockIndexCode, String currency, double units, String priceType) {
            this.units = units;
            this.currency = currency;
            this.priceType = priceType;
            this.stockIndexCode = stockIndexCode;
        }
    }
}
