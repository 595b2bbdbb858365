package com.pellator.data.local.entitiy

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.pellator.domain.model.assets.mutualFunds.FundCurrentPrice
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistory

/**
 * AUM (Asset Under Management) Graph Interval Response Room Entity
 * 
 * Stores AUM graph interval data for Room database caching.
 * Similar to RoomFundNavGraphIntervalResponse but for AUM Graph interval data.
 * 
 * Features:
 * - One-to-one relationship with FundCurrentPrice via @Embedded
 */
@Entity(tableName = "fund_aum_graph_interval_table")
data class RoomFundAumGraphIntervalResponse(

    /**
     * Primary key for the graph data
     */
    @PrimaryKey
    val graphPrimaryKey: String,

    /**
     * Current AUM data (embedded entity)
     */
    @Embedded
    val lastAum: FundCurrentPrice?,

    /**
     * AUM history
     */
    val aumHistory: List<FundPriceHistory>?,

    /**
     * Expiration timestamp
     */
    val expireAfter: Long?

){
    /**
     * Replaces the generated data-class toString, so a new constructor field must be added here by
     * hand or it will be left out.
     */
    override fun toString(): String {
        // lastAum's columns are embedded in this table, so a new FundCurrentPrice field changes
        // this table's schema.
        return "RoomFundAumGraphIntervalResponse(" +
                "graphPrimaryKey=$graphPrimaryKey, " +
                "lastAum=$lastAum, " +
                "aumHistory=$aumHistory, " +
                "expireAfter=$expireAfter" +
                ")"
    }

}
