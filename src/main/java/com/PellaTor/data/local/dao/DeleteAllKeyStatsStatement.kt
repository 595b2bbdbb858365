/*
 * Supplies the SQL for a reusable statement that empties fund_key_stats_table; it has no
 * placeholders, so nothing is bound before it runs.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import com.pellator.data.local.database.PluangRoomDatabase

@Suppress("UNCHECKED_CAST")
internal class DeleteAllKeyStatsStatement(database: PluangRoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String = "DELETE FROM fund_key_stats_table"
}
