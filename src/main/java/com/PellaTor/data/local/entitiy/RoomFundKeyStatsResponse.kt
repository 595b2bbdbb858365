package com.pellator.data.local.entitiy

import androidx.room.Entity
import com.pellator.domain.model.assets.gold.goldHome.KeyStats

/**
 * Fund Key Stats Response Room Entity
 *
 * Stores fund key statistics data in Room database with locale-specific primary keys.
 *
 * Features:
 * - Single row per fund per locale
 * - Locale-aware caching
 */
@Entity(
    tableName = "fund_key_stats_table",
    primaryKeys = ["fundCode", "language"]
)
/**
 * Composite key: the same fund is cached once per language, and a second insert for an existing
 * fundCode and language pair collides with that row.
 */
data class RoomFundKeyStatsResponse(

    /**
     * Fund code part of the composite primary key
     */
    val fundCode: String,

    /**
     * Title of the key stats section
     */
    val title: String?,

    /**
     * Timestamp when this cached data expires
     */
    val expireAfter: Long?,

    /**
     * List of key stat rows from the API response
     */
    val stats: List<KeyStats>?,

    /**
     * Locale part of the composite primary key
     */
    val language: String
) {
    /**
     * Overrides the generated toString; keep it in step with the constructor.
     */
    override fun toString(): String {
        return "RoomFundKeyStatsResponse(" +
                "fundCode=$fundCode, " +
                "title=$title, " +
                "expireAfter=$expireAfter, " +
                "stats=$stats, " +
                "language=$language" +
                ")"
    }
}
