/*
 * Places a limit buy for ETH directly through CryptoBuySellViewModel and its use cases on
 * CryptoBackend's repository, with no screen involved. It then opens that order on
 * CryptoOrderDetailActivity as a signed-in user and checks the header, quantity and detail rows.
 * Edit is checked through the intent it starts. Cancel is checked through the order's status on
 * the server and the cash balance, which must return to its amount before the buy.
 */
package com.pellator.Pluang.ui.assets.crypto.cryptoOrderDetails

import android.app.Activity
import android.provider.Settings
import android.view.View
import com.pellator.Pluang.ui.assets.crypto.CryptoBackend
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellViewModel
import com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoTransactionRedirectScreenName
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.app
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.idleUntil
import com.pellator.Pluang.ui.onBoardingProcess.LoginTestSupport.nextStarted
import com.pellator.data.network.ApiClient
import com.pellator.domain.model.assets.crypto.CryptoBuyRequest
import com.pellator.domain.usecases.assets.crypto.BuyCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.CalculateBuyCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.CalculateSellCryptoUseCase
import com.pellator.domain.usecases.assets.crypto.GetCryptoBuySellDataUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/**
 * An open limit order, opened on its detail screen as the coin page opens it, shows its
 * rows; edit opens the pro order screen in amend mode and cancel gives the held cash back.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoOrderDetailActivityTest {

    /**
     * Stops the backend started by CryptoBackend.start() after each test.
     */
    @After
    fun stop() = CryptoBackend.stop()

    @Test
    fun openLimitOrderIsShownAmendedOnThePageAndCancelled() {
        val (server, repository) = CryptoBackend.start()
        val t = CryptoBackend.thread
        // The order is placed without any screen; null fills the last argument of the data use
        // case and of the ViewModel.
        val orders = CryptoBuySellViewModel(GetCryptoBuySellDataUseCase(t, null, repository), CalculateBuyCryptoUseCase(t, repository),
            CalculateSellCryptoUseCase(t, repository), BuyCryptoUseCase(t, repository), null)
        // Cash before the buy, compared again after cancelling.
        val cash = server.state.idrCash.get().toDouble()
        // The limit is 90% of ETH's price, rounded to a whole number and written without an
        // exponent: a price of 3,000,000 gives "2700000".
        val limit = BigDecimal.valueOf(Math.round(server.state.market.byId("ETH").price * 0.9)).toPlainString()
        orders.buyCrypto(CryptoBuyRequest().apply { cryptocurrency = "ETH"; orderType = "LIMIT"; limitPrice = limit; quantity = "0.01" }, false)
        // The result is read at once, with no idling, so the call has already set buyResult.
        val orderId = orders.buyResult.value!!.refId
        // The open limit order holds part of the cash, so the balance drops before the order
        // fills.
        assertTrue(server.state.idrCash.get().toDouble() < cash)

        // Retrofit is reset so the detail screen builds its own client for this server.
        ApiClient.retrofit = null
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        LoginTestSupport.signIn(server)
        // A plain activity serves only as the Context for createIntent.
        val caller = Robolectric.buildActivity(Activity::class.java).get()
        val screen = LoginTestSupport.launch<CryptoOrderDetailActivity>(
            CryptoOrderDetailActivity.createIntent(caller, "crypto", orderId, CryptoTransactionRedirectScreenName.CRYPTO_ADP))
        val binding = screen.binding
        assertTrue(idleUntil { binding.btnCancel.visibility == View.VISIBLE })
        assertEquals("Buy ETH", binding.headerLayout.headerText.text.toString())
        assertEquals("0.01", binding.tvQuantity.text.toString())
        // Four rows are expected in the detail list for this open limit order.
        assertEquals(4, binding.rvDetails.adapter!!.itemCount)

        binding.btnEdit.performClick()
        val amend = nextStarted()
        assertEquals("com.pellator.Pluang.ui.assets.crypto.cryptoBuySell.CryptoBuySellActivity", amend.component!!.className)
        assertTrue(amend.getBooleanExtra("isLimitAmend", false))
        assertEquals(orderId, amend.getStringExtra("orderId"))
        // The previous limit must come through exactly, with no tolerance.
        assertEquals(limit.toDouble(), amend.getDoubleExtra("previousLimitPrice", 0.0), 0.0)

        binding.btnCancel.performClick()
        // The cancel button leaves view once the cancel has been handled.
        assertTrue(idleUntil { binding.btnCancel.visibility != View.VISIBLE })
        assertEquals("CANCELLED", server.state.crypto.order(orderId).status)
        // The cancel returns the held amount in full: the balance comes back to within 0.5 of the
        // starting cash.
        assertEquals(cash, server.state.idrCash.get().toDouble(), 0.5)
    }
}
