/*
 * Turns a RoomFundKeyStatsResponse into positional bindings for an upsert into the key-stats
 * table. Room calls createQuery to compile the SQL, then calls bind once for each entity before
 * executing. The indices in bind must therefore follow the column order listed in the query.
 */
package com.pellator.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse

/**
 * [EntityInsertionAdapter] for [RoomFundKeyStatsResponse] rows of `fund_key_stats_table`.
 *
 *   - `stats` is stored as a string produced by the DAO's
 *     [RoomGoldKeyStatsResponse.ListConverters].
 *   - The other columns map 1:1 to their Kotlin fields.
 */
class KeyStatsInsertionAdapter(
    private val daoImpl: FundHomeDao_Impl,
    database: PluangRoomDatabase
) : EntityInsertionAdapter<RoomFundKeyStatsResponse>(database) {

    /**
     * With OR REPLACE, a row that conflicts on a unique key is deleted and replaced instead of
     * aborting the insert.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `fund_key_stats_table` " +
            "(`fundCode`,`title`,`expireAfter`,`stats`,`language`) VALUES (?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: RoomFundKeyStatsResponse) {
        // Indices start at 1, and a nullable field binds SQL NULL explicitly instead of being
        // skipped.
        if (entity.fundCode == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.fundCode)
        }
        if (entity.title == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.title)
        }
        if (entity.expireAfter == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.expireAfter)
        }
        // stats is converted to a string first, and a null result from the converter stores NULL
        // in column 4.
        val _tmp = daoImpl.__statsConverter.keyStatsToJson(entity.stats)
        if (_tmp == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmp)
        }
        if (entity.language == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.language)
        }
    }
}
