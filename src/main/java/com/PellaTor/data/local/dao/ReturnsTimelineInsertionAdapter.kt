/*
 * Maps a RoomFundReturnsTimelineResponse onto the four placeholders of an upsert into the
 * returns-timeline table. Room compiles createQuery's SQL and then calls bind for each entity. The
 * indices used in bind must therefore track the column order in the query.
 */
package com.pellator.data.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundReturnsTimelineResponse

/**
 * [EntityInsertionAdapter] for [RoomFundReturnsTimelineResponse] rows of
 * `fund_returns_timeline_table`.
 *
 *   - `returnHistory` is serialized by the DAO's return-history converter
 *     (Gson JSON, or null when the list is null or empty).
 */
class ReturnsTimelineInsertionAdapter(
    private val daoImpl: FundHomeDao_Impl,
    database: PluangRoomDatabase
) : EntityInsertionAdapter<RoomFundReturnsTimelineResponse>(database) {

    /**
     * A row that conflicts on a unique key is replaced, not rejected.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `fund_returns_timeline_table` " +
            "(`fundCode`,`returnHistory`,`expireAfter`,`language`) VALUES (?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: RoomFundReturnsTimelineResponse) {
        if (entity.fundCode == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.fundCode)
        }
        // The history list becomes one text column, so an empty history and a missing one look the
        // same in column 2.
        val _tmp = daoImpl.__returnHistoryConverter.returnHistoryToJson(entity.returnHistory)
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, _tmp)
        }
        // expireAfter is bound as an integer through bindLong, and a null value stays NULL.
        if (entity.expireAfter == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.expireAfter)
        }
        if (entity.language == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.language)
        }
    }
}
