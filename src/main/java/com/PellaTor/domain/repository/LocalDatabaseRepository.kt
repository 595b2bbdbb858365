/*
 * Declares a local cache, reached through RxJava Singles, for portfolio graphs, watchlists, gold
 * asset data and mutual-fund graphs. Reads take a key such as an asset id, a type, a language, a
 * slug or a graph key. Writes take that key together with the response to store. The delete
 * methods take no argument at all.
 */
package com.pellator.domain.repository

import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import io.reactivex.Single

/**
 * Each operation emits what its DAO call emits: the portfolio, watchlist and gold-key-stats inserts
 * emit row ids (insertPortfolioGraph one per point), their deletes the number of rows removed; the
 * fund tables' inserts and deletes emit Unit.
 */
interface LocalDatabaseRepository {
    /**
     * Pairs with insertPortfolioGraph, which takes the same response type.
     */
    fun getAssetList(): Single<PortfolioGraphResponse>

    fun countPortfolioItems(): Single<Int>

    /**
     * With one row id per point, a response with no points yields an empty list.
     */
    fun insertPortfolioGraph(response: PortfolioGraphResponse): Single<List<Long>>

    fun countExploreTiles(): Single<Int>

    fun countAllAssets(): Single<Unit>

    fun countAssetsByType(assetType: String): Single<Unit>

    fun countSearchHistory(): Single<Unit>

    fun getGoldAssetList(searchQuery: String): Single<FundGraphTimeFrameResponse>

    fun countGoldBuyList(): Single<Unit>

    fun getGoldSimilarAssetsByType(
        assetId: String,
        type: String,
    ): Single<FundReturnsTimeLineResponse>

    /**
     * Per getGoldKeyStatsFromLocalDb, the key written here is a language. A caller that later
     * reads by language must pass that same string as assetId.
     */
    fun insertAssetKeyStats(
        assetId: String,
        response: AssetKeyStatsResponse,
    ): Single<Long>

    fun getGoldSimilarAssets(
        assetId: String,
        type: String,
    ): Single<AssetKeyStatsResponse>

    /**
     * The gold key stats cached for a language (the rows insertAssetKeyStats writes with the
     * language as its key).
     */
    fun getGoldKeyStatsFromLocalDb(language: String): Single<AssetKeyStatsResponse>

    /**
     * Takes both assetId and type with the response, so a caller must supply the pair it will
     * later read by.
     */
    fun insertGoldSimilarAssets(
        assetId: String,
        type: String,
        response: GoldSimilarAssetsResponse,
    ): Single<Unit>

    fun countRecurringOrders(type: String): Single<Unit>

    fun countAssetsInWatchlist(type: String): Single<Unit>
    fun getAssetById(id: String): Single<PredefinedWatchlistResponse>
    fun insertAssetKeyStatsWithType(
        assetId: String,
        type: String,
        responsePayload: AssetKeyStatsResponse,
    ): Single<Unit>

    fun countWatchlistByGroup(groupType: String): Single<Unit>
    fun countWatchlistItems(): Single<Int>
    fun countGroupWatchlists(type: String): Single<Unit>
    /**
     * Its value type is a wildcard, so a caller must cast before reading it.
     */
    fun countCustomWatchlists(): Single<*>
    fun getRecurringOrdersByType(
        assetId: String,
        type: String,
    ): Single<AssetKeyStatsResponse>

    fun getWatchlistItems(orderType: String): Single<PredefinedWatchlistResponse>
    fun getPredefinedWatchlistByName(targetSlug: String): Single<AssetKeyStatsResponse>

    /**
     * Emits the new row id. getPredefinedWatchlistByName takes the same targetSlug string.
     */
    fun insertPredefinedWatchlist(
        response: PredefinedWatchlistResponse,
        targetSlug: String,
    ): Single<Long>

    fun getWatchlistById(id: String): Single<FundPriceHistoryResponse>

    fun countPocketItems(pocketKey: String): Single<Unit>

    fun countPredefinedWatchlists(): Single<Unit>

    fun insertFundGraphTimeFrame(
        assetId: String,
        response: FundGraphTimeFrameResponse,
    ): Single<Unit>

    fun getFundGraphByTimeFrame(
        assetId: String,
        type: String,
    ): Single<GoldSimilarAssetsResponse>

    /**
     * Adds a year string to the assetId, unlike insertFundPriceHistory, which takes only the asset
     * id.
     */
    fun insertFundReturnsTimeline(
        assetId: String,
        year: String,
        response: FundReturnsTimeLineResponse,
    ): Single<Unit>

    /**
     * Has the same signature as insertFundPriceHistoryByType, so the caller chooses between the
     * two by name, not by arguments.
     */
    fun insertFundPriceHistory(
        assetId: String,
        response: FundPriceHistoryResponse,
    ): Single<Unit>

    fun getFundGraphData(assetId: String): Single<FundPriceHistoryResponse>

    fun countNotifications(): Single<Unit>

    fun insertFundPriceHistoryByType(
        assetId: String,
        response: FundPriceHistoryResponse,
    ): Single<Unit>

    fun countRecentSearches(): Single<Unit>

    fun countFundHoldings(assetId: String): Single<Unit>

    /**
     * Takes the same argument types as insertPredefinedWatchlist, with the string named targetId,
     * and likewise emits a row id.
     */
    fun insertPredefinedWatchlistItems(
        response: PredefinedWatchlistResponse,
        targetId: String,
    ): Single<Long>

    /**
     * Mirrors insertFundReturnsTimeline's assetId and year pair but stores an
     * AssetKeyStatsResponse.
     */
    fun insertAssetKeyStatsByYear(
        assetId: String,
        year: String,
        response: AssetKeyStatsResponse,
    ): Single<Unit>

    fun countPortfolioPerformance(): Single<Int>

    /**
     * None of the delete methods takes a key, so nothing in the call narrows it to one asset.
     */
    fun deleteKeyStatsTableFromLocal(): Single<Unit>
    fun deleteSimilarAssetsTableFromLocal(): Single<Unit>
    /**
     * Typed Single<*> while its siblings are Single<Unit>. Per the interface comment it emits the
     * number of rows removed, so a caller must cast to read that count.
     */
    fun deleteGoldKeyStatsFromLocal(): Single<*>
    fun deleteReturnTimelineTableFromLocal(): Single<Unit>
    fun deleteRiskMetricsTableFromLocal(): Single<Unit>
    fun deleteTimeFrameTableFromLocal(): Single<Unit>
    fun deleteNavTimeIntervalTableFromLocal(): Single<Unit>
    fun deleteAumTimeIntervalTableFromLocal(): Single<Unit>

    fun countFundEntries(fundCode: String): Single<Unit>
    /**
     * getFundPriceHistory and getTaxReportsByYear both take a graphPrimaryKey string.
     */
    fun getFundPriceHistory(graphPrimaryKey: String): Single<FundPriceHistoryResponse>
    fun countPriceAlerts(): Single<Unit>
    fun countTaxReports(): Single<Int>
    fun getTaxReportsByYear(graphPrimaryKey: String): Single<FundGraphTimeFrameResponse>
}
