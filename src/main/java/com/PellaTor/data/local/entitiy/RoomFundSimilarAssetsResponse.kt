package com.pellator.data.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pellator.domain.model.assets.gold.goldHome.SimilarAssetItem
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Fund Similar Assets Response Room Entity
 * 
 * Stores similar assets data for Room database caching.
 * 
 * Features:
 * - Cache similar assets/funds for a specific fund
 */
@Entity(tableName = "fund_similar_assets_table")
data class RoomFundSimilarAssetsResponse(

    /**
     * Fund code - Primary key for the entity
     * Uniquely identifies the fund for which similar assets are cached
     */
    @PrimaryKey
    val fundCode: String,

    /**
     * Title for the section
     */
    val title: String?,

    /**
     * Similar/related assets/funds
     */
    val assets: List<SimilarAssetItem>?,

    /**
     * Timestamp when this cached data expires
     */
    val expireAfter: Long?,

    /**
     * Locale for which this data was fetched
     */
    val language: String

){
    /**
     * fundCode alone is the key and language is not, so a fetch in a second language lands on the
     * same row as the first.
     */
    override fun toString(): String {
        return "RoomFundSimilarAssetsResponse(" +
                "fundCode=$fundCode, " +
                "title=$title, " +
                "assets=$assets, " +
                "expireAfter=$expireAfter, " +
                "language=$language" +
                ")"
    }

    @Instrumented
    class ListConverters
}
