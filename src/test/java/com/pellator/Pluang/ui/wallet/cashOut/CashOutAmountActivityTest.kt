/*
 * Tests the cash-out amount screen, its review and the PIN step against the shared login backend.
 * Each instance saves the bank accounts and IDR cash when it is built, and putBack restores them
 * after each test. setCash moves the balance to any target with a single debit or credit.
 * amountScreen launches the screen and waits until it is visible with a positive withdrawable
 * balance, so a test must sign in and hold a nonzero balance before calling it.
 */
package com.pellator.Pluang.ui.wallet.cashOut

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.PellaTor.R
import com.pellator.Pluang.ui.bank.bankAccountList.BankAccountListActivity
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.google.gson.Gson
import com.pellator.domain.model.userBankAccount.UserBank
import com.pellator.domain.model.wallet.cashout.CashOutReviewRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/**
 * Cash out to a bank account, from the bank list of the cash-out: the amount screen with the
 * balance the backend holds, the review, the swipe and the PIN, then the completed screen, with the
 * amount gone from the IDR cash; and the amount screen's rules (balance, fee, minimum).
 */
@RunWith(RobolectricTestRunner::class)
class CashOutAmountActivityTest {

    /**
     * restoreRoutes runs before the two snapshots below are taken.
     */
    private val server = LoginTestSupport.backend().also { it.restoreRoutes() }
    private val accountsBefore = ArrayList<UserBank>(server.state.bankAccounts)
    private val cashBefore = server.state.idrCash.get()

    @After
    fun putBack() {
        server.state.bankAccounts.clear()
        server.state.bankAccounts.addAll(accountsBefore)
        setCash(cashBefore)
    }

    private fun setCash(amount: BigDecimal) {
        val cash = server.state.idrCash
        // Debits the excess or credits the shortfall: going from 300,000 to 200,000 debits
        // 100,000, and equal amounts credit zero.
        if (cash.get() > amount) cash.debit(cash.get() - amount) else cash.credit(amount - cash.get())
    }

    private fun amountScreen(intent: Intent): CashOutAmountActivity {
        val screen = LoginTestSupport.launch<CashOutAmountActivity>(intent)
        // idleUntil reports whether the condition became true, so a screen that never loads fails
        // here.
        assertTrue(idleUntil { screen.binding.mainLayout.visibility == View.VISIBLE && screen.withdrawableBalance > 0 })
        return screen
    }

    @Test
    fun aBankCashOutReviewedSwipedAndSignedWithThePinTakesTheAmount() {
        LoginTestSupport.signIn(server)
        server.state.bankAccounts.clear()
        // Adds one BNI account in the user's name through the HTTP API, authorised with the bearer
        // token; check fails the test on a non-success reply.
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/v3/user/bank/accounts")
            .header("Authorization", "Bearer ${server.state.accessToken}")
            .post("""{"bankCode":"BNI","accountNumber":"7654321001","accountHolderName":"${server.state.user.name}"}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().use { check(it.isSuccessful) }
        val list = LoginTestSupport.launch<BankAccountListActivity>(Intent(app, BankAccountListActivity::class.java))
        assertTrue(idleUntil { list.adapter != null })
        // Clicking the first account in the Cash mode starts the amount screen.
        list.onAccountClicked(0, "Cash")

        val screen = amountScreen(nextStarted())
        // The withdrawable balance equals the server's IDR cash as a double.
        assertEquals(server.state.idrCash.get().toDouble(), screen.withdrawableBalance, 0.0)
        screen.binding.amountInput.setText("60000")
        assertTrue(screen.binding.btnContinue.isEnabled)
        screen.binding.btnContinue.performClick()

        val confirmation = LoginTestSupport.launch<CashOutConfirmationActivity>(nextStarted())
        assertTrue(idleUntil { confirmation.binding.llInvoiceDetail.childCount > 0 })
        confirmation.binding.swipeLayout.open(false)
        val pin = nextStarted()
        assertEquals("ValidatePin", pin.getStringExtra("mode"))
        val before = server.state.idrCash.get()
        // Returns the PIN as the PIN screen's result with code 2; the assertions below show that
        // this completes the order.
        shadowOf(confirmation).receiveResult(pin, 2, Intent().putExtra("Pin", LoginTestSupport.PIN))

        assertEquals(CashOutOrderCompletedActivity::class.java.name, nextStarted().component!!.className)
        // compareTo ignores BigDecimal scale, so the check is that the balance is exactly 60,000
        // lower.
        assertEquals(0, before.subtract(BigDecimal.valueOf(60_000)).compareTo(server.state.idrCash.get()))
    }

    @Test
    fun theAmountMustBeWithinTheBalanceAndAnAmountEatenByTheFeeIsAdjusted() {
        LoginTestSupport.signIn(server)
        // A balance of 200,000 sets the bounds for the amounts below.
        setCash(BigDecimal.valueOf(200_000))
        val screen = amountScreen(Intent(app, CashOutAmountActivity::class.java).putExtra("CASHOUT_MODE", "GOPAY_ACCOUNT"))

        screen.binding.amountInput.setText("5000")
        // With 5,000 entered, Continue stays disabled.
        assertFalse(screen.binding.btnContinue.isEnabled)

        // 250,000 exceeds the 200,000 balance, so a custom toast reports insufficient balance and
        // nothing starts.
        screen.binding.amountInput.setText("250000")
        screen.binding.btnContinue.performClick()
        assertEquals(app.getString(R.string.your_balance_is_insufficient),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.message_tv).text.toString())
        assertNull(shadowOf(app).nextStartedActivity)

        // Entering exactly the balance leaves no room for the fee, so a dialog appears instead of
        // a new screen.
        screen.binding.amountInput.setText("200000")
        screen.binding.btnContinue.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.second_btn).performClick()
        // Confirming the dialog sends a review whose nominal is 199,000, which is the 200,000 less
        // 1,000.
        val review = Gson().fromJson(nextStarted().getStringExtra("data"), CashOutReviewRequest::class.java)
        assertEquals(199_000.0, review.nominal!!, 0.0)
    }
}
