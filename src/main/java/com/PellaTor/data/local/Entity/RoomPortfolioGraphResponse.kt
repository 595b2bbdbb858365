/*
 * Defines the Room row for the portfolio_position_graph table, with one row per timestamp. Its
 * converters store a Timestamp as its toString text and parse that text back.
 */
package com.pellator.data.local.Entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import java.sql.Timestamp

/**
 * The date column is the primary key and is not generated, so two points with the same timestamp
 * cannot both be stored.
 */
@Entity(tableName = "portfolio_position_graph")
data class RoomPortfolioGraphResponse (

    val value: Double,

    @PrimaryKey(autoGenerate = false)
    @NonNull
    val date: Timestamp,

    val unrealisedGainValue: Float,

    val unrealisedGainPercentage: Float,

    val textColor: String?

) {

    companion object

    object DateConverter {

        @TypeConverter
        @JvmStatic
        fun fromTimestamp(timestamp: Timestamp?): String? {
            // A null timestamp is stored as null, not as empty text.
            return timestamp?.toString()
        }

        /**
         * The reverse of fromTimestamp: text in the Timestamp.toString form, or null.
         */
        @TypeConverter
        @JvmStatic
        fun jsonToTimestamp(value: String?): Timestamp? {
            // Timestamp.valueOf throws IllegalArgumentException for text not in the yyyy-mm-dd
            // hh:mm:ss[.fffffffff] form, so stored dates must keep that shape.
            return value?.let { Timestamp.valueOf(it) }
        }
    }
}
