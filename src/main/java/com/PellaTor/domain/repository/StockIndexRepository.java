package com.pellator.domain.repository;

import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

/**
 * Contract for stock index data and trading calls. Every method returns a raw SingleMap, so the
 * response type is unchecked and callers must cast the emitted value.
 */
public interface StockIndexRepository {

    SingleMap getStockIndexSummary(String label);

    SingleMap getStockIndexProfile(String type);

    SingleMap getAssetHomeConstData(String capitalGroup);

    /**
     * Paging is by cursor plus limit. The search and groups lists are raw, so their element type
     * is not checked at compile time.
     */
    SingleMap getStockIndexFilteredList(
            String cursor,
            int limit,
            String order,
            String filter,
            List search,
            List groups
    );

    SingleMap getStockIndexOverviewQuestions(String locale);

    SingleMap getStockIndexAccountBalance(String receiptId);

    SingleMap getStockIndexOverviewPeopleOwn(String receipt);

    /**
     * The amount is a double, so fractional amounts are binary approximations rather than exact
     * decimals.
     */
    SingleMap getStockIndexOrderPreview(String accessToken, String accNo, double amount, String srcCurrency);

    SingleMap getStockIndexInsights(String symbol);

    SingleMap getStockIndexUserOverviewPosition(String receiptId);

    SingleMap getStockIndexPriceHistory(String symbol, String time);

    SingleMap buyStockIndex(StockIndexBuySellRequest request);

    SingleMap sellStockIndex(StockIndexBuySellRequest request);

    SingleMap getPerformanceData(String receiptId);

    SingleMap getKeyStatsData(String receiptId);
}
