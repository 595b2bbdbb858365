/*
 * Opens HomeActivity on the wallet menu item, then finds MasterWalletFragment in the main frame
 * and its WalletBalanceFragment child. Each test waits with idleUntil until the loaded texts
 * appear before asserting. Tests that change the server's IDR or USD cash use setTo and restore
 * the saved amounts in a finally block, so a failing assertion still puts them back. The eye test
 * marks the margin guide as seen before opening the screen, then taps the eye twice. After every
 * test, idleUntilAnswered waits until all outstanding loads are answered.
 */
package com.pellator.Pluang.ui.wallet

import androidx.appcompat.widget.AppCompatTextView
import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.wallet.crypto.CryptoWalletTabFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.UserState
import java.math.BigDecimal

/**
 * The wallet tab of the home screen holds the cash and crypto tabs; the cash tab shows the
 * user's total balance in IDR, the IDR cash plus the USD cash at the USD price the backend has;
 * the total's eye hides the balances and shows them again.
 */
@RunWith(RobolectricTestRunner::class)
class MasterWalletFragmentTest {

    /**
     * A balance has no setter, so the whole balance is debited first; crediting the amount then
     * leaves exactly that amount.
     */
    private fun UserState.Balance.setTo(amount: BigDecimal) {
        debit(get())
        credit(amount)
    }

    /** The screens' last loads answer in this test: a late answer lands in the next one. */
    @After
    fun answered() = LoginTestSupport.idleUntilAnswered()

    @Test
    fun walletTabShowsTheTotalBalanceOfIdrAndUsdCash() {
        val server = HomeTestSupport.signedIn()
        val idr = server.state.idrCash.get()
        val usd = server.state.usdCash.get()
        try {
            server.state.idrCash.setTo(BigDecimal("1500000"))
            server.state.usdCash.setTo(BigDecimal("10"))
            val home = Robolectric.buildActivity(
                HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
            ).setup().get()
            val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
            val tabs = wallet.requireView().findViewById<TabLayout>(R.id.sliding_tabs)
            // Tabs must read cash then crypto, in that order.
            assertEquals(listOf(home.getString(R.string.cash_text), home.getString(R.string.crypto_text)),
                (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            assertEquals(true, wallet.childFragmentManager.fragments.any { it is CryptoWalletTabFragment })

            val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment }
            // The total is the tv_balance inside the included wallet_balance layout.
            val total = cash.requireView().findViewById<android.view.View>(R.id.wallet_balance)
                .findViewById<AppCompatTextView>(R.id.tv_balance)
            // The total is empty until the balances load.
            HomeTestSupport.idleUntil { total.text.isNotEmpty() }
            // 1,500,000 + 10 x 16,000
            assertEquals("Rp1.660.000", total.text.toString())
        } finally {
            // Runs even when an assertion above fails, so later tests see the original cash.
            server.state.idrCash.setTo(idr)
            server.state.usdCash.setTo(usd)
        }
    }

    @Test
    fun theEyeHidesTheBalancesAndAFurtherTapShowsThem() {
        HomeTestSupport.signedIn()
        // A user who has been through the margin card's guide, which takes every touch while it shows.
        LoginTestSupport.preferences.samplePreference.setBooleanValue("leverage_wallet_onboarding", true)
        val home = Robolectric.buildActivity(
            HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
        ).setup().get()
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment } as WalletBalanceFragment
        val total = cash.binding.walletBalance.tvBalance
        val idr = cash.binding.idrWalletView.balanceText
        HomeTestSupport.idleUntil { total.text.isNotEmpty() && idr.text.isNotEmpty() }
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(total.isShown && idr.isShown)

        // The first tap goes through scrollToAndTap; the second uses tap alone.
        Touch.scrollToAndTap(cash.binding.walletBalance.ivEye)
        assertFalse(total.isShown || idr.isShown)
        // When hidden, each text view gives way to its image, ivTotalBalance for the total and
        // ivBalance for the IDR card.
        assertTrue(cash.binding.walletBalance.ivTotalBalance.isShown && cash.binding.idrWalletView.ivBalance.isShown)

        Touch.tap(cash.binding.walletBalance.ivEye)
        assertTrue(total.isShown && idr.isShown)
    }

    @Test
    fun theCashCardsShowIdrAndUsdCashAndTheirButtonsOpenTopUpAndCashOut() {
        val server = HomeTestSupport.signedIn()
        val idr = server.state.idrCash.get()
        val usd = server.state.usdCash.get()
        try {
            server.state.idrCash.setTo(BigDecimal("1500000"))
            server.state.usdCash.setTo(BigDecimal("10"))
            val home = Robolectric.buildActivity(
                HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
            ).setup().get()
            val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
            val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment } as WalletBalanceFragment
            // The cash-out button reads the user and the app settings too, which load on their own.
            HomeTestSupport.idleUntil {
                // The cash-out click is made only after the USD text, the cash balance, the user
                // and the app settings have all loaded.
                cash.binding.usdWalletView.balanceText.text.isNotEmpty() && cash.cashBalance > 0 && cash.user != null && cash.appSettings != null
            }
            assertEquals("Rp1.500.000", cash.binding.idrWalletView.balanceText.text.toString())
            // USD is shown with a dollar sign and two decimals, IDR as Rp with dots.
            assertEquals("$10.00", cash.binding.usdWalletView.balanceText.text.toString())

            cash.binding.idrWalletView.consTopUp.performClick()
            assertEquals("com.pellator.Pluang.ui.wallet.topUp.TopUpActivity", LoginTestSupport.nextStarted().component!!.className)
            cash.binding.idrWalletView.consCashOut.performClick()
            val bankList = LoginTestSupport.nextStarted()
            assertEquals("com.pellator.Pluang.ui.wallet.BankAndWalletListActivity", bankList.component!!.className)
            // The IDR balance is passed to the list as a Long extra; 0 is the default if the extra
            // is missing.
            assertEquals(1_500_000L, bankList.getLongExtra("cash_balance", 0))
        } finally {
            server.state.idrCash.setTo(idr)
            server.state.usdCash.setTo(usd)
        }
    }
}
