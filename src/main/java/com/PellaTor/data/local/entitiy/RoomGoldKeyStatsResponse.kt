/*
 * Caches gold key stats in Room, one row per language, which is the only primary key.
 * ListConverters maps the stats list to and from JSON with Gson, through New Relic's
 * instrumentation helpers.
 */
package com.pellator.data.local.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.pellator.domain.model.assets.gold.goldHome.KeyStats
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Because autoGenerate is false, each row must carry its own language, and rows with the same
 * language share one key.
 */
@Entity( tableName = "gold_key_stats_table")
data class RoomGoldKeyStatsResponse(
    val title: String?,
    val expireAfter: Long?,
    val stats: List<KeyStats>?,
    @PrimaryKey(autoGenerate = false)
    val language: String
){
    override fun toString(): String {
        return "RoomGoldKeyStatsResponse(" +
                "title=$title, " +
                "expireAfter=$expireAfter, " +
                "stats=$stats, " +
                "language=$language" +
                ")"
    }

    companion object

    @Instrumented
    class ListConverters{
        @TypeConverter
        fun jsonToKeyStats(json: String?): List<KeyStats>? {
            if (json == null) return null
            // Parsing into an array keeps the element type at runtime, and toList then copies it
            // into a List.
            return GsonInstrumentation.fromJson(
                Gson(),
                json,
                Array<KeyStats>::class.java
            ).toList()
        }

        // Empty lists are stored as null
        @TypeConverter
        fun keyStatsToJson(itemList: List<KeyStats>?): String? {
            // As a result, an empty list is read back as null.
            if (itemList == null || itemList.isEmpty()) return null
            return GsonInstrumentation.toJson(Gson(), itemList)
        }
    }
}
