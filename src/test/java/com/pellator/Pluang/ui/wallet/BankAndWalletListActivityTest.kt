/*
 * Tests the bank account list reached from the wallet tab. openFromTheWallet signs in and saves
 * the server's bank accounts and IDR cash. It replaces them with one VERIFIED and one
 * PENDING_VERIFICATION account and a balance of 1,500,000, opens the home screen on the wallet
 * tab, taps the IDR card's cash-out and launches the BankAndWalletListActivity it starts. The list
 * is laid out by hand so rows exist, and each row is found by account number, offset by one for
 * the header. After each test the saved accounts and cash go back on the server.
 */
package com.pellator.Pluang.ui.wallet

import com.PellaTor.R
import com.pellator.Pluang.ui.bank.addBankAccount.AddBankAccountActivity
import com.pellator.Pluang.ui.home.HomeActivity
import com.pellator.Pluang.ui.home.HomeTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.wallet.cashOut.CashOutAmountActivity
import com.pellator.domain.model.userBankAccount.Bank
import com.pellator.domain.model.userBankAccount.UserBank
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.BackendServer
import java.math.BigDecimal

/**
 * The cash-out button of the wallet tab opens the list of the user's bank
 * accounts; a verified account opens the cash-out amount for it, one still being checked stops
 * with its notice.
 */
@RunWith(RobolectricTestRunner::class)
class BankAndWalletListActivityTest {

    private lateinit var server: BackendServer
    private var idr = BigDecimal.ZERO
    /**
     * JUnit builds a fresh instance per test, so this list starts empty each time and holds only
     * this test's saved accounts.
     */
    private val banksBefore = ArrayList<UserBank>()

    /**
     * Every account gets bank BCA, with its display name given in the meta JSON.
     */
    private fun bank(id: Long, number: String, status: String) = UserBank().apply {
        this.id = id; accountNumber = number; accountName = "User"; this.status = status
        bank = Bank().apply { name = "BCA"; meta = "{\"displayName\":\"BCA\"}" }
    }

    private fun openFromTheWallet(): BankAndWalletListActivity {
        server = HomeTestSupport.signedIn()
        // The balance is saved before it is replaced, for putBackTheAccounts.
        idr = server.state.idrCash.get()
        banksBefore.addAll(server.state.bankAccounts)
        server.state.bankAccounts.clear()
        server.state.bankAccounts.add(bank(21, "1234567890", "VERIFIED"))
        server.state.bankAccounts.add(bank(22, "1234567891", "PENDING_VERIFICATION"))
        // The balance has no setter: debiting all of it and crediting 1,500,000 leaves exactly
        // that amount.
        server.state.idrCash.debit(idr)
        server.state.idrCash.credit(BigDecimal("1500000"))
        val home = Robolectric.buildActivity(
            HomeActivity::class.java, HomeActivity.createIntent(LoginTestSupport.app, R.id.menu_wallet)
        ).setup().get()
        // Opened on menu_wallet, the main frame holds MasterWalletFragment; the cast fails if
        // another tab is shown.
        val wallet = home.supportFragmentManager.findFragmentById(R.id.activity_home_main_frame) as MasterWalletFragment
        val cash = wallet.childFragmentManager.fragments.first { it is WalletBalanceFragment } as WalletBalanceFragment
        // The cash-out click is made only after the balance, the app settings, the user and the
        // wallet response have all loaded.
        HomeTestSupport.idleUntil { cash.cashBalance > 0 && cash.appSettings != null && cash.user != null && cash.walletBalanceResponse != null }
        cash.binding.idrWalletView.consCashOut.performClick()
        val list = LoginTestSupport.launch<BankAndWalletListActivity>(LoginTestSupport.nextStarted())
        // More than two items means the header plus both accounts are listed.
        HomeTestSupport.idleUntil { (list.binding.rvBankList.adapter?.itemCount ?: 0) > 2 }
        // Laid out 4000 high so every row gets a view holder for findViewHolderForAdapterPosition.
        list.binding.rvBankList.measure(0, 0)
        list.binding.rvBankList.layout(0, 0, 1080, 4000)
        return list
    }

    /** The row of an account: the list starts with its header. */
    private fun row(list: BankAndWalletListActivity, accountNumber: String) =
        list.binding.rvBankList.findViewHolderForAdapterPosition(
            1 + list.userBanks!!.indexOfFirst { it.accountNumber == accountNumber })!!.itemView

    @After
    fun putBackTheAccounts() {
        server.state.bankAccounts.clear()
        server.state.bankAccounts.addAll(banksBefore)
        // Debiting the whole current balance and crediting the saved amount puts the cash back
        // exactly.
        server.state.idrCash.debit(server.state.idrCash.get())
        server.state.idrCash.credit(idr)
    }

    @Test
    fun aVerifiedAccountOpensTheCashOutAmountForIt() {
        val list = openFromTheWallet()
        // The VERIFIED account's row starts CashOutAmountActivity with mode BANK_ACCOUNT and that
        // account as a serializable extra.
        row(list, "1234567890").performClick()
        val amount = LoginTestSupport.nextStarted()
        assertEquals(CashOutAmountActivity::class.java.name, amount.component!!.className)
        assertEquals("BANK_ACCOUNT", amount.getStringExtra("CASHOUT_MODE"))
        assertEquals("1234567890", (amount.getSerializableExtra("BANK_ACCOUNT") as UserBank).accountNumber)
    }

    @Test
    fun theAddBankLinkOpensTheNewBankAccountForm() {
        val list = openFromTheWallet()
        // The add link starts AddBankAccountActivity in mode "add".
        list.binding.tvAddBank.performClick()
        val form = LoginTestSupport.nextStarted()
        assertEquals(AddBankAccountActivity::class.java.name, form.component!!.className)
        assertEquals("add", form.getStringExtra("mode"))
    }

    @Test
    fun anAccountStillBeingCheckedOnlyShowsItsNotice() {
        val list = openFromTheWallet()
        // Tapping the PENDING_VERIFICATION row shows the bank_under_process toast, and
        // peekNextStartedActivity is null because no activity starts.
        row(list, "1234567891").performClick()
        assertEquals(list.getString(R.string.bank_under_process), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(LoginTestSupport.app).peekNextStartedActivity())
    }
}
