/*
 * Implements LocalDatabaseRepository on top of PluangRoomDatabase: writes turn domain responses
 * into Room row objects, and reads pass DAO rows through mapper objects back into domain
 * responses. Each operation hands back an RxJava Single taken from a DAO call, so results and
 * errors reach the caller only through that Single. The rows fall into groups: fund key stats,
 * similar assets, returns timelines, risk metrics, NAV and AUM intervals, graph time frames, gold
 * key stats, portfolio history and two watchlist tables. Each group has an insert and a read, plus
 * deletes by key or for the whole table. Many public methods only forward to another method or a
 * DAO delete, so the table a call touches is found by following that delegation.
 */
package com.pellator.data.repository

import com.pellator.data.local.Entity.RoomPortfolioGraphResponse
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomCustomWatchlistResponse
import com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse
import com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse
import com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse
import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse
import com.pellator.data.local.entitiy.RoomPredefinedWatchlistResponse
import com.pellator.data.repository.localDataBaseMapper.FundHomeMappers
import com.pellator.data.repository.localDataBaseMapper.GoldAssetHomeMapper
import com.pellator.data.repository.localDataBaseMapper.SynoRioAssetMapper
import com.pellator.data.repository.localDataBaseMapper.PortfolioMapper
import com.pellator.domain.model.assets.gold.goldHome.AssetKeyStatsResponse
import com.pellator.domain.model.assets.gold.goldHome.GoldSimilarAssetsResponse
import com.pellator.domain.model.assets.mutualFunds.FundGraphTimeFrameResponse
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistoryResponse
import com.pellator.domain.model.assets.mutualFunds.FundReturnsTimeLineResponse
import com.pellator.domain.model.synoRio.watchlistHome.PredefinedWatchlistResponse
import com.pellator.domain.model.portfolio.PortfolioGraphResponse
import com.pellator.domain.repository.LocalDatabaseRepository
import io.reactivex.Single

/**
 * Holds no state besides the database; every method asks pluangRoomDatabase for its DAO at call
 * time, so the tables are shared with anything else using the same database instance.
 */
class LocalDatabaseRepositoryImp constructor(private val pluangRoomDatabase: PluangRoomDatabase) : LocalDatabaseRepository {

    /**
     * Clears the whole fund similar-assets table by forwarding to
     * deleteSimilarAssetsTableFromLocal; countAssetsInWatchlist is the per-fund variant.
     */
    override fun countAllAssets(): Single<Unit> {
        return deleteSimilarAssetsTableFromLocal()
    }

    /**
     * Forwards fundCode to countAssetsByType, so both remove the fund key-stats rows that
     * insertAssetKeyStatsByYear writes for that code.
     */
    override fun countFundEntries(fundCode: String): Single<Unit> {
        return countAssetsByType(fundCode)
    }

    /**
     * The assetType argument reaches the DAO as the fund code of the key-stats rows to delete.
     */
    override fun countAssetsByType(assetType: String): Single<Unit> {
        return pluangRoomDatabase.fundHomeDao().deleteKeyStatsByFundCode(assetType)
    }

    /**
     * Writes into the custom watchlist table, not the predefined one. watchlistId and the
     * response's own id are stored as separate fields. getWatchlistItems reads this table and
     * countWatchlistItems clears it.
     */
    override fun insertPredefinedWatchlist(
        predefinedWatchlistResponse: PredefinedWatchlistResponse,
        watchlistId: String
    ): Single<Long> {
        val tiles = predefinedWatchlistResponse.tiles
        val id = predefinedWatchlistResponse.id
        // The icon goes into the row as it is, while insertPredefinedWatchlistItems replaces a
        // null icon with an empty string.
        val icon = predefinedWatchlistResponse.icon
        val name = predefinedWatchlistResponse.name
        return pluangRoomDatabase.synoRioAssetDao()
            .insertCustomWatchlist(RoomCustomWatchlistResponse(watchlistId, tiles, id, name, icon))
    }

    /**
     * Maps every row returned by getAll into one PortfolioGraphResponse; these are the rows
     * insertPortfolioGraph adds and countPortfolioItems removes.
     */
    override fun getAssetList(): Single<PortfolioGraphResponse> {
        return pluangRoomDatabase.portfolioDao().getAll()
            .map { PortfolioMapper.getPortfolioGraphResponseFromRoomResponse(it) }
    }

    /**
     * Only title, assets and expireAfter are taken from the response; fundCode and language come
     * from the arguments. countAssetsInWatchlist deletes this row per fund and countAllAssets
     * clears the table.
     */
    override fun insertGoldSimilarAssets(
        fundCode: String,
        language: String,
        similarAssetsResponse: GoldSimilarAssetsResponse
    ): Single<Unit> {
        val response = if (similarAssetsResponse != null) {
            val title = similarAssetsResponse.title
            val assets = similarAssetsResponse.assets
            val expireAfter = similarAssetsResponse.expireAfter
            // Stored as a fund similar-assets row. getFundGraphByTimeFrame reads it back through
            // getSimilarAssets, using the same fund code and language.
            RoomFundSimilarAssetsResponse(fundCode, title, assets, expireAfter, language)
        } else {
            RoomFundSimilarAssetsResponse(fundCode, null, null, 0L, language)
        }
        return pluangRoomDatabase.fundHomeDao().insertSimilarAssets(response)
    }

    /**
     * Reads the custom watchlist table. getAssetById reads the predefined table through the same
     * SynoRioAssetMapper.getWatchlistData, so both return a PredefinedWatchlistResponse.
     */
    override fun getWatchlistItems(id: String): Single<PredefinedWatchlistResponse> {
        return pluangRoomDatabase.synoRioAssetDao().getCustomWatchlist(id)
            .map { SynoRioAssetMapper.getWatchlistData(it) }
    }

    /**
     * Empties the custom watchlist table and passes the DAO's Int result through unchanged.
     */
    override fun countWatchlistItems(): Single<Int> {
        return pluangRoomDatabase.synoRioAssetDao().deleteCustomWatchlist()
    }

    /**
     * Removes the fund risk-metrics rows for fundCode, which are the rows
     * insertAssetKeyStatsWithType writes.
     */
    override fun countWatchlistByGroup(fundCode: String): Single<Unit> {
        return pluangRoomDatabase.fundHomeDao().deleteRiskMetricsByFundCode(fundCode)
    }

    /**
     * Takes only currentPrice, priceHistory and expireAfter from the response.
     * insertFundPriceHistoryByType takes the AUM fields of the same response type into the AUM
     * interval row, so one response can fill both rows under the same key.
     */
    override fun insertFundPriceHistory(
        graphPrimaryKey: String,
        priceHistoryResponse: FundPriceHistoryResponse
    ): Single<Unit> {
        val response = if (priceHistoryResponse != null) {
            val expireAfter = priceHistoryResponse.expireAfter
            val currentPrice = priceHistoryResponse.currentPrice
            val priceHistory = priceHistoryResponse.priceHistory
            RoomFundNavGraphIntervalResponse(graphPrimaryKey, currentPrice, priceHistory, expireAfter)
        } else {
            RoomFundNavGraphIntervalResponse(graphPrimaryKey, null, null, 0L)
        }
        return pluangRoomDatabase.fundHomeDao().insertNavGraphInterval(response)
    }

    /**
     * Reads the NAV interval row (getNavGraphInterval). getFundPriceHistory below reads the AUM
     * interval row under the same key, through the same mapper.
     */
    override fun getFundGraphData(graphPrimaryKey: String): Single<FundPriceHistoryResponse> {
        return pluangRoomDatabase.fundHomeDao().getNavGraphInterval(graphPrimaryKey)
            .map { roomFundPriceHistory -> FundHomeMappers.getFundPriceHistoryResponse(roomFundPriceHistory) }
    }

    /**
     * getWatchlistById also reaches this read, and its id is used as the graph key.
     */
    override fun getFundPriceHistory(graphPrimaryKey: String): Single<FundPriceHistoryResponse> {
        return pluangRoomDatabase.fundHomeDao().getAumGraphInterval(graphPrimaryKey)
            .map { roomFundPriceHistory -> FundHomeMappers.getFundPriceHistoryResponse(roomFundPriceHistory) }
    }

    /**
     * Only returnHistory and expireAfter are copied. countFundHoldings removes these rows per fund
     * and countRecentSearches clears the whole table.
     */
    override fun insertFundReturnsTimeline(
        fundCode: String,
        language: String,
        returnsTimeLineResponse: FundReturnsTimeLineResponse
    ): Single<Unit> {
        val response = if (returnsTimeLineResponse != null) {
            val returnHistory = returnsTimeLineResponse.returnHistory
            val expireAfter = returnsTimeLineResponse.expireAfter
            // getGoldSimilarAssetsByType reads this back through getReturnsTimeline, using the
            // same fund code and language.
            RoomFundReturnsTimelineResponse(fundCode, returnHistory, expireAfter, language)
        } else {
            RoomFundReturnsTimelineResponse(fundCode, null, 0L, language)
        }
        return pluangRoomDatabase.fundHomeDao().insertReturnsTimeline(response)

    }

    /**
     * The gold key-stats row carries a language but no fund code, so getGoldKeyStatsFromLocalDb
     * can select it only by language. countCustomWatchlists clears this table.
     */
    override fun insertAssetKeyStats(
        language: String,
        assetKeyStatsResponse: AssetKeyStatsResponse
    ): Single<Long> {
        val response = if (assetKeyStatsResponse != null) {
            val title = assetKeyStatsResponse.title
            val expireAfter = assetKeyStatsResponse.expireAfter
            val stats = assetKeyStatsResponse.stats
            RoomGoldKeyStatsResponse(title, expireAfter, stats, language)
        } else {
            RoomGoldKeyStatsResponse(null, 0L, null, language)
        }
        @Suppress("UNCHECKED_CAST")
        return pluangRoomDatabase.goldAssetHomeDao().insert(response) as Single<Long>
    }

    /**
     * Deletes the returns-timeline rows for fundCode, which are the rows insertFundReturnsTimeline
     * writes.
     */
    override fun countFundHoldings(fundCode: String): Single<Unit> {
        return pluangRoomDatabase.fundHomeDao().deleteReturnsTimelineByFundCode(fundCode)
    }

    /**
     * Reads the fund key-stats table that insertAssetKeyStatsByYear fills. The DAO takes language
     * first and fundCode second, the reverse of this method's parameters, so swapping them would
     * look up the wrong key.
     */
    override fun getGoldSimilarAssets(fundCode: String, language: String):Single<AssetKeyStatsResponse> {
        return pluangRoomDatabase.fundHomeDao().getKeyStats(language, fundCode)
            .map { roomKeyStats -> FundHomeMappers.getFundKeyStatsResponse(roomKeyStats) }
    }

    /**
     * Reads the predefined watchlist table that insertPredefinedWatchlistItems writes.
     */
    override fun getAssetById(id: String): Single<PredefinedWatchlistResponse> {
        return pluangRoomDatabase.synoRioAssetDao().getPredefinedWatchlist(id).map { roomWatchlist -> SynoRioAssetMapper.getWatchlistData(roomWatchlist) }
    }

    /**
     * Copies the same fields as insertAssetKeyStatsByYear, but hands the row to insertRiskMetrics
     * rather than insertKeyStats.
     */
    override fun insertAssetKeyStatsWithType(
        fundCode: String,
        language: String,
        assetKeyStatsResponse: AssetKeyStatsResponse
    ): Single<Unit> {
        val response = if (assetKeyStatsResponse != null) {
            val title = assetKeyStatsResponse.title
            val expireAfter = assetKeyStatsResponse.expireAfter
            val stats = assetKeyStatsResponse.stats
            // Stored as a fund risk-metrics row. getRecurringOrdersByType reads it back through
            // getRiskMetrics, using the same fund code and language.
            RoomFundRiskMetricsResponse(fundCode, title, expireAfter, stats, language)
        } else {
            RoomFundRiskMetricsResponse(fundCode, null, 0L, null, language)
        }
        return pluangRoomDatabase.fundHomeDao().insertRiskMetrics(response)
    }

    /**
     * Copies lastAum, aumHistory and expireAfter. getFundPriceHistory reads the row back with the
     * same graphPrimaryKey.
     */
    override fun insertFundPriceHistoryByType(
        graphPrimaryKey: String,
        priceHistoryResponse: FundPriceHistoryResponse
    ): Single<Unit> {
        val response = if (priceHistoryResponse != null) {
            val expireAfter = priceHistoryResponse.expireAfter
            val lastAum = priceHistoryResponse.lastAum
            val aumHistory = priceHistoryResponse.aumHistory
            RoomFundAumGraphIntervalResponse(graphPrimaryKey, lastAum, aumHistory, expireAfter)
        } else {
            RoomFundAumGraphIntervalResponse(graphPrimaryKey, null, null, 0L)
        }
        return pluangRoomDatabase.fundHomeDao().insertAumGraphInterval(response)
    }

    /** Drops the cached portfolio position history (the rows of insertPortfolioGraph). */
    override fun countPortfolioItems(): Single<Int> {
        @Suppress("UNCHECKED_CAST")
        return pluangRoomDatabase.portfolioDao().deleteAll() as Single<Int>
    }

    /**
     * Clears the whole fund key-stats table.
     */
    override fun countPredefinedWatchlists(): Single<Unit> {
        return deleteKeyStatsTableFromLocal()
    }

    /**
     * Clears the whole fund returns-timeline table.
     */
    override fun countRecentSearches(): Single<Unit> {
        return deleteReturnTimelineTableFromLocal()
    }

    /**
     * Clears the whole fund risk-metrics table.
     */
    override fun countPriceAlerts(): Single<Unit> {
        return deleteRiskMetricsTableFromLocal()
    }

    /**
     * Clears the whole AUM interval table.
     */
    override fun countGoldBuyList(): Single<Unit> {
        return deleteAumTimeIntervalTableFromLocal()
    }

    /**
     * Clears the whole NAV interval table.
     */
    override fun countNotifications(): Single<Unit> {
        return deleteNavTimeIntervalTableFromLocal()
    }

    /**
     * The return type is Single<*> because the gold DAO's deleteAll result is returned without a
     * declared element type.
     */
    override fun countCustomWatchlists(): Single<*> {
        return deleteGoldKeyStatsFromLocal()
    }

    /**
     * Removes the graph time-frame row stored under this graphPrimaryKey by
     * insertFundGraphTimeFrame.
     */
    override fun countGroupWatchlists(graphPrimaryKey: String): Single<Unit> {
        return pluangRoomDatabase.fundHomeDao().deleteGraphTimeFrame(graphPrimaryKey)
    }

    override fun countAssetsInWatchlist(fundCode: String): Single<Unit> {
        return pluangRoomDatabase.fundHomeDao().deleteSimilarAssetsByFundCode(fundCode)
    }

    /**
     * Hands fundCode to the prefix-based AUM interval delete. AUM rows hold only the
     * graphPrimaryKey given to insertFundPriceHistoryByType and have no separate fund-code field.
     */
    override fun countPocketItems(fundCode: String): Single<Unit> {
        return pluangRoomDatabase.fundHomeDao().deleteAumGraphIntervalsByPrefix(fundCode)
    }

    /**
     * The NAV counterpart of countPocketItems; NAV rows are also keyed only by the graphPrimaryKey
     * given to insertFundPriceHistory.
     */
    override fun countRecurringOrders(fundCode: String): Single<Unit> {
        return pluangRoomDatabase.fundHomeDao().deleteNavGraphIntervalsByPrefix(fundCode)
    }

    /**
     * This method and countPortfolioPerformance both forward to countPortfolioItems, so three
     * public calls clear the same portfolio table.
     */
    override fun countTaxReports(): Single<Int> {
        return countPortfolioItems()
    }

    override fun countPortfolioPerformance(): Single<Int> {
        return countPortfolioItems()
    }
    /**
     * Empties the predefined watchlist table written by insertPredefinedWatchlistItems.
     */
    override fun countExploreTiles(): Single<Int> {
        return pluangRoomDatabase.synoRioAssetDao().deletePredefinedWatchlist()
    }
    /**
     * Forwards language to getGoldKeyStatsFromLocalDb, so the result is gold key stats and not
     * watchlist data.
     */
    override fun getPredefinedWatchlistByName(language: String): Single<AssetKeyStatsResponse> {
        return getGoldKeyStatsFromLocalDb(language)
    }

    /**
     * Selects by language alone and maps the row with GoldAssetHomeMapper, not FundHomeMappers.
     */
    override fun getGoldKeyStatsFromLocalDb(language: String): Single<AssetKeyStatsResponse> {
        return pluangRoomDatabase.goldAssetHomeDao().getByLanguage(language)
            .map { roomKeyStats -> GoldAssetHomeMapper.getGoldKeyStatsResponse(roomKeyStats) }
    }

    /**
     * Reads the returns timeline that insertFundReturnsTimeline writes; the DAO again takes
     * language before fundCode.
     */
    override fun getGoldSimilarAssetsByType(
        fundCode: String,
        language: String
    ): Single<FundReturnsTimeLineResponse> {
        return pluangRoomDatabase.fundHomeDao().getReturnsTimeline(language, fundCode)
            .map { roomReturnsTimeline -> FundHomeMappers.getFundReturnsTimeLineResponse(roomReturnsTimeline) }
    }

    /**
     * Builds one row for each history point that has a date. For example, three points where the
     * middle one has a null date give a list of two rows. A null or empty history gives an empty
     * list, which is still passed to insertAll. Nothing here clears earlier rows first; that is
     * done by countPortfolioItems.
     */
    override fun insertPortfolioGraph(portfolioGraphResponseRoom: PortfolioGraphResponse): Single<List<Long>> {
        val portfolioHistory = portfolioGraphResponseRoom.portfolioHistory
        val list = ArrayList<RoomPortfolioGraphResponse>()
        if (!portfolioHistory.isNullOrEmpty()) {
            for (data in portfolioHistory) {
                // Points without a date are not stored
                val date = data.date
                if (date != null) {
                    list.add(
                        RoomPortfolioGraphResponse(
                            data.value,
                            date,
                            data.unrealisedGainValue,
                            data.unrealisedGainPercentage,
                            data.textColor
                        )
                    )
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        return pluangRoomDatabase.portfolioDao().insertAll(list) as Single<List<Long>>
    }

    /**
     * Reads the risk-metrics row and maps it into the key-stats response shape through
     * getFundRiskMetricsResponse.
     */
    override fun getRecurringOrdersByType(
        fundCode: String,
        language: String
    ): Single<AssetKeyStatsResponse> {
        return pluangRoomDatabase.fundHomeDao().getRiskMetrics(language, fundCode).map { roomRiskMetrics ->
            FundHomeMappers.getFundRiskMetricsResponse(roomRiskMetrics)
        }
    }

    /**
     * getGoldAssetList also reaches this read and passes its searchQuery here as the graph key.
     */
    override fun getTaxReportsByYear(graphPrimaryKey: String): Single<FundGraphTimeFrameResponse> {
        return pluangRoomDatabase.fundHomeDao().getGraphTimeFrame(graphPrimaryKey).map { roomGraphTimeFrame ->
            FundHomeMappers.getFundGraphTimeFrameResponse(roomGraphTimeFrame)
        }
    }

    /**
     * searchQuery is used unchanged as the graphPrimaryKey of the time-frame lookup; no filtering
     * takes place in this class.
     */
    override fun getGoldAssetList(searchQuery: String): Single<FundGraphTimeFrameResponse> {
        return getTaxReportsByYear(searchQuery)
    }

    /**
     * Forwards id as the AUM graph key, so the result is the row written by
     * insertFundPriceHistoryByType.
     */
    override fun getWatchlistById(id: String): Single<FundPriceHistoryResponse> {
        return getFundPriceHistory(id)
    }

    /**
     * countAssetsByType and countFundEntries delete this row per fund, and
     * countPredefinedWatchlists clears the whole table.
     */
    override fun insertAssetKeyStatsByYear(
        fundCode: String,
        language: String,
        assetKeyStatsResponse: AssetKeyStatsResponse
    ): Single<Unit> {
        val response = if (assetKeyStatsResponse != null) {
            val title = assetKeyStatsResponse.title
            val expireAfter = assetKeyStatsResponse.expireAfter
            val stats = assetKeyStatsResponse.stats
            // Stored as a fund key-stats row. getGoldSimilarAssets reads it back through
            // getKeyStats, using the same fund code and language.
            RoomFundKeyStatsResponse(fundCode, title, expireAfter, stats, language)
        } else {
            RoomFundKeyStatsResponse(fundCode, null, 0L, null, language)
        }
        return pluangRoomDatabase.fundHomeDao().insertKeyStats(response)
    }

    /**
     * Uses the same field order as insertPredefinedWatchlist but targets the predefined watchlist
     * table. A null icon becomes an empty string before the row is built.
     */
    override fun insertPredefinedWatchlistItems(
        predefinedWatchlistResponse: PredefinedWatchlistResponse,
        watchlistId: String
    ): Single<Long> {
        val tiles = predefinedWatchlistResponse.tiles
        val id = predefinedWatchlistResponse.id
        val icon = predefinedWatchlistResponse.icon ?: ""
        val name = predefinedWatchlistResponse.name
        return pluangRoomDatabase.synoRioAssetDao()
            .insertPredefinedWatchlist(RoomPredefinedWatchlistResponse(watchlistId, tiles, id, name, icon))
    }

    /**
     * Clears the whole graph time-frame table.
     */
    override fun countSearchHistory(): Single<Unit> {
        return deleteTimeFrameTableFromLocal()
    }

    /**
     * Only timeFrames and expireAfter are copied. The row has no fund code or language, so it is
     * found by graphPrimaryKey alone, and countSearchHistory clears the table.
     */
    override fun insertFundGraphTimeFrame(
        graphPrimaryKey: String,
        fundGraphTimeFrameResponse: FundGraphTimeFrameResponse
    ): Single<Unit> {
        val response = if (fundGraphTimeFrameResponse != null) {
            val expireAfter = fundGraphTimeFrameResponse.expireAfter
            val timeFrames = fundGraphTimeFrameResponse.timeFrames
            // getTaxReportsByYear reads this back through getGraphTimeFrame, using the same
            // graphPrimaryKey.
            RoomFundGraphTimeFrameResponse(graphPrimaryKey, timeFrames, expireAfter)
        } else {
            RoomFundGraphTimeFrameResponse(graphPrimaryKey, null, 0L)
        }
        return pluangRoomDatabase.fundHomeDao().insertGraphTimeFrame(response)
    }

    /**
     * Reads the row written by insertGoldSimilarAssets; the DAO takes language first, then
     * fundCode.
     */
    override fun getFundGraphByTimeFrame(
        fundCode: String,
        language: String
    ): Single<GoldSimilarAssetsResponse> {
        return pluangRoomDatabase.fundHomeDao().getSimilarAssets(language, fundCode)
            .map { roomSimilarAssets -> FundHomeMappers.getFundSimilarAssetsResponse(roomSimilarAssets) }
    }

    /**
     * Each of the eight delete*FromLocal members takes its return type from its DAO method, and
     * each is also reached through a count* method, for example countPredefinedWatchlists for this
     * one.
     */
    override fun deleteKeyStatsTableFromLocal() = pluangRoomDatabase.fundHomeDao().deleteAllKeyStats()
    override fun deleteSimilarAssetsTableFromLocal() = pluangRoomDatabase.fundHomeDao().deleteAllSimilarAssets()
    override fun deleteGoldKeyStatsFromLocal() = pluangRoomDatabase.goldAssetHomeDao().deleteAll()
    override fun deleteReturnTimelineTableFromLocal() = pluangRoomDatabase.fundHomeDao().deleteAllReturnsTimelines()
    override fun deleteRiskMetricsTableFromLocal() = pluangRoomDatabase.fundHomeDao().deleteAllRiskMetrics()
    override fun deleteTimeFrameTableFromLocal() = pluangRoomDatabase.fundHomeDao().deleteAllGraphTimeFrames()
    override fun deleteNavTimeIntervalTableFromLocal() = pluangRoomDatabase.fundHomeDao().deleteAllNavGraphIntervals()
    override fun deleteAumTimeIntervalTableFromLocal() = pluangRoomDatabase.fundHomeDao().deleteAllAumGraphIntervals()
}
