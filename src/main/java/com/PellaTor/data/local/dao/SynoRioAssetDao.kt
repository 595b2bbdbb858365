/*
 * Declares the Room queries for two watchlist tables, predefined and custom, with the same three
 * calls for each: insert one row, replacing any row it conflicts with; read one row by table_id;
 * and delete every row. Each call returns an RxJava Single, so no database work happens until it
 * is subscribed. Inserts yield the row id and deletes yield the count of removed rows.
 */
package com.pellator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pellator.data.local.entitiy.RoomCustomWatchlistResponse
import com.pellator.data.local.entitiy.RoomPredefinedWatchlistResponse
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

@Dao
interface SynoRioAssetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPredefinedWatchlist(response: RoomPredefinedWatchlistResponse) : SingleFromCallable<Long>

    @Query("SELECT * FROM PREDEFINED_WATCHLIST_TABLE WHERE table_id = :id")
    fun getPredefinedWatchlist(id: String) : Single<RoomPredefinedWatchlistResponse>

    @Query("DELETE FROM PREDEFINED_WATCHLIST_TABLE")
    fun deletePredefinedWatchlist() : SingleFromCallable<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomWatchlist(response: RoomCustomWatchlistResponse) : SingleFromCallable<Long>

    @Query("SELECT * FROM CUSTOM_WATCHLIST_TABLE WHERE table_id = :id")
    fun getCustomWatchlist(id: String) : Single<RoomCustomWatchlistResponse>

    @Query("DELETE FROM CUSTOM_WATCHLIST_TABLE")
    fun deleteCustomWatchlist() : SingleFromCallable<Int>
}
