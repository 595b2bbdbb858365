/*
 * Declares the Room queries for gold_key_stats_table: insert replaces a conflicting row,
 * getByLanguage reads one row, and deleteAll empties the table.
 */
package com.pellator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.pellator.data.local.entitiy.RoomGoldKeyStatsResponse

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

@Suppress("UNCHECKED_CAST")
@Dao
public interface GoldAssetHomeDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public fun insert(goldKeyStats: RoomGoldKeyStatsResponse): SingleFromCallable<*>

    /**
     * Applying lower to both sides makes the match case-insensitive, so "EN" finds a row stored as
     * "en"; Room's Single fails with EmptyResultSetException when no row matches.
     */
    @Query("SELECT * FROM gold_key_stats_table WHERE lower(language) = lower(:language)")
    public fun getByLanguage(language: String): Single<RoomGoldKeyStatsResponse>

    @Query("DELETE FROM gold_key_stats_table")
    public fun deleteAll(): SingleFromCallable<*>
}
