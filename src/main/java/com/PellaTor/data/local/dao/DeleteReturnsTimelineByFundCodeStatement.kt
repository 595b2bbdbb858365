/*
 * Provides a shared DELETE with a single fund-code placeholder, so one compiled statement serves
 * every fund.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that deletes a single fund's
 * returns-timeline row.
 */
class DeleteReturnsTimelineByFundCodeStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * The only ? is parameter index 1; binding null deletes nothing, because = NULL is never true
     * in SQLite.
     */
    override fun createQuery(): String =
        "DELETE FROM fund_returns_timeline_table WHERE fundCode = ?"
}
