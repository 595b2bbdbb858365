/*
 * Opens the allocation screen for a two-asset pocket against the crypto backend and checks the
 * weighting it shows and the buy request it starts. open signs in, builds the screen's intent from
 * a bare Activity and waits for 100/100% and a minimum buy. boughtWith taps one-time buy, checks
 * the started activity and decodes the pocketRequest JSON extra with Gson. The access token is
 * saved at construction; after each test the server is stopped and the token restored.
 */
package com.pellator.Pluang.ui.pocket

import android.app.Activity
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.pocket.PocketAllocationItem
import com.pellator.domain.model.pocket.PocketBuyRequest
import com.pellator.domain.model.pocket.PocketDetailRequest
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The allocation step of a new pocket, opened as the create screen's Continue opens it (the
 * pocket and the two assets picked): the equal weighting comes from the server at 50/50, its
 * minimum buy is shown, and "one time buy" opens the buy with the pocket and its weights.
 */
@RunWith(RobolectricTestRunner::class)
class NewCreatePocketAllocationTest {

    private val server = CryptoBackend.start().first
    /**
     * Saved before signIn in open can change it; stop writes it back.
     */
    private val tokenBefore = server.state.accessToken

    @After
    fun stop() {
        CryptoBackend.stop()
        server.state.accessToken = tokenBefore
    }

    private fun open(): NewCreatePocketAllocationActivity {
        // The held Retrofit client is cleared, so the screen's calls build a new one instead of
        // reusing one from an earlier test.
        ApiClient.retrofit = null
        // A fixed device ID is written to secure settings before sign-in, so the app reads the
        // same ID on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // The caller Activity is only built, not set up; it serves to create the intent.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        // Ids 1 and 2 with null weights; the 50/50 split shown later comes from the server, not
        // from these items.
        val picked = arrayListOf(PocketAllocationItem(1, "crypto", null, null, "BTC", "Bitcoin"),
            PocketAllocationItem(2, "crypto", null, null, "ETH", "Ethereum"))
        val screen = LoginTestSupport.launch<NewCreatePocketAllocationActivity>(NewCreatePocketAllocationActivity.createIntent(caller,
            PocketDetailRequest(null, "IDR", null, "userdefined", "Rocket", "rocket"), picked, null))
        // Both texts fill only after the server answers, so open hands back a screen whose weights
        // and minimum are loaded.
        assertTrue(idleUntil { screen.binding.tvAllocationPercent.text.toString() == "100/100%" && screen.binding.tvMinPurchaseAmount.text.isNotEmpty() })
        return screen
    }

    private fun boughtWith(screen: NewCreatePocketAllocationActivity): PocketBuyRequest {
        screen.binding.btnOneTimeBuy.performClick()
        val buy = LoginTestSupport.nextStarted()
        assertEquals(OneTimePocketBuyActivty::class.java.name, buy.component!!.className)
        return Gson().fromJson(buy.getStringExtra("pocketRequest"), PocketBuyRequest::class.java)
    }

    @Test
    fun equalWeightsAreBoughtOnce() {
        val screen = open()
        assertEquals("Rp10.000", screen.binding.tvMinPurchaseAmount.text.toString())
        // The list holds one row per picked asset.
        assertEquals(2, screen.binding.rvListItems.adapter!!.itemCount)

        val buy = boughtWith(screen)
        assertEquals("EQUAL", buy.weighingType)
        assertEquals("Rocket", buy.pocketName)
        assertEquals(listOf(50, 50), buy.allocation!!.map { it.percentage })
    }

    /** Custom weights: off 100 the buy is refused; back at 100 the minimum buy follows the smallest share. */
    @Test
    fun customWeightsMustAddUpToAHundred() {
        val screen = open()
        // With custom weighting the rows get minus and add buttons; the wait is for the second row
        // to be bound and the first row's minus button enabled.
        screen.binding.rgWeight.check(R.id.rb_custom)
        val row = { position: Int -> screen.binding.rvListItems.findViewHolderForAdapterPosition(position)!!.itemView }
        assertTrue(idleUntil { screen.binding.rvListItems.findViewHolderForAdapterPosition(1) != null
            && row(0).findViewById<android.view.View>(R.id.minus_btn).isEnabled })

        row(0).findViewById<android.view.View>(R.id.minus_btn).performClick()
        assertTrue(idleUntil { screen.binding.tvAllocationPercent.text.toString() == "99/100%" })
        // At 99 the buy is refused on the device: the custom toast's message_tv holds the
        // validation text and no activity is started.
        screen.binding.btnOneTimeBuy.performClick()
        assertEquals(screen.getString(R.string.pocket_min_allocation_validation),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.message_tv).text.toString())
        assertNull(shadowOf(app).nextStartedActivity)

        // Adding one to the second row brings the total back to 100 as 49 and 51. The minimum buy
        // then moves from Rp10.000 to Rp10.205.
        row(1).findViewById<android.view.View>(R.id.add_btn).performClick()
        assertTrue(idleUntil { screen.binding.tvMinPurchaseAmount.text.toString() == "Rp10.205" })
        val buy = boughtWith(screen)
        assertEquals("CUSTOM", buy.weighingType)
        assertEquals(listOf(49, 51), buy.allocation!!.map { it.percentage })
    }
}
