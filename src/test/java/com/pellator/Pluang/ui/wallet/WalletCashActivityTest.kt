/*
 * Drives the IDR cash screen under Robolectric. openIdrCash signs in and changes the server state:
 * the KYC status, the minimum cash-out, a balance of exactly 1,500,000, and either one recorded
 * top-up or an empty history. It then opens the home wallet tab, waits until the balance fragment
 * has loaded all its data, clicks the IDR card and launches the started screen. Each test clicks
 * one action and checks the next started intent, toast or dialog. The fields hold the server's
 * earlier values so putBackTheWallet can restore them, which needs openIdrCash to have run because
 * server is lateinit.
 */
package com.pellator.Pluang.ui.wallet

import com.PellaTor.R
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.profile.identityVerification.kyc1.KycLevelOneActivity
import com.pellator.Pluang.ui.reports.ReportsActivity
import com.pellator.Pluang.ui.wallet.topUp.TopUpActivity
import com.pellator.domain.utils.KycFlowType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * The IDR cash card of the wallet tab opens the IDR cash screen, which shows the buying power,
 * the wallet's latest movements and the top-up and cash-out actions; cash-out stops below the
 * minimum the app settings give, and asks a user whose verification was rejected to verify first.
 */
@RunWith(RobolectricTestRunner::class)
class WalletCashActivityTest {

    private lateinit var server: BackendServer
    /**
     * These values are taken in openIdrCash before it changes the server, and putBackTheWallet
     * writes them back.
     */
    private var idr = BigDecimal.ZERO
    private var minimumCashOut = 0L
    private var movements = 0
    private var kyc: String? = null
    private val heldMovements = ArrayList<standin.server.UserState.Movement>()

    /**
     * The defaults give a verified user with one movement; a null minimum leaves the server's
     * setting unchanged.
     */
    private fun openIdrCash(minimum: Long? = null, kycStatus: String = "VERIFIED", history: Boolean = true): WalletCashActivity {
        server = HomeTestSupport.signedIn()
        // The status is read before the next line overwrites it, so the original survives for the
        // restore.
        kyc = server.state.user.bappebtiKycStatus
        server.state.user.bappebtiKycStatus = kycStatus
        idr = server.state.idrCash.get()
        minimumCashOut = server.state.appSettings.minimumCashOut
        movements = server.state.movements.size
        minimum?.let { server.state.appSettings.minimumCashOut = it }
        // Debiting the whole balance and then crediting 1,500,000 sets the balance exactly,
        // whatever it was, so Rp1.500.000 and the 1_500_000L extra can be asserted.
        server.state.idrCash.debit(idr)
        server.state.idrCash.credit(BigDecimal("1500000"))
        // This movement is appended after the count was saved, so the @After trim removes it
        // again.
        if (history) server.state.record("IDR", "TOPUP", "Top up by voucher", BigDecimal("250000"), "SUCCESSFUL")
        else { heldMovements.addAll(server.state.movements); server.state.movements.clear() }
        val home = Robolectric.buildActivity(
            HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
        ).setup().get()
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        // The balance fragment is a child of the wallet fragment; first throws if it has not been
        // added yet.
        val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment } as WalletBalanceFragment
        // The IDR cash screen takes the user, settings and balances from the tab's intent and asks for none of them.
        HomeTestSupport.idleUntil {
            // Every field must be loaded before the click because the screen takes them all from
            // the intent the click builds; a missing one would reach the screen empty.
            cash.cashBalance > 0 && cash.walletBalance != null && cash.leverageBalanceResponse != null && cash.userBanks != null &&
                cash.user != null && cash.appSettings != null && cash.walletBalanceResponse != null
        }
        cash.binding.idrWalletView.root.performClick()
        // nextStarted returns the intent the click queued, and launch builds the screen from it.
        val screen = LoginTestSupport.launch<WalletCashActivity>(LoginTestSupport.nextStarted())
        // With history, the list must have at least one row; without it, the no-data view must be
        // visible. In both cases the screen's four loaded fields must be set.
        HomeTestSupport.idleUntil {
            (if (history) (screen.binding.transactionHistoryView.rvTransactions.adapter?.itemCount ?: 0) > 0
            else screen.binding.transactionHistoryView.noData.visibility == android.view.View.VISIBLE) &&
                screen.walletBalanceResponse != null && screen.user != null && screen.appSettings != null && screen.userBankAccounts != null
        }
        return screen
    }

    @After
    fun putBackTheWallet() {
        // Debiting everything and crediting the saved amount restores the original balance
        // exactly.
        server.state.idrCash.debit(server.state.idrCash.get())
        server.state.idrCash.credit(idr)
        server.state.appSettings.minimumCashOut = minimumCashOut
        server.state.user.bappebtiKycStatus = kyc
        // Only entries beyond the saved count are removed, which is the one this test recorded.
        // When history was false the list was emptied, so nothing is removed and the held entries
        // are appended back.
        while (server.state.movements.size > movements) server.state.movements.removeAt(server.state.movements.size - 1)
        server.state.movements.addAll(heldMovements)
    }

    @Test
    fun theIdrCashCardOpensItsBalanceMovementsAndTopUp() {
        val screen = openIdrCash()
        assertEquals(screen.getString(R.string.idr_cash), screen.binding.header.headerText.text.toString())
        assertEquals("Rp1.500.000", screen.binding.totalBalanceView.tvBalance.text.toString())
        val rows = screen.binding.transactionHistoryView.rvTransactions
        // Measuring and laying out the list at 1080x4000 makes it bind rows, so position 0 has a
        // view holder.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        // containsText searches the row's views for an exact text match.
        assertEquals(true, containsText(rows.findViewHolderForAdapterPosition(0)!!.itemView, "Top up by voucher"))

        screen.binding.tvTopUp.performClick()
        assertEquals(TopUpActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
        screen.binding.tvCashOut.performClick()
        val bankList = LoginTestSupport.nextStarted()
        assertEquals("com.pellator.Pluang.ui.wallet.BankAndWalletListActivity", bankList.component!!.className)
        // The bank list receives the balance as a long: the 1,500,000 set in openIdrCash.
        assertEquals(1_500_000L, bankList.getLongExtra("cash_balance", 0))
    }

    @Test
    fun cashOutBelowTheMinimumShowsTheMinimumAndOpensNothing() {
        // A 2,000,000 minimum is above the 1,500,000 balance, so cash-out must stop.
        val screen = openIdrCash(minimum = 2_000_000)
        screen.binding.tvCashOut.performClick()
        // The toast shows the minimum with dot grouping, so 2000000 appears as 2.000.000.
        assertEquals(String.format(screen.getString(R.string.not_enough_balance), "2.000.000"), ShadowToast.getTextOfLatestToast())
        // A null result from peekNextStartedActivity means no screen was started.
        assertNull(shadowOf(LoginTestSupport.app).peekNextStartedActivity())
    }

    @Test
    fun cashOutOfARejectedUserAsksToVerifyAndVerifyNowOpensBasicVerification() {
        val screen = openIdrCash(kycStatus = "REJECTED")
        screen.binding.tvCashOut.performClick()
        // The dialog's second button is the verify-now action that starts basic verification.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.second_btn).performClick()
        val verification = LoginTestSupport.nextStarted()
        assertEquals(KycLevelOneActivity::class.java.name, verification.component!!.className)
        assertEquals(KycFlowType.BASIC_VERIFICATION, verification.getSerializableExtra("flow_type"))
        assertEquals("Wallet", verification.getStringExtra("source"))
    }

    @Test
    fun anEmptyHistoryLinksToTheTransactionReports() {
        // With no history, the no-data description is shown and can be clicked.
        val screen = openIdrCash(history = false)
        screen.binding.transactionHistoryView.tvNoTransactionDesc.performClick()
        assertEquals(ReportsActivity::class.java.name, LoginTestSupport.nextStarted().component!!.className)
    }

    /**
     * Recursive check: a TextView matches on equal text, a ViewGroup matches if any child does,
     * and any other view never matches.
     */
    private fun containsText(view: android.view.View, text: String): Boolean = when (view) {
        is android.widget.TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { containsText(view.getChildAt(it), text) }
        else -> false
    }
}
