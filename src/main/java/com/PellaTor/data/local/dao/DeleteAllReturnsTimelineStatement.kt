/*
 * Supplies a shared DELETE statement with no arguments, so one compiled statement can empty a
 * table repeatedly.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that clears the returns-timeline table.
 */
class DeleteAllReturnsTimelineStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * With no placeholders, the statement can run right after acquire.
     */
    override fun createQuery(): String = "DELETE FROM fund_returns_timeline_table"
}
