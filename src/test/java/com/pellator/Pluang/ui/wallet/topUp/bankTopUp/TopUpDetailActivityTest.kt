/*
 * A Robolectric test creates a 150000 bank-transfer top-up through the wallet API and launches the
 * detail screen for its id. It waits for the account number to load before checking that number
 * and the formatted amount. Cancel opens a dialog whose first button confirms. The test then
 * expects TopUpActivity to start, the API to report the top-up as CANCELLED, and the detail screen
 * to be finishing.
 */
package com.pellator.Pluang.ui.wallet.topUp.bankTopUp

import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import com.pellator.domain.model.wallet.topUp.virtualAccount.CreateBcaTopUpRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * BCA transfer top-up: the detail screen of a BCA top-up shows the account to transfer to and the
 * amount, and its cancel sheet cancels the top-up on the backend and goes back to the top-up methods.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpDetailActivityTest {

    @Test
    fun bcaTopUpShowsWhereToTransferAndCancelEndsIt() {
        val server = HomeTestSupport.signedIn()
        val api = HomeTestSupport.api(server, WalletApiInterface::class.java)
        val id = api.getCreateBcaTopUp(CreateBcaTopUpRequest(150000)).blockingGet().data!!.id!!

        val screen = LoginTestSupport.launch<TopUpDetailActivity>(TopUpDetailActivity.createIntent(app, id, true))
        HomeTestSupport.idleUntil { screen.binding.accountNumberText.text.isNotEmpty() }
        assertEquals("0663000111", screen.binding.accountNumberText.text.toString())
        // The first argument is the failure message, so a failed check prints the amount text that
        // was shown.
        assertTrue(screen.binding.amountText.text.toString(), screen.binding.amountText.text.toString().endsWith("150.000"))

        screen.binding.cancelButton.performClick()
        // In the cancel dialog, first_btn confirms the cancellation.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.first_btn).performClick()
        assertEquals("com.pellator.Pluang.ui.wallet.topUp.TopUpActivity", nextStarted().component!!.className)
        // The status is read back from the API, so the cancel is checked on the backend and not
        // only on screen.
        assertEquals("CANCELLED", api.geBcaTopUpDetails(id).blockingGet().data!!.transactionStatus)
        assertTrue(screen.isFinishing)
    }
}
