/*
 * Gives Room access to the portfolio_position_graph table: a bulk insert, a wipe of every row, and
 * a read of all rows as an RxJava Single.
 */
package com.pellator.data.local.Entity.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pellator.data.local.Entity.RoomPortfolioGraphResponse
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

@Dao
interface PortfolioDao {
    /**
     * With REPLACE, an incoming row whose date already exists overwrites the stored row instead of
     * failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(portfolio: ArrayList<RoomPortfolioGraphResponse>): SingleFromCallable<*>

    @Query("DELETE FROM portfolio_position_graph")
    fun deleteAll(): SingleFromCallable<*>

    /**
     * On an empty table this emits an empty list.
     */
    @Query("SELECT * FROM portfolio_position_graph")
    fun getAll(): Single<List<RoomPortfolioGraphResponse>>
}
