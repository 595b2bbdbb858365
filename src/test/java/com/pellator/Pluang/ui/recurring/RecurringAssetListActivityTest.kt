/*
 * Opens the recurring-buy asset picker from a plain caller activity and waits for its category
 * tabs and its first page of assets. It then switches to the second tab and taps the single row
 * there. It checks the setup intent that tap starts. The backend's catalogue supplies two tabs: US
 * Stocks with AAPL and TSLA, then a tab whose only asset is SPX.
 */
package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.content.Intent
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The assets a recurring buy can be set up for, as the auto-invest list's add button opens them:
 * a tab a category, its assets listed, and a picked index opens its setup page.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringAssetListActivityTest {

    private val server = LoginTestSupport.backend()

    @After
    fun stop() {
        // Clearing the access token signs the backend out after each test, so the next signIn
        // starts from no session.
        server.state.accessToken = null
    }

    @Test
    fun aCategorysAssetsAreListedAndAPickedOneOpensItsSetup() {
        LoginTestSupport.signIn(server)
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<RecurringAssetListActivity>(Intent(caller, RecurringAssetListActivity::class.java))
        // Both the two tabs and a non-empty paged adapter are awaited together, so the reads below
        // see a loaded list.
        assertTrue(idleUntil { screen.binding.tabLayout.tabCount == 2 && (screen.recurringAdapter?.itemCount ?: 0) > 0 })
        assertEquals("US Stocks", screen.binding.tabLayout.getTabAt(0)!!.text)
        assertEquals(listOf("AAPL", "TSLA"), screen.recurringAdapter!!.snapshot().items.map { it.assetSymbol })

        screen.binding.tabLayout.selectTab(screen.binding.tabLayout.getTabAt(1))
        assertTrue(idleUntil { screen.recurringAdapter!!.snapshot().items.map { it.assetSymbol } == listOf("SPX") })
        assertTrue(idleUntil { screen.binding.rvAsset.findViewHolderForAdapterPosition(0) != null })
        screen.binding.rvAsset.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val setup = nextStarted()
        // The SPX row passes asset id 7 and category stock-index to RecurringBuyActivity through
        // the intent extras.
        assertEquals(RecurringBuyActivity::class.java.name, setup.component!!.className)
        assertEquals(7, setup.getIntExtra("assetId", 0))
        assertEquals("stock-index", setup.getStringExtra("assetCategory"))
    }
}
