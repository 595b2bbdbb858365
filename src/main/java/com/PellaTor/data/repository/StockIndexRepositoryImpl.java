/*
 * Exposes stock-index data and trading calls as RxJava Singles. Each method forwards its request
 * to the injected API interface and adds a mapping step to the result. Some methods pass the API
 * Single to ViewUtils.mapResponseDefault with an integer tag. Others call Single.map with a
 * ResponseDataMapper built from an integer tag and cast the result to SingleMap. The API reference
 * is the only state, so the methods do not depend on each other or on call order.
 */
package com.pellator.data.repository;

import com.pellator.data.network.apiInterfaces.StockIndexApiInterface;
import com.pellator.domain.model.assets.stockIndex.StockIndexBuySellRequest;
import com.pellator.domain.repository.StockIndexRepository;

import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;

import app.mapper.ResponseDataMapper;
import app.mapper.ViewUtils;

public class StockIndexRepositoryImpl implements StockIndexRepository {
    /**
     * The single dependency: every method makes its network call through it and adds only a
     * mapping step of its own.
     */
    public final StockIndexApiInterface api;

    public StockIndexRepositoryImpl(StockIndexApiInterface api) {
        this.api = api;
    }

    @Override
    public final SingleMap getStockIndexTransactionHistory(String stockIndexCode, int page, String sortBy, String startDate, List transactionStatus, List transactionType) {
        // The page size is fixed at 10 and placed between page and sortBy in the API call, so
        // callers choose only which page of 10 entries to fetch.
        return ViewUtils.mapResponseDefault(6, api.getStockIndexTransactionHistory(stockIndexCode, page, 10, sortBy, startDate, transactionStatus, transactionType));
    }

    @Override
    public final SingleMap getPerformanceData(String code) {
        // Each integer tag goes with one endpoint; keep a tag paired with its call and its helper
        // when moving or copying these lines.
        return ViewUtils.mapResponseDefault(3, api.getPerformanceData(code));
    }

    @Override
    public final SingleMap getStockIndexInsights(String code) {
        return ViewUtils.mapResponseDefault(4, api.getStockIndexInsights(code));
    }

    @Override
    public final SingleMap getStockIndexProfile(String s) {
        return ViewUtils.mapResponseDefault(2, api.getStockIndexProfile(s));
    }

    @Override
    public final SingleMap getStockIndexUserOverviewPosition(String code) {
        return ViewUtils.mapResponseDefault(1, api.getStockIndexUserOverviewPosition(code));
    }

    @Override
    public final SingleMap getStockIndexOverviewPeopleOwn(String s) {
        return ViewUtils.mapResponseDefault(0, api.getStockIndexOverviewPeopleOwn(s));
    }

    @Override
    public final SingleMap getStockIndexOverviewQuestions(String code) {
        return ViewUtils.mapResponseDefault(5, api.getStockIndexOverviewQuestions(code));
    }

    @Override
    public final SingleMap getCurrentStockIndexPrice(String code) {
        // In RxJava 2, Single.map wraps its source in a SingleMap, and the cast depends on that.
        // The tag given to ResponseDataMapper belongs to this endpoint.
        return (SingleMap) api.getCurrentStockIndexPrice(code).map(new ResponseDataMapper(27));
    }

    @Override
    public final SingleMap calculateStockIndexPrice(String code, String mode, double value, String currentValue) {
        // mode, value and currentValue go to the API unchanged and in this order; nothing here
        // checks value, so zero or negative amounts reach the API as given.
        return (SingleMap) api.calculateStockIndexPrice(code, mode, value, currentValue).map(new ResponseDataMapper(24));
    }

    @Override
    public final SingleMap getStockIndexPriceHistory(String stockIndexCode, String timePeriod) {
        return (SingleMap) api.getStockIndexPriceHistory(stockIndexCode, timePeriod).map(new ResponseDataMapper(22));
    }

    @Override
    public final SingleMap sellStockIndex(StockIndexBuySellRequest stockIndexBuySellRequest) {
        return (SingleMap) api.sellStockIndex(stockIndexBuySellRequest).map(new ResponseDataMapper(23));
    }

    @Override
    public final SingleMap buyStockIndex(StockIndexBuySellRequest stockIndexBuySellRequest) {
        // Buying and selling take the same request type and differ only in endpoint and mapper
        // tag, so one request object can be built for either.
        return (SingleMap) api.buyStockIndex(stockIndexBuySellRequest).map(new ResponseDataMapper(28));
    }

    @Override
    public final SingleMap getStockIndexAccountBalance(String currencyType) {
        return (SingleMap) api.getStockIndexAccountBalance(currencyType).map(new ResponseDataMapper(25));
    }

    @Override
    public final SingleMap getAssetHomeConstData(String assetCode) {
        // The asset category is fixed to "stock-index", so this shared constant-data endpoint is
        // only asked about this asset type for the given code.
        return (SingleMap) api.getAssetHomeConstData("stock-index", assetCode).map(new ResponseDataMapper(26));
    }

    @Override
    public final SingleMap getKeyStatsData(String assetCode) {
        return (SingleMap) api.getKeyStatsData(assetCode).map(new ResponseDataMapper(29));
    }

}
