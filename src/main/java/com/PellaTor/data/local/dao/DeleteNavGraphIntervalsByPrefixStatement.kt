package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that deletes nav-graph-interval rows
 * whose primary key starts with the bound prefix.
 */
class DeleteNavGraphIntervalsByPrefixStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * Appends '%' to the bound value, so the prefix "F1" matches both "F1_1M" and "F10". SQLite
     * LIKE ignores ASCII case.
     */
    override fun createQuery(): String =
        "DELETE FROM fund_nav_graph_interval_table WHERE graphPrimaryKey like ? || '%'"
}
