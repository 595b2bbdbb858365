/*
 * Each test gets a new in-memory PluangRoomDatabase, built before it and closed after it, so no
 * rows carry over between tests. DAO calls return Rx types: blockingGet waits for the value, and
 * test() lets a failure be asserted without throwing.
 */
package com.pellator.data.local

import androidx.room.EmptyResultSetException
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.pellator.data.local.database.PluangRoomDatabase
import com.pellator.data.local.entitiy.RoomFundKeyStatsResponse
import com.pellator.data.local.entitiy.RoomFundNavGraphIntervalResponse
import com.pellator.domain.model.assets.gold.goldHome.KeyStats
import com.pellator.domain.model.assets.mutualFunds.FundCurrentPrice
import com.pellator.domain.model.assets.mutualFunds.FundPriceHistory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.sql.Timestamp

@RunWith(RobolectricTestRunner::class)
class PluangRoomDatabaseTest {

    private lateinit var db: PluangRoomDatabase

    @Before
    fun open() {
        // The DAO queries run on the test's own thread, which Robolectric treats as the main
        // thread, and Room refuses that unless allowed.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PluangRoomDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun fundCacheRowsReadBackAsStored() {
        val dao = db.fundHomeDao()
        val stats = RoomFundKeyStatsResponse("ABC", "Key stats", 99L, listOf(KeyStats("aum", "1.2T", null, null, null, null, null, null, false)), "en")
        dao.insertKeyStats(stats).blockingGet()
        // The row is stored with language "en" but read with "EN" and is still found, so the
        // language match ignores case; equality also covers the nested KeyStats list.
        assertEquals(stats, dao.getKeyStats("EN", "ABC").blockingGet())

        val price = FundCurrentPrice(7, 3, 1234.5, 11, Timestamp.valueOf("2024-05-05 10:00:00"), null, 1234.5, null)
        val history = listOf(FundPriceHistory(createdDate = Timestamp.valueOf("2024-05-04 10:00:00"), fundId = 7, closeNav = 1200.0))
        val nav = RoomFundNavGraphIntervalResponse("ABC1Y", price, history, 42L)
        dao.insertNavGraphInterval(nav).blockingGet()
        // The nested price and history list come back equal to what was inserted.
        assertEquals(nav, dao.getNavGraphInterval("ABC1Y").blockingGet())
    }

    @Test
    fun missingRowsFailAndPrefixDeletesOnlyThatFund() {
        val dao = db.fundHomeDao()
        // A Single query that finds no row fails with EmptyResultSetException instead of emitting
        // null.
        dao.getKeyStats("en", "NONE").test().assertError(EmptyResultSetException::class.java)

        // A row with a null price and null history is accepted.
        dao.insertNavGraphInterval(RoomFundNavGraphIntervalResponse("ABC1M", null, null, 1L)).blockingGet()
        dao.insertNavGraphInterval(RoomFundNavGraphIntervalResponse("XYZ1M", null, null, 1L)).blockingGet()
        dao.deleteNavGraphIntervalsByPrefix("ABC").blockingGet()
        dao.getNavGraphInterval("ABC1M").test().assertError(EmptyResultSetException::class.java)
        // The other fund's row with the same interval suffix is left in place.
        assertEquals("XYZ1M", dao.getNavGraphInterval("XYZ1M").blockingGet()!!.graphPrimaryKey)
    }
}
