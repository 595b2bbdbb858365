/*
 * Holds one shared DELETE with no parameters that empties a table whenever it is executed.
 */
package com.pellator.data.local.dao

import androidx.room.SharedSQLiteStatement
import com.pellator.data.local.database.PluangRoomDatabase

/**
 * [androidx.room.SharedSQLiteStatement] that clears the similar-assets table.
 */
class DeleteAllSimilarAssetsStatement(
    database: PluangRoomDatabase
) : SharedSQLiteStatement(database) {
    /**
     * Nothing is bound here, because the SQL has no ? placeholder.
     */
    override fun createQuery(): String = "DELETE FROM fund_similar_assets_table"
}
