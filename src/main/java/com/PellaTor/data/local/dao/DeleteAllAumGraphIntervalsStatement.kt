/*
 * Supplies Room with one reusable DELETE that takes no arguments and empties a whole table.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that clears the aum-graph-interval table.
 */
class DeleteAllAumGraphIntervalsStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * Room compiles this SQL once and reuses it between acquire and release calls.
     */
    override fun createQuery(): String = "DELETE FROM fund_aum_graph_interval_table"
}
