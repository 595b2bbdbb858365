package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that deletes aum-graph-interval rows
 * whose primary key starts with the bound prefix.
 */
class DeleteAumGraphIntervalsByPrefixStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * Same prefix match: "F1" also removes "F10…" rows. Any % or _ inside the value act as
     * wildcards.
     */
    override fun createQuery(): String =
        "DELETE FROM fund_aum_graph_interval_table WHERE graphPrimaryKey like ? || '%'"
}
