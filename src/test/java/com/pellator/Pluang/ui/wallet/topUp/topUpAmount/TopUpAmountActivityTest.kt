package com.pellator.Pluang.ui.wallet.topUp.topUpAmount

import android.app.Activity
import android.widget.CheckBox
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.wallet.topUp.bankTopUp.TopUpDetailActivity
import com.pellator.data.network.apiInterfaces.WalletApiInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * BCA transfer top-up from the amount screen: an amount under the channel's minimum cannot go on;
 * a valid one is reviewed in the BCA sheet, whose terms must be ticked, and creates the top-up
 * that the detail screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpAmountActivityTest {

    @Test
    fun bcaAmountReviewedAndConfirmedCreatesTheTopUp() {
        val server = HomeTestSupport.signedIn()
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<TopUpAmountActivity>(
            TopUpAmountActivity.createIntentWithGopay(caller, "BCA", null, false))
        HomeTestSupport.idleUntil { screen.binding.headerLayout.tvHeader.text.startsWith("Top up via") } // the channel's details came (the layout's header has a placeholder)

        screen.binding.etTopUpAmount.setText("5000") // the minimum is Rp10.000
        assertFalse(screen.binding.btnContinue.isEnabled)
        screen.binding.etTopUpAmount.setText("250000")
        assertTrue(screen.binding.btnContinue.isEnabled)
        screen.binding.btnContinue.performClick()

        HomeTestSupport.idleUntil { ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.cb_check) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val confirm = sheet.findViewById<android.view.View>(R.id.second_btn)
        assertFalse(confirm.isEnabled)
        sheet.findViewById<CheckBox>(R.id.cb_check).isChecked = true
        confirm.performClick()

        val detail = nextStarted()
        assertEquals(TopUpDetailActivity::class.java.name, detail.component!!.className)
        val id = detail.getLongExtra("topupId", 0)
        val api = HomeTestSupport.api(server, WalletApiInterface::class.java)
        assertEquals(250000L, api.geBcaTopUpDetails(id).blockingGet().data!!.paymentDetails!!.amount)
    }
}
