/*
 * Holds a reusable DELETE with no parameters that removes a table's contents in one execution.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that clears the nav-graph-interval table.
 */
class DeleteAllNavGraphIntervalsStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * Room asks for this SQL when it compiles the shared statement.
     */
    override fun createQuery(): String = "DELETE FROM fund_nav_graph_interval_table"
}
