/*
 * Drives a received coin from the backend to its detail screen. A deposit is recorded on the
 * server, and the holdings sheet is shown on a bare FragmentActivity. Its first transaction row is
 * clicked, and the intent that starts is then launched by itself as the detail screen. That
 * screen's fields are compared with the recorded transfer. The fields snapshot the ETH holding and
 * the transfer count when the test is built, so restore can return the server to how it was before
 * the test.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.wallet.crypto.ElnoLixDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.CryptoArea

/**
 * A coin transfer's detail: a coin received from an outside wallet is listed among the coin's recent
 * transactions (the holdings sheet), and its row opens the transfer's detail with the units, the
 * address it came to and its status.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWalletOrderDetailsActivityTest {

    private val server = LoginTestSupport.backend()
    private val eth = server.state.market.byId("ETH")
    private val held = server.state.holdings[eth.id()]
    private val transfers = server.state.crypto.transfers.size

    @After
    fun restore() {
        // A null snapshot means ETH was not held before, so the key is removed rather than set
        // back.
        if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
        // Drops only transfers appended after construction, from the end, so earlier entries keep
        // their order. For example, 3 before and 4 after removes one.
        while (server.state.crypto.transfers.size > transfers) server.state.crypto.transfers.removeAt(server.state.crypto.transfers.size - 1)
    }

    @Test
    fun aReceivedCoinsRowOpensItsTransferDetail() {
        LoginTestSupport.signIn(server)
        CryptoArea.deposit(server, "ETH", 0.25)
        // Taken right after deposit, so it is the transfer the deposit appended at the end, which
        // restore also relies on.
        val transfer = server.state.crypto.transfers.last()
        // The sheet needs a host only for its fragment manager, and setup() takes the host to
        // resumed.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ElnoLixDialog.newInstance("ETH", eth.name, true, false)
        sheet.show(host.supportFragmentManager, "Holdings")
        // Waits until the sheet is resumed and its list has at least one row; a null adapter
        // counts as zero rows.
        assertTrue(idleUntil { sheet.isResumed && (sheet.binding.rvTransactions.adapter?.itemCount ?: 0) > 0 })
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // wait above must come first.
        sheet.binding.rvTransactions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The click only starts an intent, and launching it separately shows the intent alone
        // carries what the detail screen needs.
        val detail = LoginTestSupport.nextStarted()
        assertEquals(CryptoWalletOrderDetailsActivity::class.java.name, detail.component!!.className)
        val screen = LoginTestSupport.launch<CryptoWalletOrderDetailsActivity>(detail)
        assertTrue(idleUntil { screen.transactionDetailResponse != null })
        assertEquals(View.VISIBLE, screen.binding.clOrderDetails.visibility)
        // Matches the 0.25 units passed to deposit above, shown as plain text.
        assertEquals("0.25", screen.binding.tvQuantity.text.toString())
        assertEquals(transfer.address, screen.binding.tvAddress.text.toString())
    }
}
