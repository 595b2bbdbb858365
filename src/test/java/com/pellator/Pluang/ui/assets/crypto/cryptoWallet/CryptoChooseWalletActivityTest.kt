/*
 * Checks the deposit entry of the coin list. The test starts a fresh backend, signs in and
 * launches the screen with mode DEPOSIT. It then reads the visible rows by symbol and compares
 * them with the backend's coin map. Next it types a search that should leave one row. Clicking
 * that row must start the send/receive screen with the mode, the symbol and the market's asset id.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.BackendServer

/**
 * A coin's deposit starts on the coin list, opened as the wallet tab opens it; it lists the
 * backend's coins, a search narrows them, and the picked coin opens its send/receive screen.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoChooseWalletActivityTest {

    /**
     * Reads only the child views attached to the RecyclerView, not the adapter, so rows scrolled
     * out of view are not seen.
     */
    private fun CryptoChooseWalletActivity.rows(): List<View> =
        (0 until binding.rvCoins.childCount).map { binding.rvCoins.getChildAt(it) }

    /**
     * Null when a child has no tv_symbol view; mapNotNull below drops such rows.
     */
    private fun View.symbol() = findViewById<AppCompatTextView>(R.id.tv_symbol)?.text?.toString()

    @Test
    fun depositListsTheCoinsSearchesAndOpensThePickedCoin() {
        val server = BackendServer.start()
        ApiClient.retrofit = null
        // A fixed ANDROID_ID is put in secure settings before sign-in, as in the other screen
        // tests here.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        val screen = LoginTestSupport.launch<CryptoChooseWalletActivity>(
            Intent(app, CryptoChooseWalletActivity::class.java).putExtra("mode", "DEPOSIT"))

        // Waits until the number of symbol rows equals the coin count; the next line compares
        // sets, so row order is not checked.
        assertTrue(idleUntil { screen.rows().mapNotNull { it.symbol() }.size == server.state.crypto.coins.size })
        assertEquals(server.state.crypto.coins.keys, screen.rows().mapNotNull { it.symbol() }.toSet())

        // The query is lower case while the symbol is DOGE, so the filter must match regardless of
        // case.
        screen.binding.etSearch.setText("doge")
        assertTrue(idleUntil { screen.rows().mapNotNull { it.symbol() } == listOf("DOGE") })

        screen.rows().first().performClick()
        val next = nextStarted()
        assertEquals(CryptoSendReceiveActivity::class.java.name, next.component!!.className)
        assertEquals("DEPOSIT", next.getStringExtra("mode"))
        assertEquals("DOGE", next.getStringExtra("cryptoCurrency"))
        // The default of 0 means a missing assetId only passes if the market's id is itself 0.
        assertEquals(server.state.market.byId("DOGE").assetId.toLong(), next.getLongExtra("assetId", 0))
    }
}
