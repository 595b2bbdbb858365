package com.pellator.Pluang.ui.recurring

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.PellaTor.R
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.utils.helpers.NumberFormatHelper
import com.pellator.domain.model.recurring.RecurringBuyOrderModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * A recurring buy of a stock index, as the index page's auto-invest button opens it: the amount,
 * a frequency and a start date (within the page's range) set, continued to the review, confirmed with a swipe, the plan is kept by
 * the backend, the completed screen shows and the auto-invest list lists the plan.
 */
@RunWith(RobolectricTestRunner::class)
class RecurringBuyActivityTest {

    private val server = LoginTestSupport.backend()
    private val plansBefore = server.state.recurringPlans.keys.toSet()
    private val usdBefore = server.state.usdCash.get()

    @Before
    fun signIn() {
        LoginTestSupport.signIn(server)
        LoginTestSupport.preferences.appPreference.setBooleanTrue("recurring_onboarding_shown")
    }

    @After
    fun stop() {
        server.state.recurringPlans.keys.retainAll(plansBefore)
        server.state.usdCash.credit(usdBefore.subtract(server.state.usdCash.get()))
        server.state.accessToken = null
    }

    /** The setup page of the S&P 500 index (asset 7) with its options and balances loaded. */
    private fun setup(): RecurringBuyActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<RecurringBuyActivity>(
            RecurringBuyActivity.createIntent(caller, 7, "stock-index", true, "S&P 500"))
        assertTrue(idleUntil { screen.recurringAssetResponse != null && screen.assetPrice > 0 && screen.maxPriceValue > 0 })
        return screen
    }

    @Test
    fun aPlanIsSetConfirmedAndKept() {
        val screen = setup()
        assertEquals("SPX", screen.binding.subtitleText.text.toString())
        assertEquals("MONTHLY", screen.frequency)

        // The field takes cents as typed: 2500 reads $25.00.
        screen.binding.etInvestmentAmount.setText("2500")
        screen.binding.frequencyTv.onItemClickListener.onItemClick(null, null, 1, 1L)
        screen.binding.startDateTv.performClick()
        val start = LocalDate.now().plusDays(3)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // A plan starts within the page's start dates: from tomorrow to 30 days after.
            val day = { millis: Long -> java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate() }
            assertEquals(LocalDate.now().plusDays(1), day(datePicker.minDate))
            assertEquals(LocalDate.now().plusDays(31), day(datePicker.maxDate))
            updateDate(start.year, start.monthValue - 1, start.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertTrue(idleUntil { screen.startDate == start.toString() })
        screen.binding.btnContinue.performClick()

        val confirmation = LoginTestSupport.launch<RecurringConfirmationActivity>(nextStarted())
        assertEquals("$25.00", confirmation.binding.tvQuantityValue.text.toString())
        confirmation.binding.tncRb.isChecked = true
        confirmation.binding.swipeLayout.open(false)
        val completed = nextStarted()
        assertEquals(RecurringCompletedActivity::class.java.name, completed.component!!.className)

        val plan = server.state.recurringPlans.values.single { it.orderId !in plansBefore }
        assertEquals("stock-index", plan.assetCategory)
        assertEquals(7, plan.assetId)
        assertEquals("25.00", plan.amount.toPlainString())
        assertEquals("WEEKLY", plan.frequency)
        assertEquals(start.toString(), plan.startDate)
        assertEquals("UNLIMITED", plan.duration)
        assertEquals("ONGOING", plan.status)

        // The auto-invest list shows it under its category.
        val list = LoginTestSupport.launch<RecurringOrderListActivity>(RecurringOrderListActivity.createIntent(
            Robolectric.buildActivity(Activity::class.java).get(), null, false))
        assertTrue(idleUntil { list.chips?.any { it.assetCategory == "stock-index" } == true })
        list.binding.tabLayout.selectTab(list.binding.tabLayout.getTabAt(list.chips!!.indexOfFirst { it.assetCategory == "stock-index" }))
        assertTrue(idleUntil { list.adapter!!.snapshot().items.any {
            it is RecurringBuyOrderModel.AssetResponse && it.recurringOrder.orderId == plan.orderId && it.recurringOrder.assetSymbol == "SPX" } })
    }

    @Test
    fun anAmountBelowTheMinimumOrAboveTheUsdCashIsRefusedOnThePage() {
        server.state.usdCash.credit(java.math.BigDecimal(50).subtract(usdBefore))
        val screen = setup()
        screen.binding.etInvestmentAmount.setText("50")
        screen.binding.btnContinue.performClick()
        assertEquals(screen.getString(R.string.error_msg_minimum_amount, "$", NumberFormatHelper.formatAmountForLocale("1.0")), ShadowToast.getTextOfLatestToast())

        // An index is paid from the USD cash: more than it holds is refused before asking the backend.
        screen.binding.etInvestmentAmount.setText(((screen.maxPriceValue.toInt() + 1) * 100).toString())
        screen.binding.btnContinue.performClick()
        assertEquals(screen.getString(R.string.error_msg_insufficient_balance), ShadowToast.getTextOfLatestToast())
        assertNull(org.robolectric.Shadows.shadowOf(LoginTestSupport.app).peekNextStartedActivity())
    }
}
