/*
 * Records an ETH and a BTC deposit on the server and opens the receive history for ETH through
 * newInstance. The list must hold exactly as many rows as the server's ETH deposits, so the BTC
 * one is left out. Clicking row 0 must start the detail screen with the id of the last ETH
 * transfer. That only holds if the list puts the latest ETH transfer first.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails.CryptoWalletOrderDetailsActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.CryptoArea

/**
 * A coin's receive history, as the receive screen's history button opens it: the coin's deposits
 * only (no buy or sell orders), and a row opens the transfer's detail.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoSendReceiveHistoryActivityTest {

    /**
     * The fields are snapshots taken at construction, before any deposit, and restore returns the
     * server to them.
     */
    private val server = LoginTestSupport.backend()
    private val eth = server.state.market.byId("ETH")
    private val held = server.state.holdings[eth.id()]
    private val transfers = server.state.crypto.transfers.size

    @After
    fun restore() {
        if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
        // Removes only what was appended after construction, from the end of the list.
        while (server.state.crypto.transfers.size > transfers) server.state.crypto.transfers.removeAt(server.state.crypto.transfers.size - 1)
    }

    @Test
    fun receiveHistoryListsTheCoinsDepositsAndOpensOne() {
        LoginTestSupport.signIn(server)
        CryptoArea.deposit(server, "ETH", 0.25)
        // A deposit of another coin that must not appear in the ETH list.
        CryptoArea.deposit(server, "BTC", 0.01)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = LoginTestSupport.launch<CryptoSendReceiveHistoryActivity>(
            CryptoSendReceiveHistoryActivity.newInstance(caller, "DEPOSIT", "ETH"))
        // Waits only for an adapter to be set, so the count check that follows expects it to be
        // filled when attached.
        assertTrue(idleUntil { screen.binding.rvHistory.adapter != null })
        // Counted from the server, so ETH deposits that existed before the test are included on
        // both sides.
        val deposits = server.state.crypto.transfers.count { it.type == "DEPOSIT" && it.symbol == "ETH" }
        assertEquals(deposits, screen.binding.rvHistory.adapter!!.itemCount)

        screen.binding.rvHistory.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = LoginTestSupport.nextStarted()
        assertEquals(CryptoWalletOrderDetailsActivity::class.java.name, detail.component!!.className)
        // The last ETH transfer is the 0.25 deposit made above, because the BTC deposit came after
        // it.
        assertEquals(server.state.crypto.transfers.last { it.symbol == "ETH" }.id, detail.getStringExtra("transactionId"))
    }
}
