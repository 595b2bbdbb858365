package com.pellator.Pluang.ui.wallet.topUp

import com.PellaTor.R
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.Pluang.ui.onBoardingProcess.Touch
import com.pellator.Pluang.ui.wallet.topUp.topUpAmount.TopUpAmountActivity
import com.pellator.domain.model.wallet.topUp.virtualAccount.BankAndEWalletItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * The top-up screen as the wallet opens it lists the methods the backend offers; a tap on the
 * voucher row opens the code sheet, whose code redeems into IDR cash, and a tap on an e-wallet row
 * (the list dragged to it) opens its amount screen.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpActivityTest {

    private val server = LoginTestSupport.backend().also { it.restoreRoutes() }
    private val cashBefore = server.state.idrCash.get()

    @After
    fun putBack() {
        val cash = server.state.idrCash
        if (cash.get() > cashBefore) cash.debit(cash.get() - cashBefore) else cash.credit(cashBefore - cash.get())
        server.state.vouchers["PLUANG50"] = 50_000L
    }

    private fun row(screen: TopUpActivity, position: Int) =
        screen.activityBinding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun theVoucherRowsCodeRaisesIdrCashAndAnEWalletOpensItsAmountScreen() {
        LoginTestSupport.signIn(server)
        val screen = LoginTestSupport.launch<TopUpActivity>(android.content.Intent(app, TopUpActivity::class.java).putExtra("mode", "CASH_BALANCE"))
        assertTrue(idleUntil { screen.activityBinding.recyclerView.adapter?.itemCount ?: 0 > 0 })

        Touch.tap(row(screen, 0)!!) // the voucher row opens the code sheet
        screen.voucherCodeEditText.setText("PLUANG50")
        val before = server.state.idrCash.get()
        Touch.tap(screen.voucherOkButton)
        // The screen handles the answer too (it clears the code): else it lands in the next test.
        assertTrue(idleUntil { server.state.idrCash.get() > before && screen.voucherCodeEditText.text.isNullOrEmpty() })
        assertEquals(0, before.add(BigDecimal.valueOf(50_000)).compareTo(server.state.idrCash.get()))
        Touch.tap(ShadowDialog.getLatestDialog().findViewById(R.id.button)) // Done on "Voucher Rp50.000 redeemed"

        val dana = screen.bankAndEWalletItems.indexOfFirst { (it as? BankAndEWalletItem)?.name.equals("DANA", ignoreCase = true) }
        val root = screen.window.decorView
        repeat(20) { if (row(screen, dana)?.let(Touch::centre) == null) Touch.drag(root, root.height / 3f) }
        Touch.tap(row(screen, dana)!!)
        val amount = nextStarted()
        assertEquals(TopUpAmountActivity::class.java.name, amount.component!!.className)
    }
}
