package com.pellator.data.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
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
    class ListConverters {
        @TypeConverter
        fun toSimilarAssets(json: String?): List<SimilarAssetItem>? {
            if (json == null) return null
            // Parsed as an array, which keeps its element type at runtime.
            return GsonInstrumentation.fromJson(Gson(), json, Array<SimilarAssetItem>::class.java).toList()
        }

        @TypeConverter
        fun fromSimilarAssets(itemList: List<SimilarAssetItem>?): String? {
            if (itemList == null) return null
            return GsonInstrumentation.toJson(Gson(), itemList)
        }
    }
}
