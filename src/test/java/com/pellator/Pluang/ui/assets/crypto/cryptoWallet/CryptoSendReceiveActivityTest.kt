/*
 * Tests both modes of the send/receive screen through one open helper. The helper signs in, builds
 * the screen's intent with createIntent for ETH and waits for the deposit response and the network
 * chooser. It then picks the first network as the chooser would. Receive expects the server's ETH
 * deposit address and a QR image. Send expects the button to stay disabled until an address and a
 * recipient name are typed. An address the backend refuses must bring a dialog and no navigation.
 * A well-formed address must start the amount screen with the address, the name and the screen's
 * custodian asset id.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.app.Activity
import android.provider.Settings
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import com.pellator.domain.base.uiStates.UIState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.BackendServer

/**
 * A coin's send/receive screen, opened as the coin list opens it. Receive shows the coin's
 * own deposit address for the picked network; send checks the outside address with the backend
 * and goes on to the amount step with it, while an address the network can't take stays on the
 * screen with the backend's reason.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoSendReceiveActivityTest {

    private fun open(server: BackendServer, mode: String): CryptoSendReceiveActivity {
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // The caller only supplies a Context for createIntent and is never set up.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val eth = server.state.market.byId("ETH")
        val screen = LoginTestSupport.launch<CryptoSendReceiveActivity>(
            CryptoSendReceiveActivity.createIntent(caller, mode, "ETH", eth.name, eth.assetId.toLong(), null))
        // Both conditions are needed before onItemClick, which reads networks[0]; a null list
        // would throw on the next line.
        assertTrue(idleUntil { screen.depositResponse != null && screen.dialog?.isShowing == true })
        // the network row the chooser lists
        screen.onItemClick(screen.depositResponse!!.networks!![0])
        return screen
    }

    @Test
    fun receiveShowsTheCoinsDepositAddress() {
        val server = LoginTestSupport.backend()
        val screen = open(server, "DEPOSIT")
        val deposit = screen.binding.layoutWalletDeposit
        assertEquals(server.state.crypto.coins["ETH"]!!.depositAddress, deposit.etAddress.text.toString())
        // A non-null drawable shows a QR image was set; its content is not decoded.
        assertNotNull(deposit.qrCode.drawable)
        // In receive mode the button is enabled at once.
        assertTrue(screen.binding.btnShare.isEnabled)
    }

    @Test
    fun sendChecksTheAddressAndGoesOnToTheAmount() {
        val server = LoginTestSupport.backend()
        val screen = open(server, "WITHDRAWAL")
        val withdraw = screen.binding.layoutWalletWithdraw
        // In send mode the button starts disabled while the fields are empty.
        assertFalse(screen.binding.btnShare.isEnabled)

        withdraw.etAddress.setText("not-an-address")
        withdraw.etRecipientName.setText("Budi")
        // Enabled once both fields hold text; the address has not been checked yet.
        assertTrue(screen.binding.btnShare.isEnabled)
        screen.binding.btnShare.performClick()
        // Success means the backend answered the check, not that the address passed; the dialog on
        // the next line is the screen's reaction to the refusal.
        assertTrue(idleUntil { screen.cryptoViewModel.validateAddressState.value is UIState.Success })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing was started, so the screen stayed put.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        ShadowDialog.getLatestDialog().dismiss()

        // 0x followed by 40 hex digits, the form of an Ethereum address.
        val outside = "0x" + "ef".repeat(20)
        // The recipient name from before is kept, so only the address changes for the second try.
        withdraw.etAddress.setText(outside)
        screen.binding.btnShare.performClick()
        val amount = nextStarted()
        assertEquals(CryptoWithdrawalAmountActivity::class.java.name, amount.component!!.className)
        assertEquals(outside, amount.getStringExtra("destinationAddress"))
        assertEquals("Budi", amount.getStringExtra("recipientName"))
        // Compared with the screen's own field rather than a fixed value.
        assertEquals(screen.custodianAssetId, amount.getStringExtra("custodianAssetId"))
    }
}
