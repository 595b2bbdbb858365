package com.pellator.domain.repository

import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

/**
 * Count methods emit Int. Insert methods emit Long, except insertPortfolioGraph, which emits a
 * List<Long>.
 */
interface LocalDatabaseRepository {
    fun getAssetList(): SingleMap<*, Any>

    fun countPortfolioItems(): Single<Int>

    fun insertPortfolioGraph(response: PortfolioGraphResponse): Single<List<Long>>

    fun countExploreTiles(): Single<Int>

    fun countAllAssets(): Single<Int>

    fun countAssetsByType(assetType: String): Single<Int>

    fun countSearchHistory(): Single<Int>

    fun getGoldAssetList(searchQuery: String): SingleMap<*, Any>

    fun countGoldBuyList(): Single<Int>

    fun getGoldSimilarAssetsByType(
        assetId: String,
        type: String,
    ): SingleMap<*, Any>

    /**
     * There are three key-stats inserts, and all take the same AssetKeyStatsResponse. They differ
     * only in the extra key: none here, a type in insertAssetKeyStatsWithType, and a year in
     * insertAssetKeyStatsByYear.
     */
    fun insertAssetKeyStats(
        assetId: String,
        response: AssetKeyStatsResponse,
    ): Single<Long>

    /**
     * This emits Any?, so the subscriber must handle null. getGoldSimilarAssetsByType takes the
     * same arguments but emits Any.
     */
    fun getGoldSimilarAssets(
        assetId: String,
        type: String,
    ): SingleMap<*, Any?>

    /**
     * The gold key stats cached for a language (the rows insertAssetKeyStats writes with the
     * language as its key).
     */
    fun getGoldKeyStatsFromLocalDb(language: String): Single<AssetKeyStatsResponse>

    fun insertGoldSimilarAssets(
        assetId: String,
        type: String,
        response: GoldSimilarAssetsResponse,
    ): Single<Long>

    fun countRecurringOrders(type: String): Single<Int>

    fun countAssetsInWatchlist(type: String): Single<Int>
    /**
     * getAssetById, getRecurringOrdersByType, getWatchlistById and getFundGraphData all emit Any?,
     * so each result needs a null check.
     */
    fun getAssetById(id: String): SingleMap<*, Any?>
    fun insertAssetKeyStatsWithType(
        assetId: String,
        type: String,
        responsePayload: AssetKeyStatsResponse,
    ): Single<Long>

    fun countWatchlistByGroup(groupType: String): Single<Int>
    fun countWatchlistItems(): Single<Int>
    fun countGroupWatchlists(type: String): Single<Int>
    fun countCustomWatchlists(): Single<Int>
    fun getRecurringOrdersByType(
        assetId: String,
        type: String,
    ): SingleMap<*, Any?>

    fun getWatchlistItems(orderType: String): SingleMap<*, Any>
    fun getPredefinedWatchlistByName(targetSlug: String): SingleMap<*, Any>

    /**
     * This takes a targetSlug. insertPredefinedWatchlistItems takes the same response type but
     * keys it by targetId.
     */
    fun insertPredefinedWatchlist(
        response: PredefinedWatchlistResponse,
        targetSlug: String,
    ): Single<Long>

    fun getWatchlistById(id: String): SingleMap<*, Any?>

    fun countPocketItems(pocketKey: String): Single<Int>

    fun countPredefinedWatchlists(): Single<Int>

    fun insertFundGraphTimeFrame(
        assetId: String,
        response: FundGraphTimeFrameResponse,
    ): Single<Long>

    fun getFundGraphByTimeFrame(
        assetId: String,
        type: String,
    ): SingleMap<*, Any>

    fun insertFundReturnsTimeline(
        assetId: String,
        year: String,
        response: FundReturnsTimeLineResponse,
    ): Single<Long>

    fun insertFundPriceHistory(
        assetId: String,
        response: FundPriceHistoryResponse,
    ): Single<Long>

    fun getFundGraphData(assetId: String): SingleMap<*, Any?>

    fun countNotifications(): Single<Int>

    /**
     * The parameters are the same as insertFundPriceHistory. No type argument is passed.
     */
    fun insertFundPriceHistoryByType(
        assetId: String,
        response: FundPriceHistoryResponse,
    ): Single<Long>

    fun countRecentSearches(): Single<Int>

    fun countFundHoldings(assetId: String): Single<Int>

    fun insertPredefinedWatchlistItems(
        response: PredefinedWatchlistResponse,
        targetId: String,
    ): Single<Long>

    fun insertAssetKeyStatsByYear(
        assetId: String,
        year: String,
        response: AssetKeyStatsResponse,
    ): Single<Long>

    fun countPortfolioPerformance(): Single<Int>

    fun deleteKeyStatsTableFromLocal(): Single<Unit>
    fun deleteSimilarAssetsTableFromLocal(): Single<Unit>
    fun deleteGoldKeyStatsFromLocal(): Single<*>
    fun deleteReturnTimelineTableFromLocal(): Single<Unit>
    fun deleteRiskMetricsTableFromLocal(): Single<Unit>
    fun deleteTimeFrameTableFromLocal(): Single<Unit>
    fun deleteNavTimeIntervalTableFromLocal(): Single<Unit>
    fun deleteAumTimeIntervalTableFromLocal(): Single<Unit>
}
