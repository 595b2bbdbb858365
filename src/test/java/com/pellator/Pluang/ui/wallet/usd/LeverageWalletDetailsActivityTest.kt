/*
 * Robolectric tests reach the margin wallet from the home screen's wallet tab, after setting
 * balances on the backend. openMarginWallet records the margin, USD cash and IDR cash held, then
 * sets them to the given margin, 20 USD and 1000000 IDR. It clicks the margin card and waits until
 * the details screen has its free margin, margin call level and update time. openIdrConversion
 * goes on from there through the add-margin sheet to the IDR conversion screen. After each test,
 * putBackTheBalances sets the fee back to zero and restores the recorded amounts.
 */
package com.pellator.Pluang.ui.wallet.usd

import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.wallet.IdrConversionActivity
import com.pellator.Pluang.ui.wallet.IdrMarginConversionActivity
import com.pellator.Pluang.ui.wallet.IdrMarginConversionFeesBottomSheet
import com.pellator.Pluang.ui.wallet.MasterWalletFragment
import com.pellator.Pluang.ui.wallet.WalletBalanceFragment
import com.pellator.Pluang.utils.customviews.swipe.SwipeLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import standin.server.UserState
import java.math.BigDecimal

/**
 * The margin card of the wallet tab opens the margin wallet's details, which show the free
 * margin and the backend's cards; adding margin from USD cash opens the margin transfer for a
 * deposit of the USD cash held, and adding from IDR cash converts rupiah into margin at the USD sell
 * price. Moving out is refused while the margin wallet is empty.
 */
@RunWith(RobolectricTestRunner::class)
class LeverageWalletDetailsActivityTest {

    /**
     * Assigned in openMarginWallet, which every test calls first, so putBackTheBalances can read
     * it.
     */
    private lateinit var server: BackendServer
    /**
     * Balances as they were before the test, read in openMarginWallet before they are overwritten.
     */
    private var margin = BigDecimal.ZERO
    private var usd = BigDecimal.ZERO
    private var idr = BigDecimal.ZERO

    /**
     * Debiting the whole current amount first brings the balance to zero, so the result is exactly
     * amount; with 35 held, setTo(50) debits 35 and then credits 50.
     */
    private fun UserState.Balance.setTo(amount: BigDecimal) {
        debit(get())
        credit(amount)
    }

    private fun openMarginWallet(marginHeld: String, fee: Double = 0.0): LeverageWalletDetailsActivity {
        server = HomeTestSupport.signedIn()
        // The fee percentage used for IDR conversions; the test with 1.0 expects the rupiah
        // charged to be 1.01 times the bare conversion.
        server.state.forexFeePercentage = fee
        margin = server.state.usdMargin.get()
        usd = server.state.usdCash.get()
        idr = server.state.idrCash.get()
        server.state.usdMargin.setTo(BigDecimal(marginHeld))
        server.state.usdCash.setTo(BigDecimal("20"))
        server.state.idrCash.setTo(BigDecimal("1000000"))
        // The home screen is built with the wallet menu selected, so MasterWalletFragment sits in
        // the main frame.
        val home = Robolectric.buildActivity(
            HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
        ).setup().get()
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        // The balance card lives in a child fragment of the wallet; the first
        // WalletBalanceFragment is taken.
        val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment } as WalletBalanceFragment
        // The card is clicked only once the leverage balance has arrived and its click listener is
        // set; a click made earlier would start nothing.
        HomeTestSupport.idleUntil { cash.leverageBalanceResponse != null && cash.binding.leverageBalanceCardLayout.mainLayoutLeverage.hasOnClickListeners() }
        cash.binding.leverageBalanceCardLayout.mainLayoutLeverage.performClick()
        val screen = LoginTestSupport.launch<LeverageWalletDetailsActivity>(LoginTestSupport.nextStarted())
        // Waits for every value the details screen fills from the backend to be non-zero, so later
        // checks do not read defaults.
        HomeTestSupport.idleUntil {
            screen.binding.tvFreeMarginValue.text.isNotEmpty() && screen.freeMargin != 0.0 && screen.marginCallLevel != 0.0 &&
                screen.lastUpdateTime != 0L
        }
        return screen
    }

    @After
    fun putBackTheBalances() {
        // The fee is reset to 0.0 rather than to a recorded value.
        server.state.forexFeePercentage = 0.0
        server.state.usdMargin.setTo(margin)
        server.state.usdCash.setTo(usd)
        server.state.idrCash.setTo(idr)
    }

    @Test
    fun theMarginCardOpensTheDetailsAndAddingFromUsdCashOpensTheTransfer() {
        val screen = openMarginWallet("50")
        assertEquals(screen.getString(R.string.usd_margin), screen.binding.header.headerText.text.toString())
        // contains is used so that the formatting around the 50 held does not matter.
        assertTrue(screen.binding.tvFreeMarginValue.text.toString().contains("50"))
        assertTrue(containsText(screen.binding.llCARDContainer, "Free margin"))

        screen.binding.tvTopUp.performClick()
        // The sheet row with id cl_till_cancel leads to the USD margin transfer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_till_cancel).performClick()
        val transfer = LoginTestSupport.nextStarted()
        assertEquals(UsdMarginConversionActivity::class.java.name, transfer.component!!.className)
        assertEquals("deposit", transfer.getStringExtra("transactionType"))
        // availableBalance carries the 20 USD set in openMarginWallet.
        assertEquals(20.0, transfer.getDoubleExtra("availableBalance", 0.0), 1e-9)
    }

    /** The IDR row of the add-margin sheet, as the margin wallet opens it: the IDR margin conversion. */
    private fun openIdrConversion(screen: LeverageWalletDetailsActivity): IdrMarginConversionActivity {
        screen.binding.tvTopUp.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_till_tommorrow).performClick()
        return LoginTestSupport.launch(LoginTestSupport.nextStarted())
    }

    @Test
    fun addingFromIdrCashConvertsRupiahIntoTheMarginWalletWithTheConversionFee() {
        val conversion = openIdrConversion(openMarginWallet("50", fee = 1.0))
        // idrBalance must equal the 1000000 rupiah set in openMarginWallet.
        assertEquals(1_000_000L, conversion.idrBalance)
        // The fee's info icon opens the fee sheet with the fee details' description.
        conversion.binding.icInfo.performClick()
        // Idles the main looper so the bottom sheet's fragment transaction is done before the
        // sheet is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = conversion.supportFragmentManager.findFragmentByTag(IdrMarginConversionFeesBottomSheet::class.java.simpleName)!!
        // The description quotes the fee as it was set, so 1.0 appears as 1.0%.
        assertTrue(sheet.requireView().findViewById<TextView>(R.id.tv_description).text.contains("1.0%"))
        (sheet as IdrMarginConversionFeesBottomSheet).dismissNow()

        // The dollar field takes cents: 1000 is 10.00 USD; the rupiah field is worked out from it with the 1% fee.
        conversion.binding.etSecondValue.setText("1000")
        assertTrue(LoginTestSupport.idleUntil { conversion.binding.btnContinue.isEnabled })
        // Worked example: at a rate of 16000, 10 USD is 160000 rupiah, and 1% on top gives 161600;
        // the rupiah amount must be within 1 of that ceiling.
        val rate = conversion.conversionRate.toLong()
        val rupiah = conversion.inputAmount.toLong()
        assertEquals(Math.ceil(10.0 * rate * 1.01), rupiah.toDouble(), 1.0)
        conversion.binding.btnContinue.performClick()
        // The conversion goes through IdrConversionActivity. Launching it starts the margin
        // confirmation with currency IDR.
        val step = LoginTestSupport.nextStarted()
        assertEquals(IdrConversionActivity::class.java.name, step.component!!.className)
        LoginTestSupport.launch<IdrConversionActivity>(step)
        val review = LoginTestSupport.nextStarted()
        assertEquals(UsdMarginConfirmationActivity::class.java.name, review.component!!.className)
        assertEquals("IDR", review.getStringExtra("currency"))

        val confirmation = LoginTestSupport.launch<UsdMarginConfirmationActivity>(review)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The fee shown is the rupiah charged minus the bare 10 USD in rupiah. The GERMANY locale
        // groups with dots, so a fee of 1600 prints as Rp1.600.
        val fee = "Rp" + String.format(java.util.Locale.GERMANY, "%,d", rupiah - 10 * rate)
        assertTrue(LoginTestSupport.idleUntil { containsText(confirmation.binding.rvDetails, fee) })
        (confirmation.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as SwipeLayout).open(false)
        assertEquals(UsdMarginCompletedActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
        // IDR falls by exactly the rupiah charged, and margin goes from 50 to 60, which is the 10
        // USD entered.
        assertEquals(0, BigDecimal(1_000_000 - rupiah).compareTo(server.state.idrCash.get()))
        assertEquals(0, BigDecimal("60").compareTo(server.state.usdMargin.get()))
    }

    @Test
    fun lessRupiahThanACentIsNotOfferedAndMoreThanHeldIsRefusedByTheQuote() {
        val conversion = openIdrConversion(openMarginWallet("50"))
        // 100 rupiah is worth less than one cent, so continue stays disabled and its text states
        // the minimum.
        conversion.binding.etFirstValue.setText("100")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(conversion.binding.btnContinue.isEnabled)
        assertTrue(conversion.binding.btnContinue.text.startsWith("Minimum conversion"))

        // 20000 more than the balance held passes the screen's own check. The refusal comes from
        // the quote step, which finishes with an insufficient-balance toast, starts nothing and
        // leaves IDR at 1000000.
        conversion.binding.etFirstValue.setText((conversion.idrBalance + 20_000).toString())
        assertTrue(LoginTestSupport.idleUntil { conversion.binding.btnContinue.isEnabled })
        conversion.binding.btnContinue.performClick()
        val step = LoginTestSupport.launch<IdrConversionActivity>(LoginTestSupport.nextStarted())
        assertTrue(LoginTestSupport.idleUntil { step.isFinishing })
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(LoginTestSupport.app).peekNextStartedActivity())
        assertEquals(0, BigDecimal("1000000").compareTo(server.state.idrCash.get()))
    }

    @Test
    fun movingOutOfAnEmptyMarginWalletIsNotOffered() {
        val screen = openMarginWallet("0")
        // With margin at 0 the withdraw button is disabled, and a click on it starts no activity.
        assertFalse(screen.binding.tvWithdraw.isEnabled)
        screen.binding.tvWithdraw.performClick()
        assertNull(shadowOf(LoginTestSupport.app).peekNextStartedActivity())
    }

    /**
     * Walks the view tree depth first and returns true when any TextView's text equals text
     * exactly; any other kind of view counts as no match.
     */
    private fun containsText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { containsText(view.getChildAt(it), text) }
        else -> false
    }
}
