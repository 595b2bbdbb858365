package com.pellator.data.local.entitiy

import androidx.room.Entity
import com.pellator.domain.model.assets.gold.goldHome.KeyStats

/**
 * Fund Risk Metrics Response Room Entity
 * 
 * Stores fund risk metrics data in Room database with locale-specific primary keys.
 * Similar structure to RoomFundKeyStatsResponse but for risk metrics data.
 * 
 * Features:
 * - Single row per fund per locale
 * - Locale-aware caching
 */
@Entity(
    tableName = "fund_risk_metrics_table",
    primaryKeys = ["fundCode", "language"]
)
/**
 * Keyed by fundCode and language, so each locale keeps its own row. stats has the same type as
 * RoomGoldKeyStatsResponse.stats; when stored through that class's converters, an empty list reads
 * back as null.
 */
data class RoomFundRiskMetricsResponse(

    /**
     * Fund code part of the composite primary key
     */
    val fundCode: String,

    /**
     * Title of the risk metrics section
     */
    val title: String?,

    /**
     * Timestamp when this cached data expires
     */
    val expireAfter: Long?,

    /**
     * List of risk metric rows from the API response
     * Reuses KeyStats structure for consistency
     */
    val stats: List<KeyStats>?,

    /**
     * Locale part of the composite primary key
     */
    val language: String
) {
    /**
     * Overrides the generated toString; update it along with the constructor.
     */
    override fun toString(): String {
        return "RoomFundRiskMetricsResponse(" +
                "fundCode=$fundCode, " +
                "title=$title, " +
                "expireAfter=$expireAfter, " +
                "stats=$stats, " +
                "language=$language" +
                ")"
    }
}
