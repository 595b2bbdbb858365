/*
 * Supplies a shared DELETE that takes one fund code, so the same compiled statement serves each
 * fund.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that deletes a single fund's
 * similar-assets row.
 */
class DeleteSimilarAssetsByFundCodeStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * The single ? takes index 1; if null is bound, the = comparison matches nothing and no rows
     * go.
     */
    override fun createQuery(): String =
        "DELETE FROM fund_similar_assets_table WHERE fundCode = ?"
}
