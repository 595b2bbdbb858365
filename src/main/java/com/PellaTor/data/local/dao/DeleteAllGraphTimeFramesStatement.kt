/*
 * Provides a shared, argument-free DELETE statement that wipes one table each time it runs.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that clears the graph-time-frame table.
 */
class DeleteAllGraphTimeFramesStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * There are no placeholders, so callers bind nothing before executing.
     */
    override fun createQuery(): String = "DELETE FROM fund_graph_time_frame_table"
}
