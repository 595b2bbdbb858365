package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that deletes a single graph-time-frame
 * row by primary key.
 */
class DeleteGraphTimeFrameByKeyStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * Removes rows whose graphPrimaryKey equals the bound value. A null argument deletes nothing.
     */
    override fun createQuery(): String =
        "DELETE FROM fund_graph_time_frame_table WHERE graphPrimaryKey = ?"
}
