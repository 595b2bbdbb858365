/*
 * Exposes one stock index's order history. getStockTransactionHistory forwards the index code,
 * page number, date range and status and type filters unchanged to the stock index repository. It
 * passes the resulting Single through buildSingle from MultipleSingleUseCase. Unlike the
 * Params-based use cases in this package, it takes its arguments directly.
 */
package com.pellator.domain.usecases.assets.stockIndex;

import com.pellator.domain.model.wallet.transactionHistory.TransactionsResponseData;
import io.reactivex.Single;
import java.util.List;

import com.pellator.domain.base.usecase.MultipleSingleUseCase;
import com.pellator.domain.executor.PostExecutionThread;
import com.pellator.domain.repository.OnBoardingRepository;
import com.pellator.domain.repository.StockIndexRepository;
import com.pellator.domain.repository.WalletRepository;

public class GetStockIndexHomeDataUseCase extends MultipleSingleUseCase {

    public final StockIndexRepository stockIndexRepository;
    public final OnBoardingRepository onBoardingRepository;
    public final WalletRepository walletRepository;

    public GetStockIndexHomeDataUseCase(PostExecutionThread postExecutionThread, StockIndexRepository stockIndexRepository, OnBoardingRepository onBoardingRepository, WalletRepository walletRepository) {
        super(postExecutionThread);
        this.stockIndexRepository = stockIndexRepository;
        this.onBoardingRepository = onBoardingRepository;
        this.walletRepository = walletRepository;
    }


    /** A page of 10 of an index's orders, by date range, status and type. */
    @SuppressWarnings("unchecked")
    public final Single<TransactionsResponseData> getStockTransactionHistory(String stockIndexCode, int page, String startDate,
                                                                           String endDate, List<String> status, List<String> types) {
        // status and types are lists, so several values can be sent as filters at once. Empty or
        // null lists are passed on as given, with no check here.
        return buildSingle(stockIndexRepository.getStockIndexTransactionHistory(stockIndexCode, page, startDate, endDate, status, types));
    }
}
