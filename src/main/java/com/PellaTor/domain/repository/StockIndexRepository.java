/*
 * Declares the data calls behind a stock-index asset: transaction and price history, performance,
 * insights, profile, ownership, questions, current and calculated prices, buy and sell, and
 * balances. Each method returns RxJava's SingleMap, the Single subclass produced by map, so
 * results are subscribed to like any Single but arrive as an untyped value.
 */
package com.pellator.domain.repository;

import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest;
import io.reactivex.internal.operators.single.SingleMap;
import java.util.List;

public interface StockIndexRepository {

    /**
     * transactionStatus and transactionType are raw Lists, so their element types are not checked
     * at compile time.
     */
    SingleMap getStockIndexTransactionHistory(String stockIndexCode, int page, String sortBy, String startDate, List transactionStatus, List transactionType);

    SingleMap getPerformanceData(String code);

    SingleMap getStockIndexInsights(String code);

    SingleMap getStockIndexProfile(String s);

    SingleMap getStockIndexUserOverviewPosition(String code);

    SingleMap getStockIndexOverviewPeopleOwn(String s);

    SingleMap getStockIndexOverviewQuestions(String code);

    SingleMap getCurrentStockIndexPrice(String code);

    /**
     * value is a primitive double while currentValue is a String, so the two amounts reach the
     * implementation in different forms.
     */
    SingleMap calculateStockIndexPrice(String code, String mode, double value, String currentValue);

    SingleMap getStockIndexPriceHistory(String stockIndexCode, String timePeriod);

    SingleMap sellStockIndex(StockIndexBuySellRequest stockIndexBuySellRequest);

    SingleMap buyStockIndex(StockIndexBuySellRequest stockIndexBuySellRequest);

    SingleMap getStockIndexAccountBalance(String currencyType);

    SingleMap getAssetHomeConstData(String assetCode);

    SingleMap getKeyStatsData(String assetCode);
}
