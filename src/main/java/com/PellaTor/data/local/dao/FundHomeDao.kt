/*
 * Gives Room access to cached fund-page data held in seven tables. The three graph tables are
 * looked up by a graphPrimaryKey string. The similar-assets, returns-timeline, key-stats and
 * risk-metrics tables are looked up by fund code plus language. Each table has a replacing insert,
 * a narrower delete and a delete-all.
 */
package com.pellator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pellator.data.local.entitiy.RoomFundAumGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundGraphTimeFrameResponse
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse
import com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse
import com.pellator.data.local.entitiy.RoomFundRiskMetricsResponse
import com.pellator.data.local.entitiy.RoomFundSimilarAssetsResponse
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

@Dao
interface FundHomeDao {

    /**
     * When no row matches, Room signals this Single with an EmptyResultSetException rather than
     * emitting null, so callers must handle that error as a cache miss.
     */
    @Query("SELECT * FROM fund_graph_time_frame_table WHERE graphPrimaryKey = :graphPrimaryKey")
    fun getGraphTimeFrame(graphPrimaryKey: String?): Single<RoomFundGraphTimeFrameResponse?>

    @Query("SELECT * FROM fund_aum_graph_interval_table WHERE graphPrimaryKey = :graphPrimaryKey")
    fun getAumGraphInterval(graphPrimaryKey: String?): Single<RoomFundAumGraphIntervalResponse?>

    @Query("SELECT * FROM fund_nav_graph_interval_table WHERE graphPrimaryKey = :graphPrimaryKey")
    fun getNavGraphInterval(graphPrimaryKey: String?): Single<RoomFundNavGraphIntervalResponse?>

    /**
     * The language match ignores case on both sides, so "EN" finds rows stored as "en". A null
     * language makes lower() yield NULL, which matches no row. The fundCode comparison is exact.
     */
    @Query("SELECT * FROM fund_similar_assets_table WHERE lower(language) = lower(:language) AND  fundCode = :fundCode")
    fun getSimilarAssets(
        language: String?,
        fundCode: String,
    ): Single<RoomFundSimilarAssetsResponse?>

    @Query("SELECT * FROM fund_returns_timeline_table WHERE lower(language) = lower(:language) AND fundCode = :fundCode")
    fun getReturnsTimeline(
        language: String?,
        fundCode: String,
    ): Single<RoomFundReturnsTimelineResponse?>

    @Query("SELECT * FROM fund_key_stats_table WHERE lower(language) = lower(:language) AND fundCode = :fundCode")
    fun getKeyStats(
        language: String?,
        fundCode: String,
    ): Single<RoomFundKeyStatsResponse?>

    @Query("SELECT * FROM fund_risk_metrics_table WHERE lower(language) = lower(:language) AND fundCode = :fundCode")
    fun getRiskMetrics(
        language: String?,
        fundCode: String,
    ): Single<RoomFundRiskMetricsResponse?>

    /**
     * REPLACE overwrites any existing row with the same primary key. Writing a fresh copy of one
     * entry therefore needs no delete first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGraphTimeFrame(data: RoomFundGraphTimeFrameResponse): Single<Unit>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAumGraphInterval(data: RoomFundAumGraphIntervalResponse): Single<Unit>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNavGraphInterval(data: RoomFundNavGraphIntervalResponse): Single<Unit>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSimilarAssets(data: RoomFundSimilarAssetsResponse): Single<Unit>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReturnsTimeline(data: RoomFundReturnsTimelineResponse): Single<Unit>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertKeyStats(data: RoomFundKeyStatsResponse): Single<Unit>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRiskMetrics(data: RoomFundRiskMetricsResponse): Single<Unit>

    // Delete operations
    @Query("DELETE FROM fund_graph_time_frame_table WHERE graphPrimaryKey = :graphPrimaryKey")
    fun deleteGraphTimeFrame(graphPrimaryKey: String): Single<Unit>

    /**
     * The fund code is used as a LIKE prefix. For example, "ABC" removes keys "ABC_1Y" and also
     * "ABCD_1Y". SQLite's LIKE also ignores ASCII case, and any % or _ inside the code acts as a
     * wildcard.
     */
    @Query("DELETE FROM fund_aum_graph_interval_table WHERE graphPrimaryKey like :fundCode || '%'")
    fun deleteAumGraphIntervalsByPrefix(fundCode: String): Single<Unit>

    /**
     * Uses the same prefix matching as the AUM delete, applied to the NAV interval table.
     */
    @Query("DELETE FROM fund_nav_graph_interval_table WHERE graphPrimaryKey like :fundCode || '%'")
    fun deleteNavGraphIntervalsByPrefix(fundCode: String): Single<Unit>

    /**
     * Matches on fundCode alone, so the rows for every language of that fund are removed together.
     */
    @Query("DELETE FROM fund_similar_assets_table WHERE fundCode = :fundCode")
    fun deleteSimilarAssetsByFundCode(fundCode: String): Single<Unit>

    @Query("DELETE FROM fund_returns_timeline_table WHERE fundCode = :fundCode")
    fun deleteReturnsTimelineByFundCode(fundCode: String): Single<Unit>

    @Query("DELETE FROM fund_key_stats_table WHERE fundCode = :fundCode")
    fun deleteKeyStatsByFundCode(fundCode: String): Single<Unit>

    @Query("DELETE FROM fund_risk_metrics_table WHERE fundCode = :fundCode")
    fun deleteRiskMetricsByFundCode(fundCode: String): Single<Unit>

    // Global delete all operations
    @Query("DELETE FROM fund_graph_time_frame_table")
    fun deleteAllGraphTimeFrames(): Single<Unit>

    /**
     * Each delete-all clears only its own table and runs as its own statement. Wiping the whole
     * fund cache takes all seven calls, and nothing here makes them succeed or fail as a unit.
     */
    @Query("DELETE FROM fund_aum_graph_interval_table")
    fun deleteAllAumGraphIntervals(): Single<Unit>

    @Query("DELETE FROM fund_nav_graph_interval_table")
    fun deleteAllNavGraphIntervals(): Single<Unit>

    @Query("DELETE FROM fund_similar_assets_table")
    fun deleteAllSimilarAssets(): Single<Unit>

    @Query("DELETE FROM fund_returns_timeline_table")
    fun deleteAllReturnsTimelines(): Single<Unit>

    @Query("DELETE FROM fund_key_stats_table")
    fun deleteAllKeyStats(): Single<Unit>

    @Query("DELETE FROM fund_risk_metrics_table")
    fun deleteAllRiskMetrics(): Single<Unit>
}
