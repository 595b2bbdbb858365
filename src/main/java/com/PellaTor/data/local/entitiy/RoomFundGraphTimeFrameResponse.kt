package com.pellator.data.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.pellator.domain.model.assets.mutualFunds.GraphTimeFrameItem
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Fund Graph Time Frame Response Room Entity
 * 
 * Stores graph time frames data for Room database caching.
 * 
 * Features:
 * - Cache available intervals/time frames for a fund's graph
 */
@Entity(tableName = "fund_graph_time_frame_table")
data class RoomFundGraphTimeFrameResponse(

    /**
     * Primary key for the graph time frames data
     */
    @PrimaryKey
    val graphPrimaryKey: String,

    /**
     * Available time frames/intervals
     */
    val timeFrames: List<GraphTimeFrameItem>?,

    /**
     * Expiration timestamp
     */
    val expireAfter: Long?

){
    /**
     * Overrides the generated toString, so new constructor fields must be added here by hand.
     */
    override fun toString(): String {
        return "RoomFundGraphTimeFrameResponse(" +
                "graphPrimaryKey=$graphPrimaryKey, " +
                "timeFrames=$timeFrames, " +
                "expireAfter=$expireAfter" +
                ")"
    }

    @Instrumented
    class ListConverters {
        @TypeConverter
        fun toGraphTimeFrame(json: String?): List<GraphTimeFrameItem>? {
            if (json == null) return null
            // Parsed as an array, which keeps its element type at runtime.
            return GsonInstrumentation.fromJson(Gson(), json, Array<GraphTimeFrameItem>::class.java).toList()
        }

        @TypeConverter
        fun fromGraphTimeFrame(itemList: List<GraphTimeFrameItem>?): String? {
            if (itemList == null) return null
            return GsonInstrumentation.toJson(Gson(), itemList)
        }
    }
}
