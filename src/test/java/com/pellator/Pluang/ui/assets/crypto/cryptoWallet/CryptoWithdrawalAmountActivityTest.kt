package com.pellator.Pluang.ui.assets.crypto.cryptoWallet

import android.content.Intent
import android.view.View
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A coin withdrawal's amount step, opened as the send screen opens it. An amount at the
 * minimum is refused with the minimum named; an amount over the travel rule's threshold asks the
 * sender's and the receiver's addresses (the sender's from the KTP on file) and then goes on to
 * the confirmation with the backend's estimate and both addresses.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoWithdrawalAmountActivityTest {

    private val server = LoginTestSupport.backend()
    private val eth = server.state.market.byId("ETH")
    private val held = server.state.holdings[eth.id()]

    @After
    fun restore() {
        if (held == null) server.state.holdings.remove(eth.id()) else server.state.holdings[eth.id()] = held
    }

    @Test
    fun amountOverTheTravelRuleAsksTheAddressesAndGoesOnToConfirm() {
        LoginTestSupport.signIn(server)
        // the user holds the ETH to send (with none, 0.001 ETH is over the balance and goes on to confirm)
        server.state.holdings[eth.id()] = 1.0
        val outside = "0x" + "ef".repeat(20)
        val screen = LoginTestSupport.launch<CryptoWithdrawalAmountActivity>(
            Intent(app, CryptoWithdrawalAmountActivity::class.java).apply {
                putExtra("cryptoCurrency", "ETH")
                putExtra("cryptoCurrencyName", "Ethereum")
                putExtra("assetId", server.state.market.byId("ETH").assetId.toLong())
                putExtra("destinationAddress", outside)
                putExtra("custodianAssetId", "ETH")
                putExtra("networkName", "Ethereum (ERC20)")
                putExtra("isSelfTransfer", false)
                putExtra("recipientName", "Budi")
                putExtra("tagValue", "")
            })
        assertTrue(idleUntil { screen.withdrawalData != null && screen.binding.mainLayout.visibility == View.VISIBLE })

        // amounts as the number keyboard types them (decimal comma); at the minimum (0.001 ETH): refused
        screen.binding.etAmountSellValue.setText("0,001")
        screen.binding.btnContinue.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(app).peekNextStartedActivity())
        ShadowDialog.getLatestDialog().dismiss()

        // 0.5 ETH is over the travel rule's threshold in rupiah
        screen.binding.etAmountSellValue.setText("0,5")
        screen.binding.btnContinue.performClick()
        fun travelRule() = screen.supportFragmentManager.findFragmentByTag("TravelRuleDialog") as CryptoTravelRuleDialogFragment?
        assertTrue(idleUntil { travelRule()?.view != null })
        val dialog = travelRule()!!.view!!
        dialog.findViewById<android.widget.EditText>(com.PellaTor.R.id.et_your_address).setText("Jl. Sudirman 1, Jakarta")
        dialog.findViewById<android.widget.EditText>(com.PellaTor.R.id.et_receiver_address).setText("Jl. Thamrin 2, Jakarta")
        dialog.findViewById<View>(com.PellaTor.R.id.btn_confirm).performClick()

        val confirm = nextStarted()
        assertEquals(CryptoWalletConfirmationActivity::class.java.name, confirm.component!!.className)
        assertEquals(outside, confirm.getStringExtra("destinationAddress"))
        assertEquals("Jl. Sudirman 1, Jakarta", confirm.getStringExtra("userAddress"))
        assertEquals("Jl. Thamrin 2, Jakarta", confirm.getStringExtra("receiverAddress"))
        assertTrue(confirm.getStringExtra("cryptoWithdrawal")!!.isNotEmpty())
    }
}
