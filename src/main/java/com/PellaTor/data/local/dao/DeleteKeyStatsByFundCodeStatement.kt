/*
 * Supplies SQL that deletes the fund_key_stats_table rows whose fundCode equals the one bound
 * parameter; a bound NULL matches no row, since fundCode = NULL is never true.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement

import com.pellator.data.local.database.PluangRoomDatabase

@Suppress("UNCHECKED_CAST")
internal class DeleteKeyStatsByFundCodeStatement(database: PluangRoomDatabase) :
    SharedSQLiteStatement(database) {
    public override fun createQuery(): String =
            "DELETE FROM fund_key_stats_table WHERE fundCode = ?"
}
