package com.pellator.data.local.entitiy

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.pellator.domain.model.assets.mutualFunds.FundCurrentPrice
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistory
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Fund NAV Graph Interval Response Room Entity
 *
 * Stores NAV graph interval data for Room database caching.
 *
 * Features:
 * - One-to-one relationship with FundCurrentPrice via @Embedded
 */
@Entity(tableName = "fund_nav_graph_interval_table")
data class RoomFundNavGraphIntervalResponse(

    /**
     * Primary key for the graph data
     */
    @PrimaryKey
    val graphPrimaryKey: String,

    /**
     * Current price data (embedded entity)
     */
    @Embedded
    val currentPrice: FundCurrentPrice?,

    /**
     * Price history data stored as a List of FundPriceHistory
     */
    val priceHistory: List<FundPriceHistory>?,

    /**
     * Timestamp when this cached data expires
     */
    val expireAfter: Long?

){
    override fun toString(): String {
        return "RoomFundNavGraphIntervalResponse(" +
                "graphPrimaryKey=$graphPrimaryKey, " +
                "currentPrice=$currentPrice, " +
                "priceHistory=$priceHistory, " +
                "expireAfter=$expireAfter" +
                ")"
    }

    @Instrumented
    class ListConverters {
        @TypeConverter
        fun toPriceHistory(json: String?): List<FundPriceHistory>? {
            if (json == null) return null
            // Parsed as an array, which keeps its element type at runtime.
            return GsonInstrumentation.fromJson(Gson(), json, Array<FundPriceHistory>::class.java).toList()
        }

        @TypeConverter
        fun fromPriceHistory(itemList: List<FundPriceHistory>?): String? {
            if (itemList == null) return null
            return GsonInstrumentation.toJson(Gson(), itemList)
        }
    }
}
