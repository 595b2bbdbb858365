package com.pellator.data.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.pellator.domain.model.assets.mutualFunds.FundReturnHistoryItem
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Fund Returns Timeline Response Room Entity
 * 
 * Stores return history data for Room database caching.
 * 
 * Features:
 * - Cache historical return values for a fund
 */
@Entity(tableName = "fund_returns_timeline_table")
data class RoomFundReturnsTimelineResponse(

    /**
     * Fund code, the primary key of the entity
     */
    @PrimaryKey
    val fundCode: String,

    /**
     * Return history for different time periods
     */
    val returnHistory: List<FundReturnHistoryItem>?,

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
     * Only fundCode is the key, so language is stored but not keyed: there is one row per fund,
     * and data fetched in another language targets that same row.
     */
    override fun toString(): String {
        return "RoomFundReturnsTimelineResponse(" +
                "fundCode=$fundCode, " +
                "returnHistory=$returnHistory, " +
                "expireAfter=$expireAfter, " +
                "language=$language" +
                ")"
    }

    @Instrumented
    class ListConverters {
        @TypeConverter
        fun jsonToReturnHistory(json: String?): List<FundReturnHistoryItem>? {
            if (json == null) return null
            // Parsed as an array, which keeps its element type at runtime.
            return GsonInstrumentation.fromJson(Gson(), json, Array<FundReturnHistoryItem>::class.java).toList()
        }

        @TypeConverter
        fun returnHistoryToJson(itemList: List<FundReturnHistoryItem>?): String? {
            if (itemList == null) return null
            return GsonInstrumentation.toJson(Gson(), itemList)
        }
    }
}
